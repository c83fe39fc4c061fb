package mbm.esmfamilonline.views.payment;

import android.content.DialogInterface;

/**
 * Without the store the shop cannot open: the dialog's button leaves it.
 */
public class InstallDialogCallback implements DialogInterface.OnClickListener {

    private final CoinActivity activity;

    public InstallDialogCallback(CoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onBackPressed();
    }
}
