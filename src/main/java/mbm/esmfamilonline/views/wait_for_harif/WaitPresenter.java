/*
 * Polls the server's state endpoint until it reports a non-empty letter. It then stores that
 * letter in GameConstants and tells the view to open the writing screen. Each reply, whether
 * success or error, schedules the next request one second later through the Handler, so a new
 * request waits for the previous reply. start begins polling and stop ends it. The stopped flag
 * also makes replies that arrive after stop be ignored.
 */
package mbm.esmfamilonline.views.wait_for_harif;

import android.content.Context;
import android.os.Handler;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import mbm.esmfamilonline.utils.GameConstants;
import mbm.esmfamilonline.utils.helpers.ServerRequest;

/**
 * Asks the server's state every second until the opponent's letter is known, then opens the
 * writing with it.
 */
public class WaitPresenter {

    private static final long POLL_MILLIS = 1000;

    private final Context context;
    private final WaitView view;
    /**
     * new Handler() binds to the Looper of the thread that builds the presenter, so scheduled
     * polls run on that thread.
     */
    private final Handler handler = new Handler();
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            askState();
        }
    };
    /**
     * It is never set back to false, so after stop a later start sends one request whose reply is
     * ignored.
     */
    private boolean stopped;

    public WaitPresenter(Context context, WaitView view) {
        this.context = context;
        this.view = view;
    }

    public void start() {
        askState();
    }

    /** Safe to call more than once. */
    public void stop() {
        stopped = true;
        // Removes any poll still queued; a request already sent is handled by the stopped check in
        // its reply.
        handler.removeCallbacks(poll);
    }

    private void askState() {
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                if (stopped) {
                    return;
                }
                String letter = reply.get("letter").getAsString();
                // An empty letter means the opponent's letter is not known yet, so the next
                // request is sent POLL_MILLIS (1000 ms) later.
                if (letter.isEmpty()) {
                    handler.postDelayed(poll, POLL_MILLIS);
                } else {
                    GameConstants.setLetter(letter);
                    view.navigateToWriting();
                }
            }

            @Override
            public void onError(String message) {
                if (!stopped) {
                    view.showMessage(message);
                    // Errors retry after the same one-second delay, so a failure that lasts shows
                    // a message about once a second.
                    handler.postDelayed(poll, POLL_MILLIS);
                }
            }
        }.post("state", new RequestParams());
    }
}
