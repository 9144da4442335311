// Stand-in for the Mimo ad SDK (ads are not rebuilt, no network): init succeeds at once.
package com.miui.zeus.mimo.sdk;

import android.content.Context;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class MimoSdk {
    public static void init(Context context, String appId, String appKey, String token, IMimoSdkListener listener) {
        listener.onSdkInitSuccess();
    }
}
