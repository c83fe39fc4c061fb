package mbm.esmfamilonline.views.writing;

import android.view.View;

/** The leader's stop card ends the writing for both. */
public class CardClickListener implements View.OnClickListener {

    private final WritingActivity activity;

    public CardClickListener(WritingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.stop();
    }
}
