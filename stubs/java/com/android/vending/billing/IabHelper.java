package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Play in-app billing (the IabHelper of the Play billing samples): there is no
 * Play Store here, so every purchase answers unpaid, with BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE
 * and no Purchase. The store that answers purchases is a static hook, setStore, meant only for
 * test code that needs a store which pays; nothing in this stand-in pays.
 */
public class IabHelper {

    // Billing response codes, as the Play Store answers them.
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /**
     * Called once per purchase flow, on the main thread. info is null unless the purchase was paid.
     */
    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    /**
     * Answers a purchase flow. The default answers unpaid; a test may install its own.
     */
    public interface Store {
        void purchase(Activity activity, String sku, String developerPayload, OnIabPurchaseFinishedListener listener);
    }

    private static final Store NO_PLAY_STORE = new Store() {
        @Override
        public void purchase(Activity activity, String sku, String developerPayload, OnIabPurchaseFinishedListener listener) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing unavailable: there is no Play Store"), null);
        }
    };

    private static Store store = NO_PLAY_STORE;

    /**
     * For tests only. null puts back the default store, which answers every purchase unpaid.
     */
    public static void setStore(Store newStore) {
        store = newStore != null ? newStore : NO_PLAY_STORE;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean disposed = false;

    public IabHelper(Context context) {
    }

    /**
     * Starts buying sku. The answer comes later on the main thread, as the Play Store's would after
     * its purchase screen; requestCode is kept for the real signature only, since no purchase
     * screen is shown here. extraData comes back as the purchase's developer payload.
     */
    public void launchPurchaseFlow(final Activity activity, final String sku, int requestCode,
                                   final OnIabPurchaseFinishedListener listener, final String extraData) {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
        final Store current = store;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    current.purchase(activity, sku, extraData, listener);
                }
            }
        });
    }

    /**
     * Drops any answer still pending; the helper cannot be used afterwards.
     */
    public void dispose() {
        disposed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
