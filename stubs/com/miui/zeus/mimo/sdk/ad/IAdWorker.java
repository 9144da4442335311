// Stand-in for the Mimo ad SDK (ads are not rebuilt): a banner or interstitial worker.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void loadAndShow(String positionId);

    void load(String positionId);

    boolean isReady();

    void show();

    void recycle();
}
