/*
 * Plays the game's side: it launches MiActivity, invokes each public no-argument method named in
 * the comma-separated calls property on UnityPlayer.currentActivity in turn, then tears the
 * activity down.
 */
package com.ixtetra.wddgd.mi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Does the game's part, as the engine would: launches MiActivity, calls the bridge methods named in
 * -Dcalls by name on UnityPlayer.currentActivity, then quits. Run: mvn -q test -Dtest=UnityHost -Dcalls=...
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    /** Runs before Android creates MiApplication, so its lines show too. */
    @BeforeClass
    public static void showLog() {
        ShadowLog.stream = System.out;
    }

    @Test
    public void play() throws Exception {
        ActivityController<MiActivity> controller = Robolectric.buildActivity(MiActivity.class).setup();
        // A missing property gives an empty string and blank entries are skipped, so no calls or a
        // stray comma do nothing.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.isBlank()) {
                continue;
            }
            int toasts = ShadowToast.shownToastCount();
            // getMethod finds only public methods, here with no parameters; an unknown name throws
            // NoSuchMethodException and fails the run.
            UnityPlayer.currentActivity.getClass().getMethod(call.trim()).invoke(UnityPlayer.currentActivity);
            // Idling runs work the call posted to the main thread before the toast count is
            // compared.
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        controller.pause().stop().destroy();
    }
}
