package mbm.esmfamilonline.views.rate;

import android.view.View;

/**
 * Reloads the leaderboards: the screen is built again, with every tab unloaded.
 */
public class RefreshClickListener implements View.OnClickListener {

    private final RateActivity activity;

    public RefreshClickListener(RateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recreate();
    }
}
