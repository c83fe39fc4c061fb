package mbm.esmfamilonline.views.ai_type;

import android.view.View;

import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.views.main.MainActivity;

/**
 * Leaves the game against the phone for the main screen.
 */
class BackButtonClickListener implements View.OnClickListener {

    private final AITest activity;

    BackButtonClickListener(AITest activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openActivity(activity, MainActivity.class);
    }
}
