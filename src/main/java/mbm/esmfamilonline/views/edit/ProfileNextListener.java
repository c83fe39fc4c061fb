package mbm.esmfamilonline.views.edit;

import android.view.View;

import mbm.esmfamilonline.R;

/**
 * Moves from the name and avatar to the e-mail and phone; an empty name is refused here, where it
 * can still be typed.
 */
public class ProfileNextListener implements View.OnClickListener {

    private final EditProfileActivity activity;

    public ProfileNextListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.nameInput.getText().toString().trim().isEmpty()) {
            activity.showMessage(activity.getString(R.string.enter_name));
            return;
        }
        activity.firstLayout.setVisibility(View.GONE);
        activity.secondLayout.setVisibility(View.VISIBLE);
    }
}
