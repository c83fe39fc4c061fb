/*
 * Receives each avatar key from ProfileFetcher and stores it as the key that registration sends.
 * It then shows the drawable resource that has the same name.
 */
package mbm.esmfamilonline.views.register;

import mbm.esmfamilonline.utils.ui.ProfileFetcher;

/**
 * Makes the chosen avatar the one to register, and shows it.
 */
public class ProfileCallback implements ProfileFetcher.Callback {

    private final RegisterActivity activity;

    public ProfileCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvatar(String avatar) {
        activity.defaultAvatarKey = avatar;
        // getIdentifier returns 0 when no drawable has that name.
        activity.avatarImage.setImageResource(activity.getResources().getIdentifier(avatar, "drawable", activity.getPackageName()));
    }
}
