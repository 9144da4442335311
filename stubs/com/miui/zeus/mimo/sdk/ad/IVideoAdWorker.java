// Stand-in for the Mimo ad SDK (ads are not rebuilt): a plaster video worker.
package com.miui.zeus.mimo.sdk.ad;

import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;

public interface IVideoAdWorker {
    void setListener(MimoVideoListener listener);

    boolean isReady();

    void load();

    void show(ViewGroup container);

    void recycle();
}
