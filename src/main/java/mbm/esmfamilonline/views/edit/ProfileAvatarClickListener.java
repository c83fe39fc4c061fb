/*
 * Each tap calls the activity's profileLoader.next with an empty string; the listener itself keeps
 * no state.
 */
package mbm.esmfamilonline.views.edit;

import android.view.View;

/**
 * Shows the next avatar, girls then boys.
 */
public class ProfileAvatarClickListener implements View.OnClickListener {

    private final EditProfileActivity activity;

    public ProfileAvatarClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.profileLoader.next("");
    }
}
