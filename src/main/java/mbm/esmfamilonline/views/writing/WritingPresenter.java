package mbm.esmfamilonline.views.writing;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.DatabaseHelper;
import mbm.esmfamilonline.utils.GameConstants;
import mbm.esmfamilonline.utils.helpers.ServerRequest;

/**
 * The round's writing: the leader stops it (the stop card or the action button), the other player
 * learns it from the server's state; then the answers are sent and the comparison opens. A field
 * can be copied from the opponent (5 coins) or filled with a word of the local list (10 coins).
 */
public class WritingPresenter {

    static final String[] CATEGORIES = {"name", "shohrat", "qaza", "mive", "heyvan", "shahr", "keshvar",
            "gol", "lebas", "mashin", "rang"};
    private static final int COPY_COST = 5;
    private static final int WORD_COST = 10;
    private static final long POLL_MILLIS = 1000;

    private final Context context;
    private final WritingView view;
    private final SharedPreferences prefs;
    private final Handler handler = new Handler();
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            askState();
        }
    };
    private boolean sending;

    public WritingPresenter(Context context, WritingView view) {
        this.context = context;
        this.view = view;
        prefs = context.getSharedPreferences("Prefs", 0);
    }

    public void bindButton(Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
            }
        });
    }

    public void start() {
        handler.postDelayed(poll, POLL_MILLIS);
    }

    public void release() {
        handler.removeCallbacks(poll);
    }

    /** The leader ends the writing for both. */
    void stop() {
        send(true);
    }

    private void askState() {
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                if (reply.get("stopped").getAsBoolean()) {
                    send(false);
                } else {
                    handler.postDelayed(poll, POLL_MILLIS);
                }
            }

            @Override
            public void onError(String message) {
                handler.postDelayed(poll, POLL_MILLIS);
            }
        }.post("state", new RequestParams());
    }

    private void send(final boolean stop) {
        if (sending) {
            return;
        }
        sending = true;
        RequestParams params = new RequestParams();
        for (Map.Entry<String, JsonElement> entry : view.collectEntries().entrySet()) {
            params.put(entry.getKey(), entry.getValue().getAsString());
        }
        params.put("stop", stop ? "1" : "0");
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                view.openCompare();
            }

            @Override
            public void onError(String message) {
                sending = false;
                view.speak(message);
                if (!stop) {
                    handler.postDelayed(poll, POLL_MILLIS);
                }
            }
        }.post("write", params);
    }

    private boolean spend(int coins) {
        int seke = prefs.getInt("seke", 0);
        if (seke < coins) {
            view.speak(context.getString(R.string.not_enough_coins));
            return false;
        }
        prefs.edit().putInt("seke", seke - coins).apply();
        return true;
    }

    /** Copies the row's answer from the opponent: the field is sent as the blank marker. */
    void copy(int row, EditText input, ImageView trigger) {
        if (spend(COPY_COST)) {
            view.lockField(CATEGORIES[row], input, trigger);
        }
    }

    /** Fills the row with a word of the round's letter from the local word list. */
    void fillWord(int row, EditText input, ImageView trigger) {
        List<String> words = new ArrayList<>();
        SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("select " + CATEGORIES[row] + " from " + GameConstants.currentLetter, null);
        // a column's words end at its first "-"
        while (cursor.moveToNext() && !cursor.getString(0).equals("-")) {
            words.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        if (words.isEmpty()) {
            view.speak(context.getString(R.string.no_word_found));
        } else if (spend(WORD_COST)) {
            view.fillField(CATEGORIES[row], input, trigger, words.get(new Random().nextInt(words.size())));
        }
    }
}
