/*
 * Handles a refused invitation by showing the server's message and then putting the screen back
 * into its searching state, so the player can pick again.
 */
package mbm.esmfamilonline.views.friend_connect;

import mbm.esmfamilonline.utils.helpers.FriendRequestSender;

/** The invitation could not be accepted: the search goes on. */
public class FriendRequestFailureCallback implements FriendRequestSender.FailureCallback {

    private final FriendConnectActivity activity;

    public FriendRequestFailureCallback(FriendConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefused(String message) {
        activity.showMessage(message);
        activity.showSearching();
    }
}
