/*
 * When this button is clicked, it asks RegisterActivity's ProfileFetcher for the next avatar of
 * the "girl" kind.
 */
package mbm.esmfamilonline.views.register;

import android.view.View;

/**
 * The girl button shows the next girl avatar.
 */
public class RegisterButtonListener implements View.OnClickListener {

    private final RegisterActivity activity;

    public RegisterButtonListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.profileFetcher.next("girl");
    }
}
