/*
 * Click handler for the five-coin dialog's No button. It only dismisses the dialog and leaves the
 * field and the coins untouched.
 */
package mbm.esmfamilonline.views.ai_type;

import android.app.Dialog;
import android.view.View;

/**
 * No in the five-coin dialog: closes it.
 */
class FiveCoinCancelListener implements View.OnClickListener {

    private final Dialog dialog;

    FiveCoinCancelListener(AIWrite activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
