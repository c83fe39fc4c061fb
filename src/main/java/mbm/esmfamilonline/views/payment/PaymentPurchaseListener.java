/*
 * Sets PayCaffeBazar.isPaymentDone after a successful purchase flow for the premium item. On
 * failure or cancellation the flag stays as it was and nothing is shown.
 */
package mbm.esmfamilonline.views.payment;

import app.billing.bazaar.iab.util.IabHelper;
import app.billing.bazaar.iab.util.IabResult;
import app.billing.bazaar.iab.util.Purchase;

/**
 * Marks the payment done when the purchase is paid.
 */
public class PaymentPurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {

    private final PayCaffeBazar activity;

    public PaymentPurchaseListener(PayCaffeBazar activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        // Nothing is consumed here, so the item stays owned and PaymentInventoryListener can find
        // it on a later query.
        if (result.isSuccess()) {
            activity.isPaymentDone = true;
        }
    }
}
