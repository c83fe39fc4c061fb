/*
 * Ends the store's consume call for a coin pack. The shop loader is hidden in both cases. A
 * successful consume goes to CoinActivity.handleStoreResult so the coins are credited. A failed
 * consume shows the purchase_not_paid message instead.
 */
package mbm.esmfamilonline.views.payment;

import app.billing.bazaar.iab.util.IabHelper;
import app.billing.bazaar.iab.util.IabResult;
import app.billing.bazaar.iab.util.Purchase;
import mbm.esmfamilonline.R;

/**
 * A consumed purchase is credited to the player.
 */
public class ConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {

    private final CoinActivity activity;

    public ConsumeFinishedListener(CoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        // The loader is hidden before the branch, so neither outcome leaves it on screen.
        activity.shopLoader.hide();
        if (result.isSuccess()) {
            activity.handleStoreResult(purchase);
        } else {
            activity.showMessage(activity.getString(R.string.purchase_not_paid));
        }
    }
}
