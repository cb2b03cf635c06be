/*
 * Covers in-app purchases and rewarded videos through MainActivity's script entry points. Store
 * turns the billing handler's message into a purchase of goods by index, pays only after
 * setTestPurchasesPaid(true), and then hands the purchase to the platform's consume listener,
 * which consumes it through IabHelper. Results are read from the Unity, IabHelper and store logs
 * and from internalGetAdFree.
 */
package com.game.demolitionderby;

import static com.game.demolitionderby.Scripts.call;
import static com.game.demolitionderby.Scripts.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.doodlemobile.gamecenter.billing.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Purchases through the billing stand-in, and rewarded videos through the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAndVideoTest {

    private final MainActivity activity = Scripts.start();

    @After
    public void unpaidAgain() {
        // testPurchasesPaid is static, so it is reset after every test; otherwise a paid state
        // would carry into the next test.
        Store.setTestPurchasesPaid(false);
    }

    @Test
    public void paidAdFreePurchaseStopsAdsAndIsConsumed() throws Exception {
        Store.setTestPurchasesPaid(true);
        // Index 2 is the goods with SKU demolitionderby_gem_3, the one these tests expect to make
        // the game ad-free.
        call(activity, "purchase", 2);

        assertEquals(1, call(activity, "internalGetAdFree"));
        assertTrue(logs("Unity").contains("UnitySendMessage AndroidUnityInteract.onPurchaseSuccess(\"demolitionderby_gem_3\")"));
        // IabHelper logs "consume" before calling back, so this one-entry list shows a single
        // consumption.
        assertEquals(List.of("consume demolitionderby_gem_3"), logs("IabHelper"));
        assertEquals(false, call(activity, "internalIsFulScreenSmallReady"));
        // A freshly started activity still reads 1, so ad-free status survives a restart.
        assertEquals(1, call(Scripts.start(), "internalGetAdFree"));
    }

    @Test
    public void purchaseRules() throws Exception {
        // Unpaid: Store logs and returns before telling the goods, so ad-free stays 0.
        call(activity, "purchase", 1);
        assertEquals(0, call(activity, "internalGetAdFree"));
        assertTrue(logs("DoodleStore").contains("purchase of demolitionderby_gem_2 not paid"));

        Store.setTestPurchasesPaid(true);
        call(activity, "purchase", 0);
        // A paid gem_1 reaches Unity but leaves ad-free at 0.
        assertEquals(0, call(activity, "internalGetAdFree"));
        assertTrue(logs("Unity").contains("UnitySendMessage AndroidUnityInteract.onPurchaseSuccess(\"demolitionderby_gem_1\")"));
    }

    @Test
    public void endBillingFinishesActivity() throws Exception {
        call(activity, "internalStartBilling");
        assertFalse(activity.isFinishing());
        // Ending billing is expected to finish the activity; starting it does not.
        call(activity, "internalEndBilling");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void watchedVideoRewardsAndLoadsNext() throws Exception {
        // Start-up has already loaded one video and sent videoReady to Unity once.
        assertEquals(List.of("UnitySendMessage AndroidUnityInteract.videoReady(\"\")"), logs("Unity"));
        assertEquals(true, call(activity, "isVideoAdLoaded"));
        call(activity, "showVideoAd");
        // Showing the video sends onRewarded, then loads the next video, which sends videoReady
        // again.
        assertEquals(List.of("UnitySendMessage AndroidUnityInteract.videoReady(\"\")",
                "UnitySendMessage AndroidUnityInteract.onRewarded(\"\")",
                "UnitySendMessage AndroidUnityInteract.videoReady(\"\")"), logs("Unity"));
        assertEquals(true, call(activity, "isVideoAdLoaded"));
    }

    @Test
    public void rewardedVideoListenerForwardsToActivity() {
        // Anonymous subclass with an empty onRewardedVideoCompleted, driven by hand one callback
        // at a time.
        SimpleRewardedVideoAdListener listener = new SimpleRewardedVideoAdListener(activity) {
            @Override
            public void onRewardedVideoCompleted() {
            }
        };
        listener.onRewarded(null);
        listener.onRewardedVideoAdLoaded();
        // The first videoReady comes from start-up; onRewarded(null) and onRewardedVideoAdLoaded
        // add the next two.
        assertEquals(List.of("UnitySendMessage AndroidUnityInteract.videoReady(\"\")",
                "UnitySendMessage AndroidUnityInteract.onRewarded(\"\")",
                "UnitySendMessage AndroidUnityInteract.videoReady(\"\")"), logs("Unity"));
        listener.onRewardedVideoAdClosed();
        // After the close, "video loaded" appears twice in the ads log.
        assertEquals(2, logs("DoodleAds").stream().filter(m -> m.startsWith("video loaded")).count());
    }
}
