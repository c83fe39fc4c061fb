/*
 * Posts one empty request to "result". On reply it adds this player's won coins to the local Prefs
 * purse and then passes the full reply to the view, while a failure only shows its message.
 */
package mbm.esmfamilonline.views.end_game;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import mbm.esmfamilonline.utils.GameConstants;
import mbm.esmfamilonline.utils.helpers.ServerRequest;

/**
 * The game's result: both players' rates and the coins this player won, which are added to its
 * coins.
 */
public class EndGamePresenter {

    private final Context context;
    private final EndGameView view;

    public EndGamePresenter(Context context, EndGameView view) {
        this.context = context;
        this.view = view;
    }

    public void requestResult() {
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                SharedPreferences prefs = context.getSharedPreferences("Prefs", 0);
                // The seat picks the key: user1seke for the first user, else user2seke.
                int won = reply.get(GameConstants.isFirstUser() ? "user1seke" : "user2seke").getAsInt();
                // An unset purse counts as 0, so 30 stored plus 12 won saves 42.
                prefs.edit().putInt("seke", prefs.getInt("seke", 0) + won).apply();
                view.showScores(reply);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        }.post("result", new RequestParams());
    }
}
