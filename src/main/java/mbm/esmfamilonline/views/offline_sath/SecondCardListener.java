/*
 * A click on the second card passes level 2 to OfflineSathActivity.selectCard, between the first
 * card's 1 and the third's 3.
 */
package mbm.esmfamilonline.views.offline_sath;

import android.view.View;

/**
 * Level 2 card.
 */
class SecondCardListener implements View.OnClickListener {

    private final OfflineSathActivity activity;

    SecondCardListener(OfflineSathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectCard(2);
    }
}
