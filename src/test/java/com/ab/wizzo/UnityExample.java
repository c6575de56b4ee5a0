/*
 * Runs the plug-in once in a Robolectric activity with a campaign, debug flag, comma-separated
 * actions and a purchase, all read from system properties with defaults. It then drains the main
 * looper, pauses and resumes the activity, and prints any toast. It asserts nothing, so the SDK
 * stubs' log lines, sent to standard output, show what reached them.
 */
package com.ab.wizzo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        UnityPlayer.currentActivity = game.get();
        WizzoInstance.Initialize(System.getProperty("campaign", "wizzo"),
                Boolean.parseBoolean(System.getProperty("debug", "true")));
        for (String tag : System.getProperty("actions", "level_up").split(","))
            WizzoInstance.TrackAction(tag);
        // Needs at least six comma-separated fields with revenue first; fewer throws
        // ArrayIndexOutOfBoundsException.
        String[] p = System.getProperty("purchase", "0.99,USD,order-1,coins_100,100 Coins,currency").split(",");
        WizzoInstance.TrackPurchase(Float.parseFloat(p[0]), p[1], p[2], p[3], p[4], p[5]);
        shadowOf(Looper.getMainLooper()).idle();
        game.pause().resume();
        if (ShadowToast.shownToastCount() > 0)
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
}
