/*
 * A click on the level screen's back arrow finishes OfflineSathActivity, so the screen below it in
 * the back stack shows again.
 */
package mbm.esmfamilonline.views.offline_sath;

import android.view.View;

/**
 * The back arrow leaves the level choice.
 */
class BackButtonListener implements View.OnClickListener {

    private final OfflineSathActivity activity;

    BackButtonListener(OfflineSathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
