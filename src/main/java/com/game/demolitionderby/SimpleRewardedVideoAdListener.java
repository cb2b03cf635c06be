/*
 * Passes rewarded-video ad callbacks on to a DemolitionDerbyVideoAd. A granted reward calls its
 * onRewarded, a loaded ad marks it loaded, and a closed ad makes it load the next one. The other
 * callbacks do nothing, and subclasses may override any of them.
 */
package com.game.demolitionderby;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public abstract class SimpleRewardedVideoAdListener implements RewardedVideoAdListener {
    private DemolitionDerbyVideoAd mDemolitionDerbyVideoAd;

    public SimpleRewardedVideoAdListener(DemolitionDerbyVideoAd demolitionDerbyVideoAd) {
        mDemolitionDerbyVideoAd = demolitionDerbyVideoAd;
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // The RewardItem's type and amount are not passed on.
        mDemolitionDerbyVideoAd.onRewarded();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Starts the next load as soon as this ad closes.
        mDemolitionDerbyVideoAd.loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        mDemolitionDerbyVideoAd.setVideoLoaded(true);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }
}
