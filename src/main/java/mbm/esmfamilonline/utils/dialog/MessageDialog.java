package mbm.esmfamilonline.utils.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A modal message dialog: show() asks whether to leave the game and closes the screen on yes;
 * show(message, listener) shows the message and reports which of its three ways to get coins
 * (buy coins, watch an ad, pay with Cafe Bazaar) was chosen to the listener.
 */
public class MessageDialog {

    private final Activity activity;

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage("آیا می خواهید از بازی خارج شوید؟")
                .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton("خیر", null)
                .show();
    }

    public void show(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("خرید سکه", listener)
                .setNeutralButton("سکه رایگان", listener)
                .setNegativeButton("پرداخت با کافه بازار", listener)
                .show();
    }
}
