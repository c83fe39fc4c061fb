package mbm.esmfamilonline.views.compare;

import android.view.View;

/** Confirms the comparison: next round, or the end of the game. */
public class SubmitClickListener implements View.OnClickListener {

    private final CompareActivity activity;

    public SubmitClickListener(CompareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.next(false);
    }
}
