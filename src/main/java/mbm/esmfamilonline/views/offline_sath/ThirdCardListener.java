/*
 * A click on the third card passes level 3, the highest, to OfflineSathActivity.selectCard, as the
 * first and second cards pass 1 and 2.
 */
package mbm.esmfamilonline.views.offline_sath;

import android.view.View;

/**
 * Level 3 card.
 */
class ThirdCardListener implements View.OnClickListener {

    private final OfflineSathActivity activity;

    ThirdCardListener(OfflineSathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectCard(3);
    }
}
