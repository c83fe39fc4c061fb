package mbm.esmfamilonline.views.payment;

import android.view.View;

/**
 * Starts the store's purchase flow for one coin pack; the numbered subclasses pick the pack.
 */
class BuyClickListener implements View.OnClickListener {

    /** The coin packs' store SKUs, smallest first. */
    static final String[] SKUS = {"coin_150", "coin_400", "coin_1200", "coin_3500"};

    static final int REQUEST_CODE = 1001;

    private final CoinActivity activity;
    private final String sku;

    BuyClickListener(CoinActivity activity, int pack) {
        this.activity = activity;
        this.sku = SKUS[pack];
    }

    @Override
    public void onClick(View v) {
        // The billing helper exists once setup has started.
        if (activity.iabHelper != null) {
            activity.shopLoader.show();
            activity.iabHelper.launchPurchaseFlow(activity, sku, REQUEST_CODE, activity.purchaseListener, "");
        }
    }
}
