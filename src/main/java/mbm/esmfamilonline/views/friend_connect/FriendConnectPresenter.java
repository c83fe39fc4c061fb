package mbm.esmfamilonline.views.friend_connect;

import android.content.Context;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import mbm.esmfamilonline.utils.AvatarNameResolver;
import mbm.esmfamilonline.utils.GameConstants;
import mbm.esmfamilonline.utils.helpers.ServerRequest;

/**
 * Finding a friend: lists the players searching, invites the one picked, and pairs this player
 * when an invitation is accepted on either side.
 */
public class FriendConnectPresenter {

    private final Context context;
    private final FriendConnectView view;
    private boolean stopped;

    public FriendConnectPresenter(Context context, FriendConnectView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Asks for the players searching, an invitation to this player or its new game. The screen
     * passes three nulls; nothing gives them a meaning, so they are not used.
     */
    public void startSearch(Object first, Object second, Object third) {
        if (stopped) {
            return;
        }
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                if (stopped) {
                    return;
                }
                if (reply.has("game")) {
                    onPaired(reply.getAsJsonObject("game"), "friends");
                    return;
                }
                view.showFriends(reply.getAsJsonArray("friends"));
                if (reply.has("invite")) {
                    view.sendFriendRequest(reply.getAsJsonObject("invite"));
                }
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        }.post("friends", new RequestParams());
    }

    /** Invites the player of that username; its acceptance comes with a later search. */
    void invite(String username) {
        RequestParams params = new RequestParams();
        params.put("friend", username);
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
                view.showSearching();
            }
        }.post("invite", params);
    }

    /** A new game with the opponent the server paired this player with. */
    void onPaired(JsonObject pairing, String src) {
        if (stopped) {
            return;
        }
        AvatarNameResolver me = new AvatarNameResolver(context);
        GameConstants.newGame(pairing.get("seat").getAsInt() == 2, me.getName(), me.getAvatarName(),
                pairing.get("name").getAsString(), pairing.get("avatar").getAsString());
        view.navigateAfterConnect(pairing.get("username").getAsString(), src, !GameConstants.isOpponentTurn());
    }

    public void stop() {
        stopped = true;
    }
}
