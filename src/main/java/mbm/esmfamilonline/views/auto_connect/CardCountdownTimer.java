package mbm.esmfamilonline.views.auto_connect;

import android.os.CountDownTimer;

import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.views.harf_select.HarfSelectActivity;
import mbm.esmfamilonline.views.wait_for_harif.WaitForHarifActivity;

/**
 * Keeps the opponent's card up, then opens the round: the second seat waits for the letter, the
 * first picks it.
 */
public class CardCountdownTimer extends CountDownTimer {

    private final AutoConnectActivity activity;
    private final boolean isSecondCard;

    public CardCountdownTimer(AutoConnectActivity activity, long millisInFuture, long countDownInterval, boolean isSecondCard) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.isSecondCard = isSecondCard;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        AppUtils.openActivity(activity, isSecondCard ? WaitForHarifActivity.class : HarfSelectActivity.class);
    }
}
