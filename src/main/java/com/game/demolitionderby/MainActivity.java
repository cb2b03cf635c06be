/*
 * Extends UnityPlayerActivityNew and ties the game to the Platform SDK, the Store billing object,
 * DoodleAds video ads, FlurryAgent sessions and a stored ad-free flag. onCreate registers the SDK
 * callbacks, lays a loading overlay over the content and starts an asynchronous server-time
 * request whose callback fills the daily-bonus fields. Many internal* methods only post a
 * what-code to MyHandler, whose handleMessage runs the matching _internal* method, most of which
 * forward their own numbered message to Platform's handler. DemolitionGoods.onPurchaseSuccess may
 * persist the ad-free flag, which then blocks feature views and small full screens, while ad
 * listener callbacks forward rewards and readiness to AndroidUnityInteract.
 */
package com.game.demolitionderby;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.internal.view.ShowAdView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.billing.Goods;
import com.doodlemobile.gamecenter.billing.Store;
import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.doodlemobile.gamecenter.cache.DGlobalPrefences;
import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;
import com.flurry.android.FlurryAgent;

/**
 * 此类为主Activity，接受Unity发送的消息并执行，Unity回调的实现
 */
public class MainActivity extends UnityPlayerActivityNew implements DoodleAdsListener, DemolitionDerbyVideoAd {

    public static final String ActivityName = "com.game.demolitionderby.MainActivity";
    /**
     * Serves as the log tag in _internalHideFakeloading and as the name handed to
     * SharedPreferencesHelper in onCreate, so the stored ad-free flag is read and written under
     * this name.
     */
    public static String AppName = "Demolition Derby";

    // 设置Flurry ID值
    private static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    // Google Play 分析的id号
    private static final String GoogleAnalyticsID = "YOUR_GOOGLE_ANALYTICS_ID";

    // admob家的广告
    private static final String VIDEO_APPID = "YOUR_ADMOB_APP_ID";

    /**
     * Handed to Platform.setFull_Admob_ID in onCreate before Platform.onCreate runs.
     */
    private static final String Admob_ID = "YOUR_ADMOB_INTERSTITIAL_ID";

    private static final String AD_UNIT_ID = "YOUR_ADMOB_VIDEO_UNIT_ID";


    /**
     * Rects are (left, top, right, bottom), so MIDDLE is 615-185 = 430 wide and 480-410 = 70 tall,
     * while LEFT is 600 wide and 86 tall; internalShowFeatureView picks one by id and
     * _internalShowFeatureView sends it as the message object to Platform's handler.
     */
    private static final Rect FEATURE_VIEW_RECT_MIDDLE = new Rect(185, 410, 615, 480);
    private static final Rect FEATURE_VIEW_RECT_LEFT = new Rect(0, 394, 600, 480);
    private static final Rect FEATURE_VIEW_RECT_RIGHT = new Rect(200, 394, 800, 480);
    private static final Rect FEATURE_VIEW_RECT_MIDDLE_LONG = new Rect(100, 394, 700, 480);
    private static final Rect FEATURE_VIEW_RECT_BOTTOM_LEFT_LONG = new Rect(70, 394, 670, 480);
    private static final Rect FEATURE_VIEW_RECT_BOTTOM_LEFT_SHORT = new Rect(0, 410, 430, 480);

    /**
     * The rectangle last chosen by internalShowFeatureView, or null after internalHideFeatureView;
     * it is compared by reference, so asking again for the rectangle already chosen posts nothing.
     */
    private Rect featureViewRect;

    /**
     * SKU strings; the Store below builds its goods by index into this array, so reordering
     * entries changes which SKUs carry the ad-free mark.
     */
    public static final String[] GOODS_ID = {
            "demolitionderby_gem_1",
            "demolitionderby_gem_2",
            "demolitionderby_gem_3",
            "demolitionderby_gem_4",
            "demolitionderby_gem_5",
            "demolitionderby_gem_6",
            "demolitionderby_coin_1",
            "demolitionderby_coin_2",
            "demolitionderby_coin_3",
            "demolitionderby_coin_4",
            "demolitionderby_coin_5",
            "demolitionderby_coin_6",
            "demolitionderby_lto_1"
    };

    // 用于广告免费的标识
    public static final String AD_FREE = "adFree";

    // 游戏loaing界面用
    private RelativeLayout fakeLoading;

    // 主布局，包含loading界面
    private View mainLayout;

    /**
     * Static, so it outlives one activity instance; onCreate sets it back to true and only
     * _internalHideFakeloading clears it.
     */
    private static boolean isShowingFakeLoading = true;


    /**
     * Wall-clock milliseconds taken in onCreate; internalGetLeftTime measures from here.
     */
    private long startTime;

    /**
     * 1 means ad-free; it is restored from preferences under AD_FREE with default 0, and 1 makes
     * the show and ready methods for feature views and small full screens return early.
     */
    private int mIsAdFree;

    // shared preference helper class
    private SharedPreferencesHelper mSph;

    // Google Play 内购公钥
    private String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    /**
     * Both stay -1 until the server-time callback succeeds or the matching getter refreshes them.
     */
    private int mDailyLoginsDay = -1;
    private int mDailyBonusAlreadyGet = -1;


    /**
     * Field initializers run in declaration order, so base64EncodedPublicKey is already set when
     * this runs. The second argument marks ad-free goods: indices 0, 6 and 12 pass 0, every other
     * SKU passes 1, so buying one of those sets the flag in onPurchaseSuccess.
     */
    private Store store = new Store(
            base64EncodedPublicKey,
            new DemolitionGoods(GOODS_ID[0], 0),
            new DemolitionGoods(GOODS_ID[1], 1),
            new DemolitionGoods(GOODS_ID[2], 1),
            new DemolitionGoods(GOODS_ID[3], 1),
            new DemolitionGoods(GOODS_ID[4], 1),
            new DemolitionGoods(GOODS_ID[5], 1),
            new DemolitionGoods(GOODS_ID[6], 0),
            new DemolitionGoods(GOODS_ID[7], 1),
            new DemolitionGoods(GOODS_ID[8], 1),
            new DemolitionGoods(GOODS_ID[9], 1),
            new DemolitionGoods(GOODS_ID[10], 1),
            new DemolitionGoods(GOODS_ID[11], 1),
            new DemolitionGoods(GOODS_ID[12], 0)
    );

    /**
     * Read once from the store at construction; purchase(i) posts to this handler.
     */
    public final Handler billHandler = store.getBillingHandler();

    /**
     * Releases Platform and the store, then finishes the activity; reached from onDestroy and from
     * the HANDLER_BILLING_DESTROY case.
     */
    protected void endBilling() {
        Platform.onDestroy();
        store.onDestroy();
        finish();
    }


    /**
     * Sends i as an empty message's what, so the meaning of i is whatever the store's billing
     * handler assigns to it.
     */
    protected void purchase(int i) {
        billHandler.sendEmptyMessage(i);
    }

    /**
     * The raw value from the server-time callback, -1 until it arrives; unlike
     * DGlobalPrefences.serverTime it has no time-zone offset added.
     */
    private long serverTime = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Platform.setFaceBookADID("YOUR_FACEBOOK_INTERSTITIAL_ID");
        Platform.setFull_Admob_ID(Admob_ID);
        Platform.onCreate(this, true, true);

        store.onCreate(this);

        RelativeLayout.LayoutParams lpmain = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        // Inflated with no parent and added through addContentView with MATCH_PARENT params, so
        // the layout covers the whole content area on top of what the superclass already set.
        mainLayout = getLayoutInflater().inflate(R.layout.activity_main, null);

        addContentView(mainLayout, lpmain);

        // The loading overlay stays visible until a HANDLER_FAKE_LOADING_HIDE message reaches
        // MyHandler.
        fakeLoading = findViewById(R.id.fake_loading);

        isShowingFakeLoading = true;

        mSph = new SharedPreferencesHelper(this, MainActivity.AppName);

        // Defaults to 0 on first launch, before any ad-free purchase has been stored.
        mIsAdFree = mSph.getInt(AD_FREE, 0);

        startTime = System.currentTimeMillis();

        // 开启获取服务器时间，
        // Platform.setGetServerTimeListener()函数设置服务器返回时间时的回调
        // Platform.getServerTime()函数开启获取服务器时间
        // 获取到服务器时间后会调用回调函数
        // 使用服务器时间请加上时区
        Platform.setGetServerTimeListener(new Resources.GetServerTimeListener() {
            // Stores the raw time, and for a non-negative value also saves it plus the time-zone
            // offset in seconds into DGlobalPrefences.serverTime (time 1000 with offset 28800
            // gives 29800) and recomputes the bonus fields from it; a negative value leaves those
            // fields unchanged, -1 on first launch.
            @Override
            public void onServerTimeRecived(long time) {
                Log.e("ServerTime", "ServerTime: " + time);
                serverTime = time;
                if (time != -1 && time >= 0) {
                    DGlobalPrefences.serverTime = time + DGlobalPrefences.GetTimeZoneOffsetSecond();
                    mDailyLoginsDay = DGlobalPrefences.GetBonusDayCount(DGlobalPrefences.serverTime);
                    mDailyBonusAlreadyGet = DGlobalPrefences.GetBonusAlreadyGet();
                } else {
                    Log.e("ServerTime", "Get ServerTime failed, you should ues local time instead.");
                }
            }
        });
        // Called after the listener is registered, so the callback is in place when the reply
        // arrives.
        Platform.getServerTime();


        Platform.setInAppBillingStartConsumeListener(new Resources.InAppBillingStartConsumeListener() {
            // Consumes only when helper, purchase and listener are all non-null, otherwise logs
            // them; an IllegalStateException from consumeAsync is caught and printed instead of
            // propagating out of the callback.
            @Override
            public void onInAppBillingStartConsume(IabHelper mHelper, Purchase purchase, IabHelper.OnConsumeFinishedListener consumeFinishedlistener) {
                try {
                    if (mHelper != null && purchase != null && consumeFinishedlistener != null) {
                        mHelper.consumeAsync(purchase, consumeFinishedlistener);
                    } else {
                        Log.i("DoodleStore", "StartConsumeListener failed, mHelper = " + mHelper + ", purchase = " + purchase + ", mConsumeFinishedlistener = " + consumeFinishedlistener);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });


        // 设置FullSCreen关闭的回调
        Platform.setFullScreenCloseListener(new Resources.FullScreenCloseListener() {
            // Forwards the close to Unity through AndroidUnityInteract.onFullScreenSmallClosed.
            @Override
            public void onFullSCreenClosed() {
                Log.i("doodle", "doodle platform full screen closed!");
                AndroidUnityInteract.onFullScreenSmallClosed();
            }
        });

        // This activity is passed both as context and as DoodleAdsListener, so the video, banner
        // and interstitial callbacks below are its hooks.
        DoodleAds.onCreate(this, this);
        new ShowAdView(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The FlurryAgent session opened here is closed again in onStop.
        Platform.onStart();
        // 设置Flurry开启
        FlurryAgent.onStartSession(this, FLURRY_API_KEY);

    }


    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
        Platform.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Platform.onPause();

        DoodleAds.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Platform.onResume();

        DoodleAds.onResume();
    }


    @Override
    protected void onDestroy() {

        // DoodleAds is torn down before super.onDestroy, and endBilling then releases Platform and
        // the store.
        DoodleAds.onDestroy();
        super.onDestroy();
        Platform.onDestroy();
        endBilling();
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

        // Immersive-sticky flags need API 19, and they are reapplied each time focus returns,
        // because the system can clear them while the window is unfocused.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = findViewById(android.R.id.content);
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    /**
     * Runs on myHandler's thread; after it, isFakeLoadingShowing reports false.
     */
    private void _internalHideFakeloading() {
        Log.d(AppName, "_internalHideFakeloading");
        fakeLoading.setVisibility(View.GONE);
        isShowingFakeLoading = false;
    }


    /*******************************************
     * 以下为内部方法
     *******************************************
     */


    private void internalExitGame() {
        Log.i("Notification", "internal exit Game");
        NotificationMgr.SetDailyTask();
        NotificationMgr.SetThreeDayBack();
    }

    private void internalCancelNotification() {
        NotificationMgr.CancelNotifications();
    }


    private void _internalDirectToMarket() {

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://details?id=" + this.getPackageName()));
        try {
            startActivity(intent);
        } catch (Throwable t) {
            Toast.makeText(this, "Market Not Work", Toast.LENGTH_LONG).show();
        }
    }


    private void _internalShowFullScreenSmall() {
        // Posts nothing while Platform has no activity; the same guard appears in each method that
        // talks to Platform's handler.
        if (Platform.getActivity() == null) {
            return;
        }
        // Carries Boolean false as the message object, while the exit variant sends true under its
        // own code.
        Message msg = Platform.getHandler(this).obtainMessage(9, false);
        Platform.getHandler(this).sendMessage(msg);
    }

    private void _internalShowFullScreenSmallExit() {
        if (Platform.getActivity() == null) {
            return;
        }
        Message msg = Platform.getHandler(this).obtainMessage(17, true);
        Platform.getHandler(this).sendMessage(msg);
    }


    private void _internalHideFullScreenSmall() {
        if (Platform.getActivity() == null) {
            return;
        }
        Platform.getHandler(this).sendEmptyMessage(16);
    }


    private void _internalShowFeatureView() {

        // featureViewRect is null after internalHideFeatureView, so a show that was queued before
        // a hide reaches this point and is dropped.
        if (featureViewRect == null) {
            return;
        }

        if (Platform.getActivity() == null) {
            return;
        }

        Message msg = Message.obtain(Platform.getHandler(this), 5, featureViewRect);
        Platform.getHandler(this).sendMessage(msg);
    }

    private void _internalHideFeatureView() {


        if (Platform.getActivity() == null) {
            return;
        }

        Platform.getHandler(this).sendEmptyMessage(6);
    }

    /**
     * Returns the raw server time, -1 until the callback stores a value, and without the time-zone
     * offset.
     */
    public long GetServeTime() {
        return serverTime;
    }


    /**
     * Recomputes from DGlobalPrefences.serverTime on each call and caches the result in
     * mDailyLoginsDay.
     */
    private int getDailyBonusLoginsDay() {
        mDailyLoginsDay = DGlobalPrefences.GetBonusDayCount(DGlobalPrefences.serverTime);
        return mDailyLoginsDay;
    }

    private void setDailyLogin() {
        // Records the current offset server time as the bonus day that GetBonusDayCount later
        // counts from.
        DGlobalPrefences.SetBonusDay(DGlobalPrefences.serverTime);
    }

    private int getDailyBonusAlreadyGet() {
        mDailyBonusAlreadyGet = DGlobalPrefences.GetBonusAlreadyGet();
        return mDailyBonusAlreadyGet;
    }

    private void _internalDisableFeatureScreen() {
        // Returns early while Platform reports a full screen already showing, as well as when
        // Platform has no activity.
        if (Platform.isFullScreenShowing()) {
            return;
        }

        if (Platform.getActivity() == null) {
            return;
        }

        Platform.getHandler(this).sendEmptyMessage(1);
    }

    private void _internalMoreGames() {
        if (Platform.getActivity() == null) {
            return;
        }

        Platform.getHandler(this).sendEmptyMessage(2);
    }

    /**
     * Created in a field initializer with the no-argument Handler constructor, so it is bound to
     * the Looper of the thread that builds the activity, the main thread; the internal* methods
     * can thus be called from any thread while the UI work runs there.
     */
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // What-codes without a case, such as 4, 10 or 11, fall through and are ignored.
            switch (msg.what) {
                case HANDLER_RATING:
                    _internalDirectToMarket();
                    break;
                case HANDLER_FEATURE_VIEW_SHOW:
                    _internalShowFeatureView();
                    break;
                case HANDLER_FEATURE_VIEW_HIDE:
                    _internalHideFeatureView();
                    break;
                case HANDLER_FEATURE_SCREEN_DISABLE:
                    _internalDisableFeatureScreen();
                    break;
                case HANDLER_FAKE_LOADING_HIDE:
                    _internalHideFakeloading();
                    break;
                case HANDLER_MOREGAMES:
                    _internalMoreGames();
                    break;
                case HANDLER_FULL_SCREEN_SMALL_SHOW:
                    _internalShowFullScreenSmall();
                    break;
                case HANDLER_FULL_SCREEN_SMALLEXIT_SHOW:
                    _internalShowFullScreenSmallExit();
                    break;
                case HANDLER_FULL_SCREEN_SMALL_HIDE:
                    _internalHideFullScreenSmall();
                    break;
                case HANDLER_BILLING_CREATE:
                    startBilling();
                    break;
                case HANDLER_BILLING_DESTROY:
                    endBilling();
                    break;
            }
        }
    }

    /**
     * These what-codes are local to myHandler and unrelated to the numbers the _internal* methods
     * send to Platform's handler.
     */
    private final int HANDLER_RATING = 0;
    private final int HANDLER_FEATURE_VIEW_SHOW = 1;
    private final int HANDLER_FEATURE_VIEW_HIDE = 2;
    private final int HANDLER_FEATURE_SCREEN_DISABLE = 3;
    private final int HANDLER_FAKE_LOADING_HIDE = 5;
    private final int HANDLER_MOREGAMES = 6;
    private final int HANDLER_FULL_SCREEN_SMALL_SHOW = 7;
    private final int HANDLER_FULL_SCREEN_SMALLEXIT_SHOW = 8;
    private final int HANDLER_FULL_SCREEN_SMALL_HIDE = 9;

    // store
    private final int HANDLER_BILLING_CREATE = 12;
    private final int HANDLER_BILLING_DESTROY = 13;

    private MyHandler myHandler = new MyHandler();


    /**
     * Maps id 1 to LEFT, 2 to RIGHT, 3 to MIDDLE_LONG, 4 to BOTTOM_LEFT_LONG, 5 to
     * BOTTOM_LEFT_SHORT and any other value, such as 0 or -1, to MIDDLE. A repeat of the current
     * rectangle returns without posting, except id 5, which posts every time: calling with 2 twice
     * posts once.
     */
    private void internalShowFeatureView(int id) {

        if (mIsAdFree == 1) {
            return;
        }

        if (id == 1) {
            if (featureViewRect == FEATURE_VIEW_RECT_LEFT) {
                return;
            } else {
                featureViewRect = FEATURE_VIEW_RECT_LEFT;
            }
        } else if (id == 2) {
            if (featureViewRect == FEATURE_VIEW_RECT_RIGHT) {
                return;
            } else {
                featureViewRect = FEATURE_VIEW_RECT_RIGHT;
            }
        } else if (id == 3) {
            if (featureViewRect == FEATURE_VIEW_RECT_MIDDLE_LONG) {
                return;
            } else {
                featureViewRect = FEATURE_VIEW_RECT_MIDDLE_LONG;
            }
        } else if (id == 4) {
            if (featureViewRect == FEATURE_VIEW_RECT_BOTTOM_LEFT_LONG) {
                return;
            } else {
                featureViewRect = FEATURE_VIEW_RECT_BOTTOM_LEFT_LONG;
            }
        } else if (id == 5) {
            featureViewRect = FEATURE_VIEW_RECT_BOTTOM_LEFT_SHORT;
        } else {
            if (featureViewRect == FEATURE_VIEW_RECT_MIDDLE) {
                return;
            } else {
                featureViewRect = FEATURE_VIEW_RECT_MIDDLE;
            }
        }


        myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_SHOW);
    }


    private void internalHideFeatureView() {
        // Cleared before posting, so a show still queued in myHandler finds null and does nothing.
        featureViewRect = null;
        myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_HIDE);
    }

    private void internalDirectToMarket() {
        myHandler.sendEmptyMessage(HANDLER_RATING);
    }

    private void internalDisableFeatureScreen() {
        myHandler.sendEmptyMessage(HANDLER_FEATURE_SCREEN_DISABLE);
    }

    private void internalHideFakeLoading() {
        myHandler.sendEmptyMessage(HANDLER_FAKE_LOADING_HIDE);
    }

    private boolean isFakeLoadingShowing() {
        return isShowingFakeLoading;
    }


    private void internalMoreGames() {
        myHandler.sendEmptyMessage(HANDLER_MOREGAMES);
    }

    /**
     * Elapsed milliseconds since onCreate, e.g. 90000 after 90 s; as a float, values above 2^24 ms
     * (about 4.7 hours) are rounded.
     */
    private float internalGetLeftTime() {
        return System.currentTimeMillis() - startTime;
    }

    private int internalGetAdFree() {
        return mIsAdFree;
    }

    private void internalStartBilling() {
        myHandler.sendEmptyMessage(HANDLER_BILLING_CREATE);
    }

    private void internalEndBilling() {
        myHandler.sendEmptyMessage(HANDLER_BILLING_DESTROY);
    }

    private void internalShowFullScreenSmall() {
        if (mIsAdFree == 1) {
            return;
        }
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_SHOW);
    }

    private void internalShowFullScreenExitSmall() {
        if (mIsAdFree == 1) {
            return;
        }
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALLEXIT_SHOW);
    }

    private void internalHideFullScreenSmall() {
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_HIDE);
    }

    private boolean internalIsFullScreenSmallShowing() {
        return Platform.isFullScreenSmallShowing();
    }

    /**
     * Reports not ready for an ad-free user no matter what Platform says.
     */
    private boolean internalIsFulScreenSmallReady() {
        if (mIsAdFree == 1) {
            return false;
        }
        return Platform.isFullScreenSmallIsReady();
    }

    /**
     * An inner class, so each instance writes the enclosing activity's mIsAdFree and mSph.
     */
    public class DemolitionGoods extends Goods {

        private int mAdfree;

        public DemolitionGoods(String goodsId, int isAdfree) {
            super(goodsId);
            mAdfree = isAdfree;
        }

        /**
         * Only goods built with 1 store the ad-free flag, and nothing here sets it back to 0;
         * every successful purchase is reported to Unity with its SKU.
         */
        @Override
        public void onPurchaseSuccess(Purchase info) {
            // set adfree to preference
            if (mAdfree == 1) {
                mIsAdFree = mAdfree;
                mSph.putInt(AD_FREE, mIsAdFree);
            }
            AndroidUnityInteract.onPurchaseSuccess(getSku());
        }
    }

    /**
     * 处理程序返回值，未被商店处理的结果交给父类
     *
     * @param requestCode The requestCode
     * @param resultCode  The resultCode
     * @param data        The data intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The store sees each result first, and super handles only those it does not claim.
        if (!store.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 内部调用Flurry函数
    private void internalFlurryButton(int[] buttonIds) {
        FlurryUtils.OnFlurry(buttonIds);
    }

    // 保持屏幕常亮
    public void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // 关闭屏幕常亮
    public void stopKeepingScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onRewarded() {
        // The reward reaches Unity through AndroidUnityInteract.onRewarded.
        AndroidUnityInteract.onRewarded();
    }

    @Override
    public void loadRewardedVideoAd() {
        DoodleAds.reloadAllVideoAds();
    }

    @Override
    public void showVideoAd() {
        DoodleAds.showVideoAds();
    }

    @Override
    public boolean isVideoAdLoaded() {
        return DoodleAds.isVideoAdsReady();
    }

    @Override
    public void setVideoLoaded(boolean loaded) {
        // Only true is forwarded to Unity; false does nothing.
        if (loaded) {
            AndroidUnityInteract.videoReady();
        }
    }

    private boolean mVideoLoaded = false;

    @Override
    public DAdsConfig[] getVideoAdsConfigs() {
        // Builds a new two-entry array on each call, with the Facebook config first and the Admob
        // config second.
        DAdsConfig facebookConfig = new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_VIDEO_ID");
        DAdsConfig admobConfig = new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_VIDEO_UNIT_ID");
        return new DAdsConfig[]{facebookConfig, admobConfig};
    }

    @Override
    public void onVideoAdsReady(AdsType type) {
        setVideoLoaded(true);
        Log.d("DoodleAds", " onVideoAdsReady:" + type);
    }

    @Override
    public void onVideoShowStart(AdsType type) {

    }

    @Override
    public void onVideoAdsClosed(AdsType type) {
        // The reward is granted whenever a video closes, and a reload starts right away; a skipped
        // video below only logs, with no reward and no reload.
        onRewarded();
        loadRewardedVideoAd();
        Log.d("DoodleAds", " onVideoAdsClosed:" + type);
    }

    @Override
    public void onVideoAdsSkipped(AdsType type) {
        Log.d("DoodleAds", " onVideoAdsSkiped:" + type);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * This listener supplies no banner or interstitial configs, only video ones.
     */
    @Override
    public BannerConfig[] getAdmobBannerConfigs() {
        return null;
    }

    @Override
    public DAdsConfig[] getInterstitialConfigs() {
        return null;
    }

    @Override
    public void onInterstitialAdClosed() {

    }

    @Override
    public void onInterstitialAdLoaded() {

    }

    protected void startBilling() {

    }
}
