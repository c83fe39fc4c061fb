package mbm.esmfamilonline.utils.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Modal message dialogs of a screen.
 */
public class GameStore {

    private final Context context;

    public GameStore(Context context) {
        this.context = context;
    }

    public void showDialog(String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("باشه", null)
                .show();
    }

    /**
     * Tells the player to install the store app; the button is reported to the callback.
     */
    public void showInstallDialog(String message, boolean cancelable, DialogInterface.OnClickListener callback) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("باشه", callback)
                .show();
    }
}
