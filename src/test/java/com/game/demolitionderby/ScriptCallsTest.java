/*
 * Calls MainActivity the way the game scripts do, by method name through Scripts.call, which also
 * runs the main looper so handler messages are delivered before the checks. Feature-view and
 * full-screen requests go as messages to Platform's handler, which logs each one, and
 * platformHandlerLogs reads back just those lines. Other tests check Android itself: window flags,
 * the started market intent, toasts, stored preferences, and the daily-bonus streak computed from
 * DGlobalPrefences.serverTime.
 */
package com.game.demolitionderby;

import static com.game.demolitionderby.Scripts.call;
import static com.game.demolitionderby.Scripts.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.doodlemobile.gamecenter.cache.DGlobalPrefences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The game scripts' calls on the started MainActivity, through the platform stand-in and Android. */
@RunWith(RobolectricTestRunner.class)
public class ScriptCallsTest {

    private final MainActivity activity = Scripts.start();

    @Test
    public void hideFakeLoadingHidesOverlay() throws Exception {
        // The overlay shows from start-up until the scripts hide it.
        assertEquals(true, call(activity, "isFakeLoadingShowing"));
        call(activity, "internalHideFakeLoading");
        // Hidden means GONE, not just INVISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.fake_loading).getVisibility());
        assertEquals(false, call(activity, "isFakeLoadingShowing"));
    }

    @Test
    public void featureViewShowsAtTheRectOfItsId() throws Exception {
        // Seven calls, with 1 twice and 9 among them, yield six shown entries, so one of the calls
        // is not forwarded to the handler.
        for (int id : new int[]{1, 1, 2, 3, 4, 5, 9}) {
            call(activity, "internalShowFeatureView", id);
        }
        call(activity, "internalHideFeatureView");
        call(activity, "internalDisableFeatureScreen");
        // Rect prints as (left, top - right, bottom); the first four are 600 wide and 86 high from
        // top 394 (e.g. 200 to 800), and the last two are 430 wide and 70 high from top 410.
        assertEquals(List.of("feature view shown at Rect(0, 394 - 600, 480)",
                "feature view shown at Rect(200, 394 - 800, 480)",
                "feature view shown at Rect(100, 394 - 700, 480)",
                "feature view shown at Rect(70, 394 - 670, 480)",
                "feature view shown at Rect(0, 410 - 430, 480)",
                "feature view shown at Rect(185, 410 - 615, 480)",
                "feature view hidden", "feature screen disabled"), platformHandlerLogs());
    }

    @Test
    public void smallFullScreenShowsHidesAndTellsScripts() throws Exception {
        // Ready as soon as Platform holds an activity.
        assertEquals(true, call(activity, "internalIsFulScreenSmallReady"));
        call(activity, "internalShowFullScreenSmall");
        assertEquals(true, call(activity, "internalIsFullScreenSmallShowing"));
        // Called while the small full screen shows; the expected handler log has no feature-screen
        // entry for this call.
        call(activity, "internalDisableFeatureScreen");
        // Hiding while shown makes Platform call the close listener, which reaches Unity as
        // onFullScreenSmallClosed.
        call(activity, "internalHideFullScreenSmall");
        assertEquals(false, call(activity, "internalIsFullScreenSmallShowing"));
        call(activity, "internalShowFullScreenExitSmall");
        // "on exit" is false for the plain show and true for the exit variant.
        assertEquals(List.of("full screen small shown, on exit: false", "full screen small hidden",
                "full screen small shown, on exit: true"), platformHandlerLogs());
        assertTrue(logs("Unity").contains("UnitySendMessage AndroidUnityInteract.onFullScreenSmallClosed(\"\")"));
    }

    @Test
    public void adFreeShowsNoFeatureViewOrFullScreen() throws Exception {
        // AD_FREE=1 is stored before a new start, so the second activity starts ad-free.
        new SharedPreferencesHelper(activity, MainActivity.AppName).putInt(MainActivity.AD_FREE, 1);
        MainActivity adFree = Scripts.start();
        call(adFree, "internalShowFeatureView", 1);
        call(adFree, "internalShowFullScreenSmall");
        call(adFree, "internalShowFullScreenExitSmall");
        assertEquals(false, call(adFree, "internalIsFulScreenSmallReady"));
        // None of the three requests reaches the handler.
        assertEquals(Collections.emptyList(), platformHandlerLogs());
    }

    @Test
    public void moreGamesReachesPlatform() throws Exception {
        call(activity, "internalMoreGames");
        assertEquals(List.of("more games"), platformHandlerLogs());
    }

    @Test
    public void rateOpensMarketOrToastsWhenNothingCan() throws Exception {
        // Robolectric records the started intent instead of opening a store.
        call(activity, "internalDirectToMarket");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.game.demolitionderby"), market.getData());
        assertNull(ShadowToast.getLatestToast());

        // With checkActivities(true), startActivity throws ActivityNotFoundException when nothing
        // resolves the intent; the activity is expected to answer with this toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        call(activity, "internalDirectToMarket");
        assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyBonusFollowsTheStreak() throws Exception {
        // In seconds, as the server time is.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Math.abs((Long) call(activity, "GetServeTime") - now) < 60);
        // serverTime is stored shifted by the zone offset in seconds; the delta of 60 allows for a
        // slow run.
        assertEquals(now + DGlobalPrefences.GetTimeZoneOffsetSecond(), DGlobalPrefences.serverTime, 60);
        // First login: day 1, bonus not yet taken.
        assertEquals(1, call(activity, "getDailyBonusLoginsDay"));
        assertEquals(0, call(activity, "getDailyBonusAlreadyGet"));
        call(activity, "setDailyLogin");
        assertEquals(1, call(activity, "getDailyBonusAlreadyGet"));

        // Taken today is still taken after a restart.
        MainActivity restarted = Scripts.start();
        assertEquals(1, call(restarted, "getDailyBonusLoginsDay"));
        assertEquals(1, call(restarted, "getDailyBonusAlreadyGet"));

        // Moving the shared serverTime one day ahead continues the streak: day 2, not yet taken.
        DGlobalPrefences.serverTime += 24 * 3600;
        assertEquals(2, call(restarted, "getDailyBonusLoginsDay"));
        assertEquals(0, call(restarted, "getDailyBonusAlreadyGet"));
        call(restarted, "setDailyLogin");
        assertEquals(2, call(restarted, "getDailyBonusLoginsDay"));

        // Two more days without a claim break the streak: back to day 1, and claiming keeps it at
        // 1.
        DGlobalPrefences.serverTime += 2 * 24 * 3600;
        assertEquals(1, call(restarted, "getDailyBonusLoginsDay"));
        call(restarted, "setDailyLogin");
        assertEquals(1, call(restarted, "getDailyBonusLoginsDay"));
    }

    @Test
    public void screenStaysOnAndPlayTimeGrows() throws Exception {
        call(activity, "keepScreenOn");
        assertTrue(keepsScreenOn());
        call(activity, "stopKeepingScreenOn");
        assertFalse(keepsScreenOn());

        // internalGetLeftTime counts up; over a 50 ms sleep it must grow by at least 50.
        float before = (Float) call(activity, "internalGetLeftTime");
        Thread.sleep(50);
        assertTrue((Float) call(activity, "internalGetLeftTime") >= before + 50);
    }

    private boolean keepsScreenOn() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /** What the platform stand-in's handler was asked to do. */
    private static List<String> platformHandlerLogs() {
        // Keeps only the lines Platform's handler writes (feature, full screen, more games),
        // dropping lifecycle, id and unknown-message lines.
        List<String> served = new ArrayList<>(logs("Platform"));
        served.removeIf(message -> !message.startsWith("feature") && !message.startsWith("full screen")
                && !message.equals("more games"));
        return served;
    }
}
