/*
 * Handles the store's owned-items reply for the coin shop. The loader is hidden first. Then each
 * coin pack the store still lists as owned goes to CoinActivity.onPurchaseFinished, which is the
 * path a fresh successful purchase takes in PurchaseFinishedListener.
 */
package mbm.esmfamilonline.views.payment;

import app.billing.bazaar.iab.util.IabHelper;
import app.billing.bazaar.iab.util.IabResult;
import app.billing.bazaar.iab.util.Inventory;
import app.billing.bazaar.iab.util.Purchase;

/**
 * A coin pack still owned was paid but not credited: it is finished now.
 */
public class InventoryListener implements IabHelper.QueryInventoryFinishedListener {

    private final CoinActivity activity;

    public InventoryListener(CoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        activity.shopLoader.hide();
        // When the query fails, no pack is handled and nothing is shown beyond hiding the loader.
        if (result.isFailure()) {
            return;
        }
        // All four SKUs are checked in order, from smallest to largest, so several owned packs in
        // one reply are each handled.
        for (String sku : BuyClickListener.SKUS) {
            Purchase purchase = inventory.getPurchase(sku);
            if (purchase != null) {
                activity.onPurchaseFinished(purchase);
            }
        }
    }
}
