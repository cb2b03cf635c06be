// Stand-in for the cross-promotion/ads platform and its game server: no network, no ads shown.
// It answers the server time with this machine's clock, serves the platform handler's messages by
// logging them, and keeps what it shows so that the "is showing" questions follow.
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.doodlemobile.gamecenter.cache.DGlobalPrefences;
import com.doodlemobile.gamecenter.fullscreen.Resources;

public final class Platform {

    private static final String TAG = "Platform";

    private static Activity activity;
    private static Handler handler;
    private static boolean fullScreenSmallShowing;
    private static Resources.GetServerTimeListener serverTimeListener;
    private static Resources.InAppBillingStartConsumeListener consumeListener;
    private static Resources.FullScreenCloseListener fullScreenCloseListener;

    private Platform() {
    }

    public static void setFaceBookADID(String id) {
        Log.i(TAG, "Facebook ad id " + id);
    }

    public static void setFull_Admob_ID(String id) {
        Log.i(TAG, "AdMob full screen id " + id);
    }

    public static void onCreate(Activity host, boolean featureView, boolean fullScreen) {
        activity = host;
        fullScreenSmallShowing = false;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handle(msg);
            }
        };
        DGlobalPrefences.init(host);
        Log.i(TAG, "onCreate");
    }

    public static void onStart() {
        Log.i(TAG, "onStart");
    }

    public static void onStop() {
        Log.i(TAG, "onStop");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onDestroy() {
        activity = null;
        fullScreenSmallShowing = false;
        Log.i(TAG, "onDestroy");
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void setGetServerTimeListener(Resources.GetServerTimeListener listener) {
        serverTimeListener = listener;
    }

    /** Answers the listener with this machine's clock, in seconds. */
    public static void getServerTime() {
        if (serverTimeListener != null) {
            serverTimeListener.onServerTimeRecived(System.currentTimeMillis() / 1000);
        }
    }

    public static void setInAppBillingStartConsumeListener(Resources.InAppBillingStartConsumeListener listener) {
        consumeListener = listener;
    }

    public static Resources.InAppBillingStartConsumeListener getInAppBillingStartConsumeListener() {
        return consumeListener;
    }

    public static void setFullScreenCloseListener(Resources.FullScreenCloseListener listener) {
        fullScreenCloseListener = listener;
    }

    public static boolean isFullScreenShowing() {
        return fullScreenSmallShowing;
    }

    public static boolean isFullScreenSmallShowing() {
        return fullScreenSmallShowing;
    }

    public static boolean isFullScreenSmallIsReady() {
        return activity != null;
    }

    public static Handler getHandler(Context context) {
        return handler;
    }

    private static void handle(Message msg) {
        switch (msg.what) {
            case 1:
                Log.i(TAG, "feature screen disabled");
                break;
            case 2:
                Log.i(TAG, "more games");
                break;
            case 5:
                Log.i(TAG, "feature view shown at " + msg.obj);
                break;
            case 6:
                Log.i(TAG, "feature view hidden");
                break;
            case 9:
            case 17:
                fullScreenSmallShowing = true;
                Log.i(TAG, "full screen small shown, on exit: " + msg.obj);
                break;
            case 16:
                boolean wasShowing = fullScreenSmallShowing;
                fullScreenSmallShowing = false;
                Log.i(TAG, "full screen small hidden");
                if (wasShowing && fullScreenCloseListener != null) {
                    fullScreenCloseListener.onFullSCreenClosed();
                }
                break;
            default:
                Log.w(TAG, "unknown message " + msg.what);
        }
    }
}
