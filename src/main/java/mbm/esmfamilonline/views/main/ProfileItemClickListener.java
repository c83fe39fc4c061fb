/*
 * Sends a click on the profile item to EditProfileActivity, the same screen the profile card
 * opens, after closing the drawer.
 */
package mbm.esmfamilonline.views.main;

import mbm.esmfamilonline.views.edit.EditProfileActivity;

public class ProfileItemClickListener extends ScreenClickListener {

    public ProfileItemClickListener(MainActivity activity) {
        super(activity, EditProfileActivity.class);
    }
}
