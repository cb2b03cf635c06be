// Stand-in for the billing SDK's in-app billing helper: consuming a purchase is logged and reported
// to the listener at once, with no store behind it.
package com.doodlemobile.gamecenter.billing.util;

import android.util.Log;

public class IabHelper {

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        Log.i("IabHelper", "consume " + purchase.getSku());
        listener.onConsumeFinished(purchase);
    }
}
