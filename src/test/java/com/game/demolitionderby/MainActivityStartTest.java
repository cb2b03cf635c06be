/*
 * Starts MainActivity under Robolectric and checks what a person would see: the content view holds
 * the UnityPlayer first and a fake-loading overlay after it, the window is immersive, and start-up
 * logs the server time and an analytics session start. A second test runs the full lifecycle to
 * destruction and checks that pause, stop and destroy reach each SDK's log.
 */
package com.game.demolitionderby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start: Android launches MainActivity; prints the view tree and the log, as a person would see them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void startShowsLoadingOverUnityPlayer() {
        // Echoes every Log call to standard output, so the log prints next to the view tree.
        ShadowLog.stream = System.out;
        MainActivity activity = Scripts.start();

        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("View tree:");
        print(content, "  ");

        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        View overlay = activity.findViewById(R.id.fake_loading);
        // The overlay is inside the content view's second child, drawn above the UnityPlayer.
        assertEquals(content.getChildAt(1), overlay.getParent());
        assertTrue(overlay.isShown());
        assertTrue(Scripts.logs("ServerTime").get(0).startsWith("ServerTime: "));
        assertTrue(Scripts.logs("FlurryAgent").contains("session started"));
        int immersive = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // The mask keeps only the three immersive bits, so other visibility flags may also be set.
        assertEquals(immersive, content.getSystemUiVisibility() & immersive);
    }

    @Test
    public void lifecycleReachesAnalyticsPlatformAndAds() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().destroy();

        assertTrue(Scripts.logs("FlurryAgent").contains("session ended"));
        assertTrue(Scripts.logs("Platform").containsAll(List.of("onPause", "onStop", "onDestroy")));
        assertTrue(Scripts.logs("DoodleAds").containsAll(List.of("onPause", "onDestroy")));
        assertTrue(Scripts.logs("DoodleStore").contains("onDestroy"));
        assertTrue(controller.get().isFinishing());
    }

    private static void print(View view, String indent) {
        // getResourceEntryName throws for NO_ID, so views without an id print no name.
        String id = view.getId() == View.NO_ID ? "" : " id=" + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + id
                + (view.getVisibility() == View.VISIBLE ? " visible" : " hidden"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, with two more spaces of indent per level.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
