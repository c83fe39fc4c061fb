/*
 * Continues the pay screen's billing start-up. If setup succeeds, it queries the owned items with
 * PayCaffeBazar.inventoryListener as the handler. If setup fails, it only logs the store's message
 * under the softrun tag.
 */
package mbm.esmfamilonline.views.payment;

import android.util.Log;

import app.billing.bazaar.iab.util.IabHelper;
import app.billing.bazaar.iab.util.IabResult;

/**
 * Once billing is set up, asks whether the pay screen's item is owned.
 */
public class PaymentSetupListener implements IabHelper.OnIabSetupFinishedListener {

    private final PayCaffeBazar activity;

    public PaymentSetupListener(PayCaffeBazar activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (result.isSuccess()) {
            // Started from this callback because IabHelper needs setup to be complete before it
            // will query the inventory.
            activity.iabHelper.queryInventoryAsync(activity.inventoryListener);
        } else {
            Log.d("softrun", "Setup failed: " + result.getMessage());
        }
    }
}
