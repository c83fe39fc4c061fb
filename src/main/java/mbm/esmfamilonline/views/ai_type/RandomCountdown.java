package mbm.esmfamilonline.views.ai_type;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Arrays;

import mbm.esmfamilonline.R;

/**
 * The phone's timers: on AISelgooshi it shows random letters, then picks one still in play; on
 * AIWrite (odd rounds, the phone chose the letter) it says stop when it runs out.
 */
class RandomCountdown extends CountDownTimer {

    private final AISelgooshi selgooshi;
    private final AIWrite write;
    private final String[] names;

    RandomCountdown(AISelgooshi activity, long millisInFuture, long countDownInterval, String[] names) {
        super(millisInFuture, countDownInterval);
        this.selgooshi = activity;
        this.write = null;
        this.names = names;
    }

    RandomCountdown(AIWrite activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.selgooshi = null;
        this.write = activity;
        this.names = new String[0];
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (selgooshi != null && names.length > 0) {
            int row = Arrays.asList(HorufToggle.KEYS).indexOf(names[(int) (Math.random() * names.length)]);
            ((TextView) selgooshi.findViewById(R.id.selgooshi_counter)).setText(String.valueOf(HorufToggle.LETTERS.charAt(row)));
        }
    }

    @Override
    public void onFinish() {
        if (selgooshi != null) {
            HorufToggle.playRandom(selgooshi, names);
        } else {
            NextTheGame.openTest(write);
        }
    }
}
