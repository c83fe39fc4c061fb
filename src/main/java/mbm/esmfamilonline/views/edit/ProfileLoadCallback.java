/*
 * Stores the given avatar name in the activity's avatarName for saving, and shows the drawable of
 * the app's package that has that same name.
 */
package mbm.esmfamilonline.views.edit;

import mbm.esmfamilonline.utils.ui.ProfileFetcher;

/**
 * Makes the chosen avatar the one to save, and shows it.
 */
public class ProfileLoadCallback implements ProfileFetcher.Callback {

    private final EditProfileActivity activity;

    public ProfileLoadCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvatar(String avatar) {
        activity.avatarName = avatar;
        activity.avatarImage.setImageResource(activity.getResources().getIdentifier(avatar, "drawable", activity.getPackageName()));
    }
}
