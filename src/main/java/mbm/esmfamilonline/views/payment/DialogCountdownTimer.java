/*
 * A timer that dismisses the dialog it is given once millisInFuture has passed. onTick is empty,
 * so countDownInterval only sets how often Android calls a method that does nothing.
 */
package mbm.esmfamilonline.views.payment;

import android.app.Dialog;
import android.os.CountDownTimer;

/**
 * Closes the pay screen's dialog when its time is up.
 */
public class DialogCountdownTimer extends CountDownTimer {

    private final Dialog dialog;

    public DialogCountdownTimer(PayCaffeBazar activity, long millisInFuture, long countDownInterval, Dialog dialog) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Runs once, after the full time has passed; calling cancel() on the timer before then
        // leaves the dialog open.
        dialog.dismiss();
    }
}
