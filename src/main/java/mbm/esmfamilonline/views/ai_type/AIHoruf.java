/*
 * Runs a timed screen where each of 31 horuf table rows is shown as a button. Each button's
 * background reflects whether that row's fav is "yes", and its click listener is tied to that row.
 * onCreate keeps the screen on and starts the chronometer. It then reads the names of rows whose
 * fav is "no" for HorufCountdown, and re-reads every row to style and wire the buttons. Back is
 * intercepted with a snackbar, so it does not leave the screen. The base context is wrapped by
 * Calligraphy.
 */
package mbm.esmfamilonline.views.ai_type;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.DatabaseHelper;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AIHoruf extends AppCompatActivity {
    private DatabaseHelper dbHelper;
    SQLiteDatabase db;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Shows a long snackbar anchored to the button_holder layout, with a fixed background color
     * and centered, smaller text in a fixed color.
     */
    public void showSnackbar(String message) {
        Snackbar s = Snackbar.make((LinearLayout) findViewById(R.id.button_holder), message, Snackbar.LENGTH_LONG);
        View snackbarView = s.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#f8c73e"));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextSize(12);
        // Any exception from setting the text alignment is ignored, so the snackbar is still shown
        // with gravity-based centering.
        try {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } catch (Exception ignored) {
        }
        textView.setTextColor(Color.parseColor("#007070"));
        s.show();
    }

    /**
     * super is not called, so Back never finishes the activity; the player only sees a fixed
     * message.
     */
    @Override
    public void onBackPressed() {
        showSnackbar("\u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u0628\u0627\u0632\u06cc \u0627\u0632 \u062f\u06a9\u0645\u0647 \u0628\u0627\u0632\u06af\u0634\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u06a9\u0646\u06cc\u062f");
    }

    public boolean enabled = true;
    public int count = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aihoruf);
        // Keeps the display awake while this window is visible, so the timed round is not
        // interrupted by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final Button start = (Button) findViewById(R.id.begin);
        Chronometer chronometer = (Chronometer) findViewById(R.id.chronometer);

        // The chronometer starts counting at once, and its tick listener is given this activity
        // and the start button.
        chronometer.start();
        chronometer.setOnChronometerTickListener(new ChronometerTickListener(this, start));

        dbHelper = new DatabaseHelper(this);
        // The database is opened for the first query and closed at the end of it. The second query
        // below opens it again.
        db = dbHelper.getReadableDatabase();
        // Only rows whose fav is "no" are read here. Their names become the input to the
        // countdown.
        String sql = "select radif,name,fav from horuf where fav = 'no'";
        Cursor cursor = db.rawQuery(sql, null);

        // The arrays are sized from the cursor's row count, and each row fills the next index. An
        // empty result leaves all three arrays with length 0.
        String[] radif = new String[cursor.getCount()];
        String[] name = new String[cursor.getCount()];
        String[] fav = new String[cursor.getCount()];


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
        // HorufCountdown is built with this activity, the values 10000 and 1000, and only the name
        // array from the query above. It is started before the buttons are styled.
        new HorufCountdown(this, 10000, 1000, name).start();

        // There are 31 buttons, a1 to a31, found by their layout ids. Below, the order in which
        // they are matched to rows is not a1 to a31.
        Button a1 = (Button) findViewById(R.id.a1);
        Button a2 = (Button) findViewById(R.id.a2);
        Button a3 = (Button) findViewById(R.id.a3);
        Button a4 = (Button) findViewById(R.id.a4);
        Button a5 = (Button) findViewById(R.id.a5);
        Button a6 = (Button) findViewById(R.id.a6);
        Button a7 = (Button) findViewById(R.id.a7);
        Button a8 = (Button) findViewById(R.id.a8);
        Button a9 = (Button) findViewById(R.id.a9);
        Button a10 = (Button) findViewById(R.id.a10);
        Button a11 = (Button) findViewById(R.id.a11);
        Button a12 = (Button) findViewById(R.id.a12);
        Button a13 = (Button) findViewById(R.id.a13);
        Button a14 = (Button) findViewById(R.id.a14);
        Button a15 = (Button) findViewById(R.id.a15);
        Button a16 = (Button) findViewById(R.id.a16);
        Button a17 = (Button) findViewById(R.id.a17);
        Button a18 = (Button) findViewById(R.id.a18);
        Button a19 = (Button) findViewById(R.id.a19);
        Button a20 = (Button) findViewById(R.id.a20);
        Button a21 = (Button) findViewById(R.id.a21);
        Button a22 = (Button) findViewById(R.id.a22);
        Button a23 = (Button) findViewById(R.id.a23);
        Button a24 = (Button) findViewById(R.id.a24);
        Button a25 = (Button) findViewById(R.id.a25);
        Button a26 = (Button) findViewById(R.id.a26);
        Button a27 = (Button) findViewById(R.id.a27);
        Button a28 = (Button) findViewById(R.id.a28);
        Button a29 = (Button) findViewById(R.id.a29);
        Button a30 = (Button) findViewById(R.id.a30);
        Button a31 = (Button) findViewById(R.id.a31);

        // A new helper and connection are needed because the first connection was closed after the
        // first query.
        dbHelper = new DatabaseHelper(this);
        db = dbHelper.getReadableDatabase();
        // This query reads every row, favorites included. Index k of fav2 is the k-th row the
        // query returns, since no ORDER BY is given.
        String sql2 = "select radif,name,fav from horuf";
        Cursor cursor2 = db.rawQuery(sql2, null);

        String[] radif2 = new String[cursor2.getCount()];
        String[] name2 = new String[cursor2.getCount()];
        String[] fav2 = new String[cursor2.getCount()];


        // The cursor and database are closed only when at least one row was read.
        if (cursor2.moveToFirst()) {
            int i = 0;
            do {
                radif2[i] = cursor2.getString(0);
                name2[i] = cursor2.getString(1);
                fav2[i] = cursor2.getString(2);
                i++;
            } while (cursor2.moveToNext());
            cursor2.close();
            db.close();
        }
        // The table must return at least 31 rows with non-null fav values. Otherwise an index past
        // the end, or equals on null, throws and onCreate fails. A value of exactly "yes" shows
        // emoji_stylish, and any other value shows buttonhorufheight.
        if (fav2[0].equals("yes")) {
            a1.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a1.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[1].equals("yes")) {
            a2.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a2.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[2].equals("yes")) {
            a3.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a3.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[3].equals("yes")) {
            a4.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a4.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[4].equals("yes")) {
            a5.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a5.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        // From here the row order and button numbering differ. For example, fav2[5] styles a10,
        // fav2[9] styles a6, and fav2[11] styles a15.
        if (fav2[5].equals("yes")) {
            a10.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a10.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[6].equals("yes")) {
            a8.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a8.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[7].equals("yes")) {
            a7.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a7.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[8].equals("yes")) {
            a9.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a9.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[9].equals("yes")) {
            a6.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a6.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[10].equals("yes")) {
            a11.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a11.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[11].equals("yes")) {
            a15.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a15.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[12].equals("yes")) {
            a13.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a13.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[13].equals("yes")) {
            a12.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a12.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[14].equals("yes")) {
            a14.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a14.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[15].equals("yes")) {
            a21.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a21.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[16].equals("yes")) {
            a20.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a20.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[17].equals("yes")) {
            a22.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a22.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[18].equals("yes")) {
            a17.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a17.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[19].equals("yes")) {
            a29.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a29.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[20].equals("yes")) {
            a30.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a30.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[21].equals("yes")) {
            a31.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a31.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[22].equals("yes")) {
            a25.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a25.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[23].equals("yes")) {
            a24.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a24.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[24].equals("yes")) {
            a28.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a28.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[25].equals("yes")) {
            a16.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a16.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[26].equals("yes")) {
            a26.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a26.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[27].equals("yes")) {
            a27.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a27.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[28].equals("yes")) {
            a19.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a19.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[29].equals("yes")) {
            a18.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a18.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        if (fav2[30].equals("yes")) {
            a23.setBackgroundResource(R.drawable.emoji_stylish);
        } else {
            a23.setBackgroundResource(R.drawable.buttonhorufheight);
        }
        // The button styled by fav2[k] always gets HorufToggle(k+1). For example, a10 shows
        // fav2[5] and gets HorufToggle6, while a6 shows fav2[9] and gets HorufToggle10. Keep this
        // pairing when the mapping changes. The same fav2 array object is passed to every
        // listener.
        a1.setOnClickListener(new HorufToggle1(this, fav2));
        a2.setOnClickListener(new HorufToggle2(this, fav2));
        a3.setOnClickListener(new HorufToggle3(this, fav2));
        a4.setOnClickListener(new HorufToggle4(this, fav2));
        a5.setOnClickListener(new HorufToggle5(this, fav2));
        // a6 and a10 swap toggle numbers here, matching their swapped places in the styling block
        // above.
        a6.setOnClickListener(new HorufToggle10(this, fav2));
        a7.setOnClickListener(new HorufToggle8(this, fav2));
        a8.setOnClickListener(new HorufToggle7(this, fav2));
        a9.setOnClickListener(new HorufToggle9(this, fav2));
        a10.setOnClickListener(new HorufToggle6(this, fav2));
        a11.setOnClickListener(new HorufToggle11(this, fav2));
        // a15 takes HorufToggle12 and a12 takes HorufToggle14, because fav2[11] styles a15 and
        // fav2[13] styles a12.
        a15.setOnClickListener(new HorufToggle12(this, fav2));
        a13.setOnClickListener(new HorufToggle13(this, fav2));
        a12.setOnClickListener(new HorufToggle14(this, fav2));
        a14.setOnClickListener(new HorufToggle15(this, fav2));
        a21.setOnClickListener(new HorufToggle16(this, fav2));
        a20.setOnClickListener(new HorufToggle17(this, fav2));
        a22.setOnClickListener(new HorufToggle18(this, fav2));
        a17.setOnClickListener(new HorufToggle19(this, fav2));
        a29.setOnClickListener(new HorufToggle20(this, fav2));
        a30.setOnClickListener(new HorufToggle21(this, fav2));
        a31.setOnClickListener(new HorufToggle22(this, fav2));
        a25.setOnClickListener(new HorufToggle23(this, fav2));
        a24.setOnClickListener(new HorufToggle24(this, fav2));
        a28.setOnClickListener(new HorufToggle25(this, fav2));
        a16.setOnClickListener(new HorufToggle26(this, fav2));
        a26.setOnClickListener(new HorufToggle27(this, fav2));
        a27.setOnClickListener(new HorufToggle28(this, fav2));
        a19.setOnClickListener(new HorufToggle29(this, fav2));
        a18.setOnClickListener(new HorufToggle30(this, fav2));
        a23.setOnClickListener(new HorufToggle31(this, fav2));
    }
}
