/*
 * Stand-in for the Cafe Bazaar in-app billing helper (the store app's billing service cannot be
 * had here). It answers unpaid: setup succeeds, the inventory holds no purchase, and a purchase
 * flow ends as not paid. Only test code may hand the app a paid Purchase.
 */
package app.billing.bazaar.iab.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    static final int OK = 0, NOT_PAID = 1, ERROR = 6;

    private boolean setupDone;

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        setupDone = true;
        listener.onIabSetupFinished(new IabResult(OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(setupDone ? new IabResult(OK, "Inventory refreshed.") : notSetUp(), new Inventory());
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String payload) {
        listener.onIabPurchaseFinished(setupDone ? new IabResult(NOT_PAID, "Not paid: " + sku) : notSetUp(), null);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, setupDone ? new IabResult(OK, "Consumed " + purchase.getSku()) : notSetUp());
    }

    /** No flow of the stand-in starts an activity, so no result is its own. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        setupDone = false;
    }

    private static IabResult notSetUp() {
        return new IabResult(ERROR, "Billing is not set up.");
    }
}
