/*
 * Sets PayCaffeBazar.isPaymentDone when the owned-items query succeeds and the store lists the
 * premium SKU. A failed query or a missing item leaves the flag as it was, so this listener never
 * clears it.
 */
package mbm.esmfamilonline.views.payment;

import app.billing.bazaar.iab.util.IabHelper;
import app.billing.bazaar.iab.util.IabResult;
import app.billing.bazaar.iab.util.Inventory;

/**
 * Marks the payment done when the store says the item is owned.
 */
public class PaymentInventoryListener implements IabHelper.QueryInventoryFinishedListener {

    private final PayCaffeBazar activity;

    public PaymentInventoryListener(PayCaffeBazar activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        if (result.isSuccess() && inventory.getPurchase(ActionClickListener.SKU) != null) {
            activity.isPaymentDone = true;
        }
    }
}
