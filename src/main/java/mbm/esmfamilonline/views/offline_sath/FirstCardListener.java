/*
 * A click on the first card passes level 1 to OfflineSathActivity.selectCard; the second and third
 * cards pass 2 and 3.
 */
package mbm.esmfamilonline.views.offline_sath;

import android.view.View;

/**
 * Level 1 card.
 */
class FirstCardListener implements View.OnClickListener {

    private final OfflineSathActivity activity;

    FirstCardListener(OfflineSathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectCard(1);
    }
}
