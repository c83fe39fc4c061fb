/*
 * A click finishes PayCaffeBazar, closing the pay screen without changing isPaymentDone or any
 * other purchase state.
 */
package mbm.esmfamilonline.views.payment;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    private final PayCaffeBazar activity;

    public CloseClickListener(PayCaffeBazar activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
