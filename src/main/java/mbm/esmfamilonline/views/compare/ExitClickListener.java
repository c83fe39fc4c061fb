/*
 * Calls the presenter's next with exit true, posting exit=1; the screen that follows depends on
 * the server's reply.
 */
package mbm.esmfamilonline.views.compare;

import android.view.View;

/** Leaves the game, which ends it. */
public class ExitClickListener implements View.OnClickListener {

    private final CompareActivity activity;

    public ExitClickListener(CompareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.next(true);
    }
}
