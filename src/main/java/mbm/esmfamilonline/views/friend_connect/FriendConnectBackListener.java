package mbm.esmfamilonline.views.friend_connect;

import android.view.View;

/** The back arrow stops the search and leaves, as back does. */
public class FriendConnectBackListener implements View.OnClickListener {

    private final FriendConnectActivity activity;

    public FriendConnectBackListener(FriendConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
