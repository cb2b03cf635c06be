/*
 * Rewarded-video contract for loading, showing and querying an ad, setting its loaded flag, and
 * receiving the reward.
 */
package com.game.demolitionderby;

/**
 * 激励视频广告的回调接口，MainActivity实现，SimpleRewardedVideoAdListener转发AdMob的回调
 */
public interface DemolitionDerbyVideoAd {

    void onRewarded();

    void loadRewardedVideoAd();

    void showVideoAd();

    boolean isVideoAdLoaded();

    void setVideoLoaded(boolean loaded);
}
