/*
 * Continues the coin shop's billing start-up. If setup fails, it hides the loader and alerts
 * billing_setup_failed. If it succeeds, it queries the owned items and passes
 * CoinActivity.setupListener to receive the reply.
 */
package mbm.esmfamilonline.views.payment;

import app.billing.bazaar.iab.util.IabHelper;
import app.billing.bazaar.iab.util.IabResult;
import mbm.esmfamilonline.R;

/**
 * Once billing is set up, asks for the items the player owns.
 */
public class SetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {

    private final CoinActivity activity;

    public SetupFinishedListener(CoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (result.isFailure()) {
            // No inventory query follows a failed setup, so the loader has to be hidden here
            // rather than by an inventory handler.
            activity.shopLoader.hide();
            activity.showAlert(activity.getString(R.string.billing_setup_failed));
        } else {
            activity.iabHelper.queryInventoryAsync(activity.setupListener);
        }
    }
}
