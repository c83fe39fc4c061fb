package mbm.esmfamilonline.views.payment;

import app.billing.bazaar.iab.util.IabHelper;
import app.billing.bazaar.iab.util.IabResult;
import app.billing.bazaar.iab.util.Purchase;
import mbm.esmfamilonline.R;

/**
 * A paid purchase goes on to be consumed; otherwise the player is told it was not paid.
 */
public class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {

    private final CoinActivity activity;

    public PurchaseFinishedListener(CoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        if (result.isFailure()) {
            activity.shopLoader.hide();
            activity.showMessage(activity.getString(R.string.purchase_not_paid));
        } else {
            activity.onPurchaseFinished(purchase);
        }
    }
}
