// Stand-in for the Mimo ad SDK (ads are not rebuilt): its init callback.
package com.miui.zeus.mimo.sdk.api;

public interface IMimoSdkListener {
    void onSdkInitSuccess();

    void onSdkInitFailed();
}
