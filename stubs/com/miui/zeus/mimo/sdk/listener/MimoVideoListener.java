// Stand-in for the Mimo ad SDK (ads are not rebuilt): what a video ad worker tells the app.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoVideoListener extends MimoAdListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();
}
