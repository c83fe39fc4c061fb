package mbm.esmfamilonline.views.ai_type;

import android.os.CountDownTimer;

/**
 * The player's 10 s to pick a letter; when they run out without a pick, one of the letters
 * still in play is picked for them.
 */
class HorufCountdown extends CountDownTimer {

    private final AIHoruf activity;
    private final String[] names;

    HorufCountdown(AIHoruf activity, long millisInFuture, long countDownInterval, String[] names) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.names = names;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // a pick opens AIWrite and finishes this screen
        if (!activity.isFinishing()) {
            HorufToggle.playRandom(activity, names);
        }
    }
}
