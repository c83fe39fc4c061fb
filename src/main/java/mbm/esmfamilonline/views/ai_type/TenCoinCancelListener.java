/*
 * Only dismisses the dialog it was built with, so tapping it buys nothing.
 */
package mbm.esmfamilonline.views.ai_type;

import android.app.Dialog;
import android.view.View;

/**
 * No in the ten-coin dialog: closes it.
 */
class TenCoinCancelListener implements View.OnClickListener {

    /**
     * The one dialog this button closes, set at construction.
     */
    private final Dialog dialog;

    TenCoinCancelListener(AIWrite activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
