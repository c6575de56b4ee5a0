// Stand-in for the tracking SDK's core, which no registry serves: each call is logged under TAG.
package com.syrira.sdk.agent;

import android.app.Activity;
import android.util.Log;

import com.syrira.sdk.log.LogLevel;

public class SyriraCoreSDK {

    public static final String TAG = "SyriraSDK";
    private static SyriraCoreSDK instance;

    public static void init(Activity activity, LogLevel logLevel) {
        instance = new SyriraCoreSDK();
        Log.i(TAG, "init(" + logLevel + ")");
    }

    public static SyriraCoreSDK getInstance() {
        return instance;
    }

    public void trackAction(String actionTag) {
        Log.i(TAG, "trackAction(" + actionTag + ")");
    }

    public void trackPurchase(float revenue, String currency, String transactionId, String productId,
            String productName, String category) {
        Log.i(TAG, "trackPurchase(" + String.join(", ", String.valueOf(revenue), currency, transactionId,
                productId, productName, category) + ")");
    }

    public void onResume() {
        Log.i(TAG, "onResume()");
    }

    public void onPause() {
        Log.i(TAG, "onPause()");
    }
}
