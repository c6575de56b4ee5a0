/*
 * Checks WizzoInstance through the messages the SDK stubs log under SyriraCoreSDK.TAG. The
 * initialize helper points UnityPlayer.currentActivity at this test's activity, calls Initialize
 * and runs any extra calls. It then drains the main looper and returns those messages in order, so
 * index 0 is init, index 1 is setCampaign and index 2 is the first later call.
 */
package com.ab.wizzo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.syrira.sdk.agent.SyriraCoreSDK;
import com.unity3d.player.UnityPlayer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WizzoInstanceTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, already
     * created and resumed by setup.
     */
    private final ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList();
    }

    private List<String> initialize(String campaign, boolean debug, Runnable... calls) {
        UnityPlayer.currentActivity = game.get();
        WizzoInstance.Initialize(campaign, debug);
        for (Runnable call : calls)
            call.run();
        shadowOf(Looper.getMainLooper()).idle();
        return logs(SyriraCoreSDK.TAG);
    }

    @Test
    public void initializeInDebugMode() {
        // With debug on, init must log VERBOSE; the next test expects DEBUG when debug is off.
        assertEquals(List.of("init(VERBOSE)", "setCampaign(Spring)"), initialize("Spring", true));
        assertEquals("Initialize Wizzo", ShadowToast.getTextOfLatestToast());
        assertTrue(logs("[AB] WIZZO").contains("WIZZO initialized with no errors."));
    }

    @Test
    public void initializeWithoutDebugMode() {
        assertEquals(List.of("init(DEBUG)", "setCampaign(Autumn)"), initialize("Autumn", false));
        // Robolectric clears toasts and logs between tests, so null here means this run showed no
        // toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(logs("[AB] WIZZO").isEmpty());
    }

    @Test
    public void pauseAndResumeReachSdk() {
        initialize("Spring", false);
        game.pause().resume();
        // Skips the init and setCampaign entries; the pause must reach the SDK before the resume.
        assertEquals(List.of("onPause()", "onResume()"), logs(SyriraCoreSDK.TAG).subList(2, 4));
    }

    @Test
    public void trackActionReachesSdk() {
        assertEquals("trackAction(level_up)", initialize("Spring", false, () -> WizzoInstance.TrackAction("level_up")).get(2));
    }

    @Test
    public void trackPurchaseReachesSdk() {
        // The expected 4.99 is String.valueOf(4.99f), as the stub formats it.
        assertEquals("trackPurchase(4.99, EUR, order-7, gems_500, 500 Gems, currency)", initialize("Spring", false,
                () -> WizzoInstance.TrackPurchase(4.99f, "EUR", "order-7", "gems_500", "500 Gems", "currency")).get(2));
    }
}
