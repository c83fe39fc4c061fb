package mbm.esmfamilonline.views.ai_type;

import android.widget.Button;
import android.widget.Chronometer;

import mbm.esmfamilonline.utils.AppUtils;

/**
 * Counts the letter pick's 10 s down on the begin button; at 0 no tap picks any more.
 */
class ChronometerTickListener implements Chronometer.OnChronometerTickListener {

    private final AIHoruf activity;
    private final Button start;

    ChronometerTickListener(AIHoruf activity, Button start) {
        this.activity = activity;
        this.start = start;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        if (activity.count > 0) {
            activity.count--;
        }
        start.setText(AppUtils.formatDigits(String.valueOf(activity.count)));
        if (activity.count == 0) {
            activity.enabled = false;
        }
    }
}
