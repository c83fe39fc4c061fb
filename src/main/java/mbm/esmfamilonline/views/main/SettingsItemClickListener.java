/*
 * The settings item closes the drawer and opens EditProfileActivity, the same screen the profile
 * card and profile item open.
 */
package mbm.esmfamilonline.views.main;

import mbm.esmfamilonline.views.edit.EditProfileActivity;

public class SettingsItemClickListener extends ScreenClickListener {

    public SettingsItemClickListener(MainActivity activity) {
        super(activity, EditProfileActivity.class);
    }
}
