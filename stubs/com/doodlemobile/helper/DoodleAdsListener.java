// Stand-in for the ads SDK's listener: the host's ad configurations and the ad callbacks.
package com.doodlemobile.helper;

import android.app.Activity;

public interface DoodleAdsListener {

    Activity getActivity();

    DAdsConfig[] getVideoAdsConfigs();

    BannerConfig[] getAdmobBannerConfigs();

    DAdsConfig[] getInterstitialConfigs();

    void onVideoAdsReady(AdsType type);

    void onVideoShowStart(AdsType type);

    void onVideoAdsClosed(AdsType type);

    void onVideoAdsSkipped(AdsType type);

    void onInterstitialAdClosed();

    void onInterstitialAdLoaded();
}
