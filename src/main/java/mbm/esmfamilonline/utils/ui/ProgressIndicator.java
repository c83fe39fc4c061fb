/*
 * Wraps a ProgressDialog that shows a fixed wait message. setCancelable(false) keeps the back key
 * from closing it, so each show must be matched by a hide.
 */
package mbm.esmfamilonline.utils.ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A blocking loading indicator.
 */
public class ProgressIndicator {

    private final ProgressDialog dialog;

    public ProgressIndicator(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("لطفا صبر کنید...");
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }
}
