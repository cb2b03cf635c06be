// Stand-in for the billing SDK's store (Google Play billing is not here). The billing handler's
// message is the index of the goods to buy. It answers unpaid: nothing is bought unless a test
// calls setTestPurchasesPaid(true); then the goods is told of its purchase and the platform's
// consume listener consumes it.
package com.doodlemobile.gamecenter.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.doodlemobile.gamecenter.fullscreen.Resources;

public class Store {

    private static final String TAG = "DoodleStore";

    private static boolean testPurchasesPaid;

    private final Goods[] goods;
    private final Handler billingHandler;
    private IabHelper helper;

    public Store(String base64EncodedPublicKey, Goods... goods) {
        this.goods = goods;
        billingHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                purchase(msg.what);
            }
        };
    }

    /** Only for tests: makes the following purchases paid (true) or unpaid again (false). */
    public static void setTestPurchasesPaid(boolean paid) {
        testPurchasesPaid = paid;
    }

    public Handler getBillingHandler() {
        return billingHandler;
    }

    public void onCreate(Activity activity) {
        helper = new IabHelper();
        Log.i(TAG, "onCreate");
    }

    public void onDestroy() {
        helper = null;
        Log.i(TAG, "onDestroy");
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private void purchase(int index) {
        if (index < 0 || index >= goods.length) {
            Log.w(TAG, "no goods at index " + index);
            return;
        }
        String sku = goods[index].getSku();
        if (!testPurchasesPaid) {
            Log.i(TAG, "purchase of " + sku + " not paid");
            return;
        }
        Purchase purchase = new Purchase(sku);
        goods[index].onPurchaseSuccess(purchase);
        Resources.InAppBillingStartConsumeListener listener = Platform.getInAppBillingStartConsumeListener();
        if (listener != null) {
            listener.onInAppBillingStartConsume(helper, purchase, new IabHelper.OnConsumeFinishedListener() {
                @Override
                public void onConsumeFinished(Purchase consumed) {
                    Log.i(TAG, "consumed " + consumed.getSku());
                }
            });
        }
    }
}
