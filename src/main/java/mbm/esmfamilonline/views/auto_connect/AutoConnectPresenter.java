/*
 * Polls the server's match endpoint once a second until it answers found, then records the new
 * game in GameConstants and hands the opponent to the view. start shows the first shuffle step and
 * sends the first request; each reply other than found reschedules poll. stop sets the flag every
 * reply checks and removes any pending poll.
 */
package mbm.esmfamilonline.views.auto_connect;

import android.content.Context;
import android.os.Handler;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import mbm.esmfamilonline.utils.AvatarNameResolver;
import mbm.esmfamilonline.utils.GameConstants;
import mbm.esmfamilonline.utils.helpers.ServerRequest;

/**
 * Random match-making: shuffles the cards and asks the server's match every second until another
 * player is waiting, then shows the opponent's card.
 */
public class AutoConnectPresenter {

    private static final long POLL_MILLIS = 1000;

    private final Context context;
    private final AutoConnectView view;
    private final Handler handler = new Handler();
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            match();
        }
    };
    private boolean stopped;

    public AutoConnectPresenter(Context context, AutoConnectView view) {
        this.context = context;
        this.view = view;
    }

    public void start() {
        view.tick();
        match();
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacks(poll);
    }

    private void match() {
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                // A reply arriving after stop is dropped, so a closed screen neither reschedules
                // nor shows a card.
                if (stopped) {
                    return;
                }
                if (!reply.get("status").getAsString().equals("found")) {
                    handler.postDelayed(poll, POLL_MILLIS);
                    return;
                }
                AvatarNameResolver me = new AvatarNameResolver(context);
                // Seat 2 marks this player as the second user; own name and avatar come from
                // AvatarNameResolver.
                GameConstants.newGame(reply.get("seat").getAsInt() == 2, me.getName(), me.getAvatarName(),
                        reply.get("name").getAsString(), reply.get("avatar").getAsString());
                view.stopTimer();
                // The first seat picks the first letter: the card's countdown opens the round
                view.showCard(reply.get("name").getAsString(), reply.get("avatar").getAsString(), GameConstants.isSecondUser());
            }

            @Override
            public void onError(String message) {
                // Errors after stop stay silent; an error never reschedules, so polling ends at
                // the first failure.
                if (!stopped) {
                    view.stopTimer();
                    view.showMessage(message);
                }
            }
        }.post("match", new RequestParams());
    }
}
