/*
 * Save button handler: trims the name, email and phone fields and passes them, with the activity's
 * current avatarName as it stands, to the presenter's save.
 */
package mbm.esmfamilonline.views.edit;

import android.view.View;

public class ProfileSaveListener implements View.OnClickListener {

    private final EditProfileActivity activity;

    public ProfileSaveListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.save(activity.nameInput.getText().toString().trim(),
                activity.emailInput.getText().toString().trim(),
                activity.phoneInput.getText().toString().trim(), activity.avatarName);
    }
}
