package mbm.esmfamilonline.views.harf_select;

import android.view.View;

/** A tap on a letter picks it for the round. */
class LetterListener implements View.OnClickListener {

    private final HarfSelectActivity activity;
    private final String key;

    LetterListener(HarfSelectActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.selectLetter(key);
    }
}
