/*
 * Skip button handler: goes straight to the main screen through the activity, and nothing from the
 * form is saved.
 */
package mbm.esmfamilonline.views.edit;

import android.view.View;

public class ProfileSkipListener implements View.OnClickListener {

    private final EditProfileActivity activity;

    public ProfileSkipListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigateToMain();
    }
}
