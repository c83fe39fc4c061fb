/*
 * Passes an accepted invitation's pairing to the presenter's onPaired with source "accept", which
 * starts the game and leaves unless the search was stopped.
 */
package mbm.esmfamilonline.views.friend_connect;

import com.google.gson.JsonObject;

import mbm.esmfamilonline.utils.helpers.FriendRequestSender;

/** The invitation was accepted: the two players are paired. */
public class FriendRequestSuccessCallback implements FriendRequestSender.SuccessCallback {

    private final FriendConnectActivity activity;

    public FriendRequestSuccessCallback(FriendConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaired(JsonObject pairing) {
        activity.presenter.onPaired(pairing, "accept");
    }
}
