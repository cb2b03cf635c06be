// Stand-in for the ads SDK's video ads (no ad network here): loading takes the listener's first
// video configuration and reports it ready; showing starts, completes and closes that video
// through the listener, and no video is ready again until the next load.
package com.doodlemobile.helper;

import android.app.Activity;
import android.util.Log;

public final class DoodleAds {

    private static final String TAG = "DoodleAds";

    private static DoodleAdsListener listener;
    private static AdsType readyVideo;

    private DoodleAds() {
    }

    public static void onCreate(Activity activity, DoodleAdsListener adsListener) {
        listener = adsListener;
        readyVideo = null;
        reloadAllVideoAds();
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onDestroy() {
        listener = null;
        readyVideo = null;
        Log.i(TAG, "onDestroy");
    }

    public static void reloadAllVideoAds() {
        if (listener == null) {
            return;
        }
        DAdsConfig[] configs = listener.getVideoAdsConfigs();
        if (configs == null || configs.length == 0) {
            Log.w(TAG, "no video ads configured");
            return;
        }
        readyVideo = configs[0].type;
        Log.i(TAG, "video loaded: " + configs[0].type + " " + configs[0].id);
        listener.onVideoAdsReady(readyVideo);
    }

    public static boolean isVideoAdsReady() {
        return readyVideo != null;
    }

    public static void showVideoAds() {
        if (readyVideo == null) {
            Log.w(TAG, "no video loaded");
            return;
        }
        AdsType shown = readyVideo;
        readyVideo = null;
        listener.onVideoShowStart(shown);
        Log.i(TAG, "video completed: " + shown);
        listener.onVideoAdsClosed(shown);
    }
}
