package mbm.esmfamilonline.views.edit;

import android.view.View;

/**
 * Moves from the name and avatar to the e-mail and phone.
 */
public class ProfileNextListener implements View.OnClickListener {

    private final EditProfileActivity activity;

    public ProfileNextListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.firstLayout.setVisibility(View.GONE);
        activity.secondLayout.setVisibility(View.VISIBLE);
    }
}
