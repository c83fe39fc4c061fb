/*
 * Counts down without doing anything per tick. When it runs out, it clears the shown player slots
 * and asks the presenter for a fresh list.
 */
package mbm.esmfamilonline.views.friend_connect;

import android.os.CountDownTimer;

/** Renews the list of searching players: hides the slots, then searches again. */
public class FriendSearchTimer extends CountDownTimer {

    private final FriendConnectActivity activity;

    public FriendSearchTimer(FriendConnectActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.hideSlots();
        // startSearch ignores the three nulls and does nothing once stopped.
        activity.presenter.startSearch(null, null, null);
    }
}
