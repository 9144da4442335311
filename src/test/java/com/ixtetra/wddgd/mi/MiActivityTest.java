/*
 * Robolectric tests that drive MiActivity through the bridge methods the game calls, with the
 * Mimo, HyDJ and Unity classes replaced by stubs. Each call is judged by the views it added, the
 * log lines it produced and the latest toast. Before every test, launch() clears MiActivity's
 * static non-final fields and then builds and resumes a fresh activity. The stub workers call
 * their listeners synchronously, so each assertion can follow its call directly.
 */
package com.ixtetra.wddgd.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiActivityTest {

    private ActivityController<MiActivity> controller;
    private MiActivity activity;

    /** MiActivity's workers are static and outlive an activity: each test starts with none. */
    @Before
    public void launch() throws Exception {
        for (Field field : MiActivity.class.getDeclaredFields()) {
            // Static final fields such as TAG cannot be set and are left alone. A static primitive
            // field would make set(null, null) throw IllegalArgumentException.
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        // setup() runs create, start, postCreate, resume and visible before any bridge call is
        // made.
        controller = Robolectric.buildActivity(MiActivity.class).setup();
        activity = controller.get();
    }

    private static long count(String tag, String message) {
        // An entry counts only when its whole message equals the text, so an exact count shows how
        // many times a callback fired.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    private int decorChildren() {
        return ((ViewGroup) activity.getWindow().getDecorView()).getChildCount();
    }

    @Test
    public void startRunsUnderMiApplicationWithBothSdksStartedAndRegisters() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MiApplication);
        assertEquals(1, count("Mi", "onInitCompleted: "));
        assertEquals(1, count("Mi", "onSdkInitSuccess: 初始化成功"));
        assertEquals(1, count("HyDJ", "onMainActivityCreate MiActivity"));
        assertEquals(activity, UnityPlayer.currentActivity);
    }

    @Test
    public void bannerShowsInABottomContainerAndTellsTheGame() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        activity.InitBannerAD();
        activity.ShowBannerAD();
        FrameLayout banner = (FrameLayout) content.getChildAt(0);
        // Gravity.CENTER is 0x11 and BOTTOM is 0x50, so the expected 0x51 also equals BOTTOM |
        // CENTER_HORIZONTAL.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());
        assertEquals(1, count("Unity", "Main Camera.Result(ssaaassa)"));
        assertEquals(1, count("Unity", "Main Camera.Result(wddwdwdw)"));
    }

    @Test
    public void bannerShownBeforeInitIsCaughtAndShowsNothing() {
        activity.ShowBannerAD();
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        // Only the prefix is matched, so the text of the caught failure may vary.
        assertTrue(ShadowLog.getLogsForTag(MiActivity.TAG).stream().anyMatch(log -> log.msg.startsWith("pay: catch")));
    }

    @Test
    public void interstitialShowsWhenPreloadedElseOnlyLoadsAgain() {
        int before = decorChildren();
        activity.InitInterAD();
        activity.ShowInterAD();
        assertEquals(before + 1, decorChildren());
        // The first show used up the ad that init loaded, so this one finds nothing ready and only
        // loads again. Presents stay at 1 while loads reach 2, and the third show then finds that
        // reload ready.
        activity.ShowInterAD();
        assertEquals(1, count(MiActivity.TAG, "onAdPresent:插屏广告InitInterAD "));
        assertEquals(2, count(MiActivity.TAG, "onAdLoaded: 插屏广告InitInterAD"));
        activity.ShowInterAD();
        assertEquals(2, count(MiActivity.TAG, "onAdPresent:插屏广告InitInterAD "));
    }

    @Test
    public void plasterFirstShowOnlyLoadsAndTheNextShowsInTheDecorView() {
        int before = decorChildren();
        activity.InitPlasterVideoAD();
        activity.ShowPlasterVideoAD();
        // The first show finds no ad ready and only loads one, so no placeholder is added yet.
        assertEquals(before, decorChildren());
        activity.ShowPlasterVideoAD();
        assertEquals(before + 1, decorChildren());
        assertEquals(1, count(MiActivity.TAG, "onVideoStart: InitPlasterVideoAD"));
    }

    @Test
    public void rewardedVideoRewardsTheGameOnlyWhenReadyElseAsksToTapAgainAndReloads() {
        String reward = "AdsManager.OnRewardVideoMoney(InitVideoAD)";
        activity.InitVideoAD();
        activity.ShowVideoAD();
        assertEquals(1, count("Unity", reward));
        assertEquals("视频奖励已发放", ShadowToast.getTextOfLatestToast());

        // Nothing is ready after the reward, so this tap pays nothing, shows the retry toast and
        // reloads, which lets the third tap pay again.
        activity.ShowVideoAD();
        assertEquals(1, count("Unity", reward));
        assertEquals("视频加载失败,请重新点击获取视频内容 ", ShadowToast.getTextOfLatestToast());

        activity.ShowVideoAD();
        assertEquals(2, count("Unity", reward));
    }

    @Test
    public void teardownRecyclesTheInterstitialWhenNoBannerWasCreated() {
        int before = decorChildren();
        activity.InitInterAD();
        activity.ShowInterAD();
        controller.pause().stop().destroy();
        // The stub's recycle removes its placeholder, so the decor view returns to its starting
        // count only if teardown recycles the interstitial.
        assertEquals(before, decorChildren());
    }
}
