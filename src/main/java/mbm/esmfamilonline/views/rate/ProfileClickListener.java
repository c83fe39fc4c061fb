/*
 * On the leaderboard screen, a click on the profile label starts EditProfileActivity on top of
 * RateActivity.
 */
package mbm.esmfamilonline.views.rate;

import android.content.Intent;
import android.view.View;

import mbm.esmfamilonline.views.edit.EditProfileActivity;

/**
 * The profile label opens the player's profile for editing.
 */
public class ProfileClickListener implements View.OnClickListener {

    private final RateActivity activity;

    public ProfileClickListener(RateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // RateActivity is not finished, so Back from the profile screen returns to the
        // leaderboard.
        activity.startActivity(new Intent(activity, EditProfileActivity.class));
    }
}
