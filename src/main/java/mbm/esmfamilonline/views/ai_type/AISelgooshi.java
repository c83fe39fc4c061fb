/*
 * Runs a timed screen. On creation it shows the score label in Persian digits, reads the names of
 * horuf rows whose fav is "no", and starts a RandomCountdown with those names and a random
 * duration. Back is intercepted with a styled snackbar instead of closing the activity. The base
 * context is wrapped by Calligraphy.
 */
package mbm.esmfamilonline.views.ai_type;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.DatabaseHelper;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AISelgooshi extends AppCompatActivity {
    private DatabaseHelper dbHelper;
    SQLiteDatabase db;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Replaces each ASCII digit d with code point 06F0 plus d; other characters are left
     * unchanged. For example, "12" becomes U+06F1 U+06F2. Each pattern is a single digit, so the
     * regex matches it literally.
     */
    public String toPersianDigits(String input) {
        return input.replaceAll("0", "\u06f0")
                .replaceAll("1", "\u06f1")
                .replaceAll("2", "\u06f2")
                .replaceAll("3", "\u06f3")
                .replaceAll("4", "\u06f4")
                .replaceAll("5", "\u06f5")
                .replaceAll("6", "\u06f6")
                .replaceAll("7", "\u06f7")
                .replaceAll("8", "\u06f8")
                .replaceAll("9", "\u06f9");
    }

    public void showSnackbar(String message) {
        // The snackbar is anchored to selgooshiLayout and styled the same way as the one in
        // AIHoruf.
        Snackbar s = Snackbar.make((RelativeLayout) findViewById(R.id.selgooshiLayout), message, Snackbar.LENGTH_LONG);
        View snackbarView = s.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#f8c73e"));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextSize(12);
        try {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } catch (Exception ignored) {
        }
        textView.setTextColor(Color.parseColor("#007070"));
        s.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back shows the message and the activity stays open.
        showSnackbar("\u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u0628\u0627\u0632\u06cc \u0627\u0632 \u062f\u06a9\u0645\u0647 \u0628\u0627\u0632\u06af\u0634\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u06a9\u0646\u06cc\u062f");
    }

    /**
     * Created when the activity is constructed, so it is bound to that thread's looper.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aiselgooshi);
        final TextView scoreText = (TextView) findViewById(R.id.score);
        final TextView mSelgooshiCounter = (TextView) findViewById(R.id.selgooshi_counter);
        // Converts whatever digits the layout's initial score text holds, in place.
        scoreText.setText(toPersianDigits(scoreText.getText().toString()));

        dbHelper = new DatabaseHelper(this);
        db = dbHelper.getReadableDatabase();
        String sql = "select radif,name,fav from horuf where fav = 'no'";
        Cursor cursor = db.rawQuery(sql, null);

        String[] radif = new String[cursor.getCount()];
        String[] name = new String[cursor.getCount()];
        String[] fav = new String[cursor.getCount()];


        // Each row fills the next index of the arrays. An empty result skips the loop and passes a
        // name array of length 0.
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                radif[i] = cursor.getString(0);
                name[i] = cursor.getString(1);
                fav[i] = cursor.getString(2);
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // random duration between 1500 and 5000 ms
        new RandomCountdown(this, (int) (Math.random() * 3501) + 1500, 1000, name).start();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private long startTime = 0L;
    long lastTick = 0;
    long pausedAt = 0;
    long totalTime = 0;
}
