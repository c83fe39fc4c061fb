/*
 * Makes the coin shop's back arrow call CoinActivity.onBackPressed, so it takes the same path as
 * the system Back key.
 */
package mbm.esmfamilonline.views.payment;

import android.view.View;

/**
 * The back arrow does what Back does.
 */
public class BackClickListener implements View.OnClickListener {

    private final CoinActivity activity;

    public BackClickListener(CoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
