package mbm.esmfamilonline.views.compare;

import android.content.Context;
import android.os.Handler;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import mbm.esmfamilonline.utils.GameConstants;
import mbm.esmfamilonline.utils.helpers.ServerRequest;

/**
 * The round's comparison: fetched once both players' answers are in, its sums added to the
 * players' points; then on to the next round or the end of the game, as the server says.
 */
public class ComparePresenter {

    private static final long POLL_MILLIS = 1000;

    private final Context context;
    private final CompareView view;
    private final Handler handler = new Handler();
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            start();
        }
    };

    public ComparePresenter(Context context, CompareView view) {
        this.context = context;
        this.view = view;
    }

    public void start() {
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                if (!reply.get("ready").getAsBoolean()) {
                    handler.postDelayed(poll, POLL_MILLIS);
                    return;
                }
                JsonObject header = reply.getAsJsonObject("header");
                boolean second = GameConstants.isSecondUser();
                GameConstants.addPoints(header.get(second ? "user2rate" : "user1rate").getAsInt(),
                        header.get(second ? "user1rate" : "user2rate").getAsInt());
                view.bindRows(reply);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        }.post("compare", new RequestParams());
    }

    /** Confirms the comparison (or, with exit, leaves the game). */
    void next(boolean exit) {
        RequestParams params = new RequestParams();
        params.put("exit", exit ? "1" : "0");
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                // only once the server takes it: a refused confirmation keeps the comparison waiting
                handler.removeCallbacks(poll);
                GameConstants.setLeading(reply.get("leading").getAsBoolean());
                if (reply.get("over").getAsBoolean()) {
                    view.openEndGame();
                } else {
                    view.openNextScreen();
                }
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        }.post("next", params);
    }
}
