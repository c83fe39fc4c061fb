package mbm.esmfamilonline.views.payment;

import android.view.View;

/**
 * Starts the store's purchase flow for the pay screen's item.
 */
public class ActionClickListener implements View.OnClickListener {

    /** The pay screen's item, owned once bought. */
    static final String SKU = "premium";

    private final PayCaffeBazar activity;

    public ActionClickListener(PayCaffeBazar activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.iabHelper.launchPurchaseFlow(activity, SKU, BuyClickListener.REQUEST_CODE, activity.purchaseListener, "");
    }
}
