// Stand-in for the HyDJ game-centre SDK (sign-in and billing are not rebuilt): init completes at once,
// and the activity hooks log that they were called.
package com.xiaomi.hy.dj;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class HyDJ {
    private static final HyDJ INSTANCE = new HyDJ();

    public static void init(Application application, String appId, String appKey, InitCallback callback) {
        Log.i("HyDJ", "init " + appId);
        callback.onInitCompleted();
    }

    public static HyDJ getInstance() {
        return INSTANCE;
    }

    public void onMainActivityCreate(Activity activity) {
        Log.i("HyDJ", "onMainActivityCreate " + activity.getClass().getSimpleName());
    }

    public void onTerminate(Application application) {
        Log.i("HyDJ", "onTerminate");
    }
}
