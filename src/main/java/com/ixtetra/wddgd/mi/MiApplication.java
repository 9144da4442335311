/*
 * Initializes two Xiaomi SDKs once per process, before any activity starts: HyDJ, whose activity
 * hook MiActivity.onCreate calls, and MimoSdk, from whose package MiActivity's ad workers come.
 * Both get the same app ID and key; the ad SDK also receives a token.
 */
package com.ixtetra.wddgd.mi;

import android.app.Application;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;

public class MiApplication extends Application {

    // 小米
    private static final String MI_ADS_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_ADS_APP_KEY = "YOUR_MI_APP_KEY";

    private static final String MI_ADS_APP_TOKEN = "YOUR_MI_APP_TOKEN";

    @Override
    public void onCreate() {
        super.onCreate();

        // Each SDK reports its result only through its callback, and both callbacks just log, so a
        // failed init does not stop startup.
        HyDJ.init(this, MI_ADS_APP_ID,MI_ADS_APP_KEY, new InitCallback() {
            @Override
            public void onInitCompleted() {
                Log.d("Mi", "onInitCompleted: ");
            }

            @Override
            public void onInitFail(String s) {
                Log.d("Mi", "onInitFail: ");
            }
        });

        MimoSdk.init(this, MI_ADS_APP_ID, MI_ADS_APP_KEY, MI_ADS_APP_TOKEN, new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {
                Log.d("Mi", "onSdkInitSuccess: 初始化成功");
            }

            @Override
            public void onSdkInitFailed() {
                Log.d("Mi", "onSdkInitFailed: 初始化失败");
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Passes termination on to HyDJ after the framework's own handling.
        HyDJ.getInstance().onTerminate(this);
    }
}
