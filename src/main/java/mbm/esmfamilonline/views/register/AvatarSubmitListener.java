package mbm.esmfamilonline.views.register;

import android.view.View;

/**
 * The avatar button shows the next avatar, girls then boys.
 */
public class AvatarSubmitListener implements View.OnClickListener {

    private final RegisterActivity activity;

    public AvatarSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.profileFetcher.next("");
    }
}
