/*
 * Bridges a Unity game to Xiaomi's MiMo ad SDK: Unity calls the public Init and Show methods on
 * this activity, each of which posts its work to the Android UI thread and some of which report
 * back with UnityPlayer.UnitySendMessage. Each ad kind (banner, interstitial, plaster video,
 * rewarded video) has one static worker field that its Init method creates and its Show method
 * uses, so Init must have run before the matching Show. Workers are built against the activity
 * found by getActivity() through reflection, and any that exist are recycled in onDestroy.
 */
package com.ixtetra.wddgd.mi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.ad.IVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.common.pojo.AdType;
import com.xiaomi.hy.dj.HyDJ;

public class MiActivity extends UnityPlayerActivity {

    public static final String TAG = "MiAds";

    /**
     * 广告位 ID
     */
    private static final String INTER_POS_ID = "YOUR_INTER_POS_ID";
    private static final String PLASTER_POS_ID="YOUR_VIDEO_POS_ID";
    private static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    private static final String REWARD_VIDEO_POS_ID = "YOUR_VIDEO_POS_ID";

    /**
     * Static, so the workers are shared by every instance of this activity; each stays null until
     * the posted runnable of its Init method has run successfully.
     */
    private static IAdWorker mBannerAd;
    private static IAdWorker mInterstitialAd;

    private static IVideoAdWorker mPlasterVideoAd;
    
    private static IRewardVideoAdWorker mRewardVideoAd;

    /**
     * Cache for getActivity(); null until the first successful reflective lookup.
     */
    private  Activity _unityActivity;

    /**
     * Reads UnityPlayer's static currentActivity field by reflection (the argument to get is
     * ignored for a static field) and caches it; if the class or field is missing or inaccessible
     * the exception is dropped, null is returned and the lookup is tried again on the next call.
     */
    Activity getActivity() {
        if (_unityActivity == null) {
            try {
                Class classtype = Class.forName("com.unity3d.player.UnityPlayer");
                _unityActivity = (Activity) classtype.getDeclaredField("currentActivity").get(classtype);
            }
            catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
            }
        }
        return _unityActivity;
    }
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Application.onCreate runs before any activity is created, so HyDJ.init in MiApplication
        // has already been called when this hook is reached.
        HyDJ.getInstance().onMainActivityCreate(this);
    }

    /*
     *  init Banner
     */
    public void InitBannerAD() {
        // Sent on the calling thread before the UI work is posted, so Unity receives it even if
        // building the banner later fails.
        UnityPlayer.UnitySendMessage("Main Camera", "Result", "ssaaassa");
        // Views can only be built on the UI thread, so the work is queued there and this method
        // returns before mBannerAd is set.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout adContainer=new FrameLayout(getActivity());
                FrameLayout.LayoutParams flParams=new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // Full-width, content-height strip pinned to the bottom of the screen and centred
                // horizontally.
                flParams.gravity=Gravity.BOTTOM|Gravity.CENTER;
                // Reads the cached field directly; the getActivity() call just above has filled
                // it, so on a successful lookup both refer to the same activity.
                _unityActivity.addContentView(adContainer, flParams);
                try {
                    // The banner worker renders into adContainer and takes no position ID here;
                    // the ID is supplied later through loadAndShow.
                    mBannerAd = AdWorkerFactory.getAdWorker(getActivity(), adContainer, new MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent: ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: ");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: ");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed: ");
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded: ");

                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: ");

                        }
                    }, AdType.AD_BANNER);
                } catch (Exception e) {
                    // On failure mBannerAd keeps its previous value, which is null on the first
                    // call.
                    Log.d(TAG, "int: catch" + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    public void ShowBannerAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    Log.d(TAG, "try first");
                    UnityPlayer.UnitySendMessage("Main Camera", "Result", "wddwdwdw");
                    // Loads and displays in a single call, so there is no readiness check as with
                    // the interstitial and video workers; if InitBannerAD's runnable has not run
                    // yet, mBannerAd is null and the exception lands in the catch below.
                    mBannerAd.loadAndShow(BANNER_POS_ID);
                    Log.d(TAG, "try end");
                } catch (Exception e) {
                    Log.d(TAG, "pay: catch" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates the interstitial worker and starts loading it; the message to Unity goes out on the
     * calling thread before the UI-thread work.
     */
    public void InitInterAD() {
        UnityPlayer.UnitySendMessage("Main Camera", "Result", "InitInterAD");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The decor view is the root of the whole window, so the interstitial is laid
                    // over everything, Unity's view included.
                    ViewGroup container = (ViewGroup) getWindow().getDecorView();
                    mInterstitialAd = AdWorkerFactory.getAdWorker(getActivity(), container, new MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:插屏广告InitInterAD ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: 插屏广告InitInterAD");

                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 插屏广告InitInterAD");

                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed: 插屏广告InitInterAD");

                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded: 插屏广告InitInterAD");

                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: 插屏广告InitInterAD");

                        }
                    }, AdType.AD_INTERSTITIAL);

                    // Loading starts right after creation so the ad may already be ready when
                    // ShowInterAD runs.
                    mInterstitialAd.load(INTER_POS_ID);
                } catch (Exception e) {
                    Log.d(TAG, "InitInterAD: catch" + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    public void ShowInterAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    UnityPlayer.UnitySendMessage("Main Camera", "Result", "ShowInterAD");
                    // When not ready nothing is shown; a new load is started and Unity must call
                    // ShowInterAD again later to display it.
                    if (!mInterstitialAd.isReady()) {
                        Log.e(TAG, "Inter ad is not ready!");
                        mInterstitialAd.load(INTER_POS_ID);
                    } else {
                        Log.d(TAG, "Inter ad is ready!");
                        mInterstitialAd.show();
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowInterAD: catch" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    public void InitPlasterVideoAD() {
        UnityPlayer.UnitySendMessage("Main Camera", "Result", "InitPlasterVideoAD");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike the banner and interstitial, the position ID is bound when the worker
                    // is created, so load() and show() take none.
                    mPlasterVideoAd = AdWorkerFactory.getVideoAdWorker(getActivity(), PLASTER_POS_ID, AdType.AD_PLASTER_VIDEO);
                    // Every callback only logs and nothing goes back to Unity; no load is started
                    // here, so the first load happens in ShowPlasterVideoAD's not-ready branch.
                    mPlasterVideoAd.setListener(new MimoVideoListener() {
                        @Override
                        public void onVideoStart() {
                            Log.d(TAG, "onVideoStart: InitPlasterVideoAD");
                        }

                        @Override
                        public void onVideoPause() {
                            Log.d(TAG, "onVideoPause: 这是最新的视频广告 InitPlasterVideoAD");
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "onVideoComplete:这是最新的视频广告InitPlasterVideoAD ");

                        }

                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:这是最新的视频广告InitPlasterVideoAD ");

                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick:这是最新的视频广告InitPlasterVideoAD ");

                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 这是最新的视频广告InitPlasterVideoAD");

                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed: 这是最新的视频广告InitPlasterVideoAD");

                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded: 这是最新的视频广告InitPlasterVideoAD");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess:这是最新的视频广告InitPlasterVideoAD ");
                        }
                    });
                } catch (Exception e) {
                    Log.d(TAG, "这是最新的视频广告InitPlasterVideoAD: catch" + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    public void ShowPlasterVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    UnityPlayer.UnitySendMessage("Main Camera", "Result", "ShowPlasterVideoAD");
                    // Same pattern as ShowInterAD: a not-ready worker is reloaded instead of
                    // shown, and a later call shows it.
                    if (mPlasterVideoAd.isReady() == false) {
                        Log.e(TAG, "ShowPlasterVideoAD ad is not ready!");
                        mPlasterVideoAd.load();
                    } else {
                        Log.d(TAG, "ShowPlasterVideoAD ad is ready!");
                        // The container is passed at show time rather than at creation, unlike the
                        // interstitial worker.
                        ViewGroup container = (ViewGroup) getWindow().getDecorView();
                        mPlasterVideoAd.show(container);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowPlasterVideoAD: catch" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike the other Init methods, sends no message to Unity.
     */
    public void InitVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Built with the application context rather than the activity, and loaded at
                    // once below so the video can be ready before ShowVideoAD.
                    mRewardVideoAd = AdWorkerFactory.getRewardVideoAdWorker(getApplicationContext(), REWARD_VIDEO_POS_ID, AdType.AD_REWARDED_VIDEO);
                    // Same callbacks as the plaster video listener; only onVideoComplete does more
                    // than log.
                    mRewardVideoAd.setListener(new MimoRewardVideoListener() {
                        @Override
                        public void onVideoStart() {
                            Log.d(TAG, "onVideoStart: 激励视频");
                        }

                        @Override
                        public void onVideoPause() {
                            Log.d(TAG, "onVideoPause:激励视频 ");

                        }

                        // The reward is granted here, when the video plays to the end: Unity's
                        // AdsManager object gets OnRewardVideoMoney and a toast tells the player
                        // the reward was issued, while onStimulateSuccess below only logs.
                        @Override
                        public void onVideoComplete() {
                            UnityPlayer.UnitySendMessage("AdsManager", "OnRewardVideoMoney", "InitVideoAD");
                            // MiActivity.this is needed because plain this would be the listener
                            // object.
                            Toast.makeText(MiActivity.this, "视频奖励已发放", Toast.LENGTH_LONG).show();
                            Log.d(TAG, "onVideoComplete: 激励视频");

                        }

                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:激励视频 ");

                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: 激励视频");

                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 激励视频");

                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed:激励视频 ");

                        }

                        @Override
                        public void onAdLoaded(int i) {

                            Log.d(TAG, "onAdLoaded:激励视频 ");

                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: 激励视频");

                        }
                    });
                    mRewardVideoAd.load();

                } catch (Exception e) {
                    Log.d(TAG, "激励视频InitPlasterVideoAD: catch" + e.toString());
                    e.printStackTrace();
                }
            }
        });

    }

    public void ShowVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When not ready, a toast tells the player loading failed and to tap again,
                    // and a reload is started; the next tap that finds it ready shows the video.
                    if (!mRewardVideoAd.isReady()) {
                        Log.e(TAG, "ShowVideoAD 激励视频ad is not ready!");
                        Toast.makeText(MiActivity.this, "视频加载失败,请重新点击获取视频内容 ", Toast.LENGTH_LONG).show();
                        mRewardVideoAd.load();
                    } else {
                        Log.d(TAG, "ShowVideoAD 激励视频ad is ready!");
                        mRewardVideoAd.show();
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowVideoAD激励视频: catch" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Everything sits in one try, so an exception from super.onDestroy or from one recycle
        // skips the remaining recycles and is swallowed.
        try {
            // Each worker that was created is recycled; one never created is still null and skipped.
            super.onDestroy();
            if (mBannerAd != null) mBannerAd.recycle();
            if (mInterstitialAd != null) mInterstitialAd.recycle();
            if (mPlasterVideoAd != null) mPlasterVideoAd.recycle();
            if (mRewardVideoAd != null) mRewardVideoAd.recycle();
        }
        catch(Exception e) {

        }

    }
}
