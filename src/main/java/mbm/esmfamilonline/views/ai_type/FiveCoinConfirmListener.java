/*
 * Stores the field's details given at construction. On the dialog's Yes click it hands them to
 * AIWrite.revealWithFiveCoins and then dismisses the dialog.
 */
package mbm.esmfamilonline.views.ai_type;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Yes in the five-coin dialog: buys the field, then closes the dialog.
 */
class FiveCoinConfirmListener implements View.OnClickListener {

    private final AIWrite activity;
    private final String what;
    private final String label;
    private final EditText letterInput;
    private final ImageView imgView;
    private final Dialog dialog;

    FiveCoinConfirmListener(AIWrite activity, String what, String label, EditText letterInput, ImageView imgView, Dialog dialog) {
        this.activity = activity;
        this.what = what;
        this.label = label;
        this.letterInput = letterInput;
        this.imgView = imgView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The purchase runs before the dismissal, and what, label, letterInput and imgView pass
        // through unchanged.
        activity.revealWithFiveCoins(what, label, letterInput, imgView);
        dialog.dismiss();
    }
}
