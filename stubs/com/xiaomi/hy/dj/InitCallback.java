// Stand-in for the HyDJ game-centre SDK (not rebuilt): its init callback.
package com.xiaomi.hy.dj;

public interface InitCallback {
    void onInitCompleted();

    void onInitFail(String s);
}
