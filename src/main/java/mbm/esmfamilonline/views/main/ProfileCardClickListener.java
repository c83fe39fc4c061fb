/*
 * Sends a click on the profile card to EditProfileActivity through ScreenClickListener, which
 * closes the drawer first.
 */
package mbm.esmfamilonline.views.main;

import mbm.esmfamilonline.views.edit.EditProfileActivity;

public class ProfileCardClickListener extends ScreenClickListener {

    public ProfileCardClickListener(MainActivity activity) {
        super(activity, EditProfileActivity.class);
    }
}
