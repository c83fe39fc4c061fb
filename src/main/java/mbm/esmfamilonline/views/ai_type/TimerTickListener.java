/*
 * Each chronometer tick takes one off the activity's shared textLength, shows the count on the
 * finish button, and ends the writing at zero.
 */
package mbm.esmfamilonline.views.ai_type;

import android.widget.Button;
import android.widget.Chronometer;

import mbm.esmfamilonline.utils.AppUtils;

/**
 * The round's 240 s, counted down on the finish button; at 0 the writing ends.
 */
class TimerTickListener implements Chronometer.OnChronometerTickListener {

    private final AIWrite activity;
    private final Button finishGame;

    TimerTickListener(AIWrite activity, Button finishGame) {
        this.activity = activity;
        this.finishGame = finishGame;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // The guard stops the count at 0 rather than going negative on ticks after the end.
        if (activity.textLength > 0) {
            activity.textLength--;
        }
        finishGame.setText(AppUtils.formatDigits(String.valueOf(activity.textLength)));
        if (activity.textLength == 0) {
            // openTest checks and clears enabledFlag, so repeated zero ticks open AITest only
            // once.
            NextTheGame.openTest(activity);
        }
    }
}
