/*
 * Screen actions for friend matching: searching players, an incoming invitation, messages, the
 * searching state, and entering a paired game.
 */
package mbm.esmfamilonline.views.friend_connect;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public interface FriendConnectView {
    void showFriends(JsonArray friends);

    void sendFriendRequest(JsonObject user);

    void showMessage(String message);

    void navigateAfterConnect(String username, String src, boolean isLeading);

    void showSearching();
}
