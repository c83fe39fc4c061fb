/*
 * Plays one round against an automatic opponent, with two answer sheets. On creation it reads the
 * chosen letter and the level from the "Prefs" shared preferences. It then loads word lists for
 * that letter from two SQLite databases and fills the second column of text fields with random
 * picks from the first database, within a time budget. The first column is filled from the
 * player's answers carried in the intent extras, and any answer of exactly fifteen spaces is
 * replaced by the generated one. sendAiRequest then shows a loading dialog and posts both columns
 * and the letter key to the URL stored under "ai_compare". The Back key is intercepted with a
 * snackbar message, and the letter button shows the glyph for the chosen key.
 */
package mbm.esmfamilonline.views.ai_type;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.DatabaseHelper;
import mbm.esmfamilonline.utils.PrimaryDatabaseHelper;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Keeps both answer sheets in fields, so onCreate can fill them and sendAiRequest can read them
 * afterwards. Fields ending in 1 hold the player's answers and fields ending in 2 hold the
 * generated ones.
 */
public class AITest extends AppCompatActivity {
    /**
     * Generated sheet, one field per category column; onCreate fills each one only while
     * remainingTime allows and only when the random index lands inside the list.
     */
    EditText name2, famil2, qaza2, mive2, heyvan2, shahr2, keshvar2, gol2, lebas2, mashin2, rang2;
    /**
     * Player sheet, set from the intent extras in onCreate and posted as the parameters ending in
     * 1.
     */
    EditText name1, famil1, qaza1, mive1, heyvan1, shahr1, keshvar1, gol1, lebas1, mashin1, rang1;
    /**
     * Bound in pairs to the layout's A and B labels for categories 1 to 11.
     */
    TextView label1, label2, label3, label4, label5, label6, label7, label8, label9, label10, label11, label12, label13,
            label14, label15, label16, label17, label18, label19, label20, label21, label22;
    /**
     * Its text is set at the end of onCreate from the harf preference key.
     */
    public Button harfButton;
    public boolean enabled = true;

    /**
     * Time budget for the generated sheet. onCreate sets it to 240 minus the intent's "time"
     * extra, then subtracts a fixed cost for each category it tries. It stops trying once the
     * budget is no longer above the level's threshold.
     */
    public int remainingTime = 0;

    /**
     * Opened with getReadableDatabase, queried once and closed within onCreate, so afterwards this
     * field refers to a closed database.
     */
    private PrimaryDatabaseHelper primaryDbHelper;
    SQLiteDatabase primaryDb;

    /**
     * Like the primary pair, opened, queried once and closed within onCreate.
     */
    DatabaseHelper secondaryDbHelper;
    SQLiteDatabase secondaryDb;
    /**
     * Holds the latest dialog made by showLoadingDialog; each call replaces the reference with a
     * new dialog.
     */
    Dialog loadingDialog;

    /**
     * Builds a fresh title-less dialog from the loading_dialog layout and shows it. Because
     * setCancelable(false) is set, neither Back nor an outside touch closes it, so it stays up
     * until code dismisses it.
     */
    private void showLoadingDialog(boolean state) {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    String[] buffer1 = new String[11];
    String[] buffer2 = new String[11];

    /**
     * Posts all eleven fields of both sheets as form parameters, plus the harf letter key, to the
     * URL stored in the ai_compare preference. It shows the loading dialog first and hands the
     * activity, the preferences and an editor over them to AiCompareResponseHandler. The text
     * fields are read at call time, so this must run after onCreate has filled both sheets.
     */
    public void sendAiRequest() {
        // Uses the same preferences file that onCreate reads the letter and level from.
        SharedPreferences preferences = getSharedPreferences("Prefs", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = preferences.edit();
        showLoadingDialog(true);

        // A new client is made on every call.
        AsyncHttpClient sender = new AsyncHttpClient();

        RequestParams params = new RequestParams();

        // Player column; each parameter name matches its field name.
        params.put("name1", name1.getText().toString());
        params.put("famil1", famil1.getText().toString());
        params.put("qaza1", qaza1.getText().toString());
        params.put("mive1", mive1.getText().toString());
        params.put("heyvan1", heyvan1.getText().toString());
        params.put("shahr1", shahr1.getText().toString());
        params.put("keshvar1", keshvar1.getText().toString());
        params.put("gol1", gol1.getText().toString());
        params.put("lebas1", lebas1.getText().toString());
        params.put("mashin1", mashin1.getText().toString());
        params.put("rang1", rang1.getText().toString());

        // Generated column, read exactly as the budget-limited filling in onCreate left it.
        params.put("name2", name2.getText().toString());
        params.put("famil2", famil2.getText().toString());
        params.put("qaza2", qaza2.getText().toString());
        params.put("mive2", mive2.getText().toString());
        params.put("heyvan2", heyvan2.getText().toString());
        params.put("shahr2", shahr2.getText().toString());
        params.put("keshvar2", keshvar2.getText().toString());
        params.put("gol2", gol2.getText().toString());
        params.put("lebas2", lebas2.getText().toString());
        params.put("mashin2", mashin2.getText().toString());
        params.put("rang2", rang2.getText().toString());

        // Uses the same "re" default as onCreate uses for the table name, so the letter sent
        // matches the table the words were drawn from.
        params.put("harf", preferences.getString("harf", "re"));
        // AsyncHttpClient sends the request in the background, so this method returns before any
        // response arrives; the handler's callbacks run later.
        sender.post(preferences.getString("ai_compare", ""), params,
                new AiCompareResponseHandler(this, preferences, prefsEditor));
    }

    /**
     * Returns a value from min to max, both ends included. For example, randomIndex(0, 4) gives
     * range 5 and a result from 0 to 4. If max is below min, range is 0 or less and the result is
     * always min.
     */
    public int randomIndex(int min, int max) {
        int range = (max - min) + 1;
        // Math.random() lies in [0, 1), so the product stays below range and the cast truncates
        // toward zero. With range 5, a draw of 0.93 gives 4.65 and index 4.
        int index = (int) (Math.random() * range);
        return min + index;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to the views this
        // activity inflates. This happens before onCreate sets the layout.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Replaces each ASCII digit with its Persian counterpart, one digit at a time. As a regex,
     * each single digit matches only itself, and all other characters pass through unchanged.
     * Example: "240" becomes "۲۴۰".
     */
    public String toPersianDigits(String input) {
        input = input.replaceAll("0", "۰");
        input = input.replaceAll("1", "۱");
        input = input.replaceAll("2", "۲");
        input = input.replaceAll("3", "۳");
        input = input.replaceAll("4", "۴");
        input = input.replaceAll("5", "۵");
        input = input.replaceAll("6", "۶");
        input = input.replaceAll("7", "۷");
        input = input.replaceAll("8", "۸");
        input = input.replaceAll("9", "۹");
        return input;
    }

    /**
     * Shows a long snackbar anchored to the linear_main layout. It is restyled with fixed
     * background and text colors and centered 12sp text.
     */
    public void showMessage(String text) {
        LinearLayout linearLayout = findViewById(R.id.linear_main);

        Snackbar snackbar = Snackbar.make(linearLayout, text, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(Color.parseColor("#f8c73e"));
        // Reaches the snackbar's own text view through the support library's snackbar_text id so
        // its look can be changed.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Change the font size
        textView.setTextSize(12);
        // Any exception from setTextAlignment is swallowed. The snackbar is then still shown,
        // centered by the gravity set above.
        try {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } catch (Exception ex) {
        }
        textView.setTextColor(Color.parseColor("#007070"));

        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so Back never leaves this screen; it only shows a fixed message in
        // a snackbar.
        showMessage("تا پایان بازی از دکمه بازگشت استفاده نکنید");
    }

    /**
     * The lint annotation silences minimum-API warnings for calls inside this method.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_test);
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        LinearLayout linearLayout = findViewById(R.id.linear_main);

        // Making the root layout focusable in touch mode and focusing it keeps the first focus off
        // the text fields.
        linearLayout.setFocusableInTouchMode(true);
        linearLayout.requestFocus();

        // The generated sheet must be bound before the filling code below calls setText on it.
        name2 = findViewById(R.id.name2);
        famil2 = findViewById(R.id.famil2);
        qaza2 = findViewById(R.id.qaza2);
        mive2 = findViewById(R.id.mive2);
        heyvan2 = findViewById(R.id.heyvan2);
        shahr2 = findViewById(R.id.shahr2);
        keshvar2 = findViewById(R.id.keshvar2);
        gol2 = findViewById(R.id.gol2);
        lebas2 = findViewById(R.id.lebas2);
        mashin2 = findViewById(R.id.mashin2);
        rang2 = findViewById(R.id.rang2);

        name1 = findViewById(R.id.name1);
        famil1 = findViewById(R.id.famil1);
        qaza1 = findViewById(R.id.qaza1);
        mive1 = findViewById(R.id.mive1);
        heyvan1 = findViewById(R.id.heyvan1);
        shahr1 = findViewById(R.id.shahr1);
        keshvar1 = findViewById(R.id.keshvar1);
        gol1 = findViewById(R.id.gol1);
        lebas1 = findViewById(R.id.lebas1);
        mashin1 = findViewById(R.id.mashin1);
        rang1 = findViewById(R.id.rang1);

        // Labels pair with ids in order: odd-numbered labels take the A id and even-numbered
        // labels the B id of the same category. For example, label3 is label2A and label4 is
        // label2B.
        label1 = findViewById(R.id.label1A);
        label2 = findViewById(R.id.label1B);
        label3 = findViewById(R.id.label2A);
        label4 = findViewById(R.id.label2B);
        label5 = findViewById(R.id.label3A);
        label6 = findViewById(R.id.label3B);
        label7 = findViewById(R.id.label4A);
        label8 = findViewById(R.id.label4B);
        label9 = findViewById(R.id.label5A);
        label10 = findViewById(R.id.label5B);
        label11 = findViewById(R.id.label6A);
        label12 = findViewById(R.id.label6B);
        label13 = findViewById(R.id.label7A);
        label14 = findViewById(R.id.label7B);
        label15 = findViewById(R.id.label8A);
        label16 = findViewById(R.id.label8B);
        label17 = findViewById(R.id.label9A);
        label18 = findViewById(R.id.label9B);
        label19 = findViewById(R.id.label10A);
        label20 = findViewById(R.id.label10B);

        label21 = findViewById(R.id.label11A);
        label22 = findViewById(R.id.label11B);

        SharedPreferences preferences = getSharedPreferences("Prefs", MODE_PRIVATE);
        preferences.edit();

        // The letter key also serves as the table name in both word-list queries below.
        String harf = preferences.getString("harf", "re");
        // getInt returns 0 when the extras carry no "time" key, which gives the full budget of
        // 240.
        remainingTime = getIntent().getExtras().getInt("time");

        // Turns the elapsed value into the remaining budget. A time of 200 leaves 40, and a time
        // of 0 leaves 240. A time above 240 gives a negative budget, which fills no generated
        // field.
        remainingTime = 240 - remainingTime;

        // load the word lists of the first database
        primaryDbHelper = new PrimaryDatabaseHelper(this);
        primaryDb = primaryDbHelper.getReadableDatabase();
        // Reads the eleven category columns in a fixed order. Column 1 is shohrat, yet it feeds
        // the famil field. Each row fills the same index in all eleven arrays.
        Cursor cursor1 = primaryDb.rawQuery("select name,shohrat,qaza,mive,heyvan,shahr,keshvar,gol,lebas,mashin,rang from " + harf, null);
        // Each array is sized by the cursor's row count, so cc ends equal to that count.
        String[] name = new String[cursor1.getCount()];
        String[] shohrat = new String[cursor1.getCount()];
        String[] qaza = new String[cursor1.getCount()];
        String[] mive = new String[cursor1.getCount()];
        String[] heyvan = new String[cursor1.getCount()];
        String[] shahr = new String[cursor1.getCount()];
        String[] keshvar = new String[cursor1.getCount()];
        String[] gol = new String[cursor1.getCount()];
        String[] lebas = new String[cursor1.getCount()];
        String[] mashin = new String[cursor1.getCount()];
        String[] rang = new String[cursor1.getCount()];

        int cc = 0;
        // moveToFirst returns false on an empty table, which leaves cc at 0 and every list empty.
        if (cursor1.moveToFirst()) {
            do {
                name[cc] = (cursor1.getString(0));
                shohrat[cc] = (cursor1.getString(1));
                qaza[cc] = (cursor1.getString(2));
                mive[cc] = (cursor1.getString(3));
                heyvan[cc] = (cursor1.getString(4));
                shahr[cc] = (cursor1.getString(5));
                keshvar[cc] = (cursor1.getString(6));
                gol[cc] = (cursor1.getString(7));
                lebas[cc] = (cursor1.getString(8));
                mashin[cc] = (cursor1.getString(9));
                rang[cc] = (cursor1.getString(10));
                cc++;
            } while (cursor1.moveToNext());
        }
        // The cursor and database are closed right after reading, since the rest of onCreate works
        // only on the arrays.
        cursor1.close();
        primaryDb.close();

        // each list keeps only the entries before its first "-"
        int nameCount = 0;
        while (nameCount < cc && !name[nameCount].equals("-")) nameCount++;
        // Example: a column of {"x", "y", "-", "z"} with cc 4 gives nameCount 2 and the list {"x",
        // "y"}. With no "-" at all, all cc entries are kept.
        String[] nameFiltered = new String[nameCount];
        for (int i = 0; i < nameCount; i++) {
            nameFiltered[i] = name[i];
        }

        // Trims the shohrat column, and the result is used for famil2 below.
        int familCount = 0;
        while (familCount < cc && !shohrat[familCount].equals("-")) familCount++;
        String[] familFiltered = new String[familCount];
        for (int i = 0; i < familCount; i++) {
            familFiltered[i] = shohrat[i];
        }

        int qazaCount = 0;
        while (qazaCount < cc && !qaza[qazaCount].equals("-")) qazaCount++;
        String[] qazaFiltered = new String[qazaCount];
        for (int i = 0; i < qazaCount; i++) {
            qazaFiltered[i] = qaza[i];
        }

        int miveCount = 0;
        while (miveCount < cc && !mive[miveCount].equals("-")) miveCount++;
        String[] miveFiltered = new String[miveCount];
        for (int i = 0; i < miveCount; i++) {
            miveFiltered[i] = mive[i];
        }

        int heyvanCount = 0;
        while (heyvanCount < cc && !heyvan[heyvanCount].equals("-")) heyvanCount++;
        String[] heyvanFiltered = new String[heyvanCount];
        for (int i = 0; i < heyvanCount; i++) {
            heyvanFiltered[i] = heyvan[i];
        }

        int shahrCount = 0;
        while (shahrCount < cc && !shahr[shahrCount].equals("-")) shahrCount++;
        String[] shahrFiltered = new String[shahrCount];
        for (int i = 0; i < shahrCount; i++) {
            shahrFiltered[i] = shahr[i];
        }

        int keshvarCount = 0;
        while (keshvarCount < cc && !keshvar[keshvarCount].equals("-")) keshvarCount++;
        String[] keshvarFiltered = new String[keshvarCount];
        for (int i = 0; i < keshvarCount; i++) {
            keshvarFiltered[i] = keshvar[i];
        }

        int golCount = 0;
        while (golCount < cc && !gol[golCount].equals("-")) golCount++;
        String[] golFiltered = new String[golCount];
        for (int i = 0; i < golCount; i++) {
            golFiltered[i] = gol[i];
        }

        int lebasCount = 0;
        while (lebasCount < cc && !lebas[lebasCount].equals("-")) lebasCount++;
        String[] lebasFiltered = new String[lebasCount];
        for (int i = 0; i < lebasCount; i++) {
            lebasFiltered[i] = lebas[i];
        }

        int mashinCount = 0;
        while (mashinCount < cc && !mashin[mashinCount].equals("-")) mashinCount++;
        String[] mashinFiltered = new String[mashinCount];
        for (int i = 0; i < mashinCount; i++) {
            mashinFiltered[i] = mashin[i];
        }

        int rangCount = 0;
        while (rangCount < cc && !rang[rangCount].equals("-")) rangCount++;
        String[] rangFiltered = new String[rangCount];
        for (int i = 0; i < rangCount; i++) {
            rangFiltered[i] = rang[i];
        }

        // Level from preferences, defaulting to 1. Only 3 and 2 have their own branches, and every
        // other value takes the last branch.
        int ai_sath = preferences.getInt("ai_sath", 1);
        // fill the AI sheet; lower levels draw from a wider range and so leave more answers blank
        if (ai_sath == 3) {
            // Level 3: each category is tried while the budget is above 3. Indexes span exactly
            // the list, so a non-empty list always yields a word. Each try costs 2, 3 or 6,
            // charged whether or not a word was set. Example: a budget of 10 fills name (leaving
            // 8), famil (6), qaza (4) and mive (1), then stops.
            if (remainingTime > 3) {
                // With an empty list, randomIndex(0, -1) returns 0, and the bounds check then
                // skips the setText.
                int randIndex = randomIndex(0, nameFiltered.length - 1);
                if (randIndex < nameFiltered.length && randIndex >= 0)
                    name2.setText(nameFiltered[randIndex]);
                remainingTime -= 2;
            }
            if (remainingTime > 3) {
                int randIndex = randomIndex(0, familFiltered.length - 1);
                if (randIndex < familFiltered.length && randIndex >= 0)
                    famil2.setText(familFiltered[randIndex]);
                remainingTime -= 2;
            }
            if (remainingTime > 3) {
                int randIndex = randomIndex(0, qazaFiltered.length - 1);
                if (randIndex < qazaFiltered.length && randIndex >= 0)
                    qaza2.setText(qazaFiltered[randIndex]);
                remainingTime -= 2;
            }
            if (remainingTime > 3) {
                int randIndex = randomIndex(0, miveFiltered.length - 1);
                if (randIndex < miveFiltered.length && randIndex >= 0)
                    mive2.setText(miveFiltered[randIndex]);
                remainingTime -= 3;
            }
            if (remainingTime > 3) {
                int randIndex = randomIndex(0, heyvanFiltered.length - 1);
                if (randIndex < heyvanFiltered.length && randIndex >= 0)
                    heyvan2.setText(heyvanFiltered[randIndex]);
                remainingTime -= 3;
            }
            if (remainingTime > 3) {
                int randIndex = randomIndex(0, shahrFiltered.length - 1);
                if (randIndex < shahrFiltered.length && randIndex >= 0)
                    shahr2.setText(shahrFiltered[randIndex]);
                remainingTime -= 2;
            }
            if (remainingTime > 3) {
                int randIndex = randomIndex(0, keshvarFiltered.length - 1);
                if (randIndex < keshvarFiltered.length && randIndex >= 0)
                    keshvar2.setText(keshvarFiltered[randIndex]);
                remainingTime -= 2;
            }
            if (remainingTime > 3) {
                int randIndex = randomIndex(0, golFiltered.length - 1);
                if (randIndex < golFiltered.length && randIndex >= 0)
                    gol2.setText(golFiltered[randIndex]);
                // This is the largest cost on this level: any budget from 4 to 9 before this
                // category drops to 3 or less, so the last three categories are skipped.
                remainingTime -= 6;
            }
            if (remainingTime > 3) {
                int randIndex = randomIndex(0, lebasFiltered.length - 1);
                if (randIndex < lebasFiltered.length && randIndex >= 0)
                    lebas2.setText(lebasFiltered[randIndex]);
                remainingTime -= 3;
            }
            if (remainingTime > 3) {
                int randIndex = randomIndex(0, mashinFiltered.length - 1);
                if (randIndex < mashinFiltered.length && randIndex >= 0)
                    mashin2.setText(mashinFiltered[randIndex]);
                remainingTime -= 2;
            }
            if (remainingTime > 3) {
                int randIndex = randomIndex(0, rangFiltered.length - 1);
                if (randIndex < rangFiltered.length && randIndex >= 0)
                    rang2.setText(rangFiltered[randIndex]);
                remainingTime -= 3;
            }
        }

        else if (ai_sath == 2) {
            // Level 2: the threshold rises to 4, and from qaza onward the index range is doubled,
            // so only draws below the list length fill the field. Example: 5 words give
            // randomIndex(0, 8), nine equally likely values of which five hit, about 56%.
            if (remainingTime > 4) {
                // name and famil still draw over the exact range, so they always fill when their
                // list is non-empty and the budget allows.
                int randIndex = randomIndex(0, nameFiltered.length - 1);
                if (randIndex < nameFiltered.length && randIndex >= 0)
                    name2.setText(nameFiltered[randIndex]);
                remainingTime -= 2;
            }
            if (remainingTime > 4) {
                int randIndex = randomIndex(0, familFiltered.length - 1);
                if (randIndex < familFiltered.length && randIndex >= 0)
                    famil2.setText(familFiltered[randIndex]);
                remainingTime -= 2;
            }
            if (remainingTime > 4) {
                // For an empty list, (length - 1) * 2 is -2, so randomIndex gets range -1 and
                // returns 0, which the check rejects.
                int randIndex = randomIndex(0, (qazaFiltered.length - 1) * 2);
                if (randIndex < qazaFiltered.length && randIndex >= 0)
                    qaza2.setText(qazaFiltered[randIndex]);
                remainingTime -= 3;
            }
            if (remainingTime > 4) {
                int randIndex = randomIndex(0, (miveFiltered.length - 1) * 2);
                if (randIndex < miveFiltered.length && randIndex >= 0)
                    mive2.setText(miveFiltered[randIndex]);
                remainingTime -= 3;
            }
            if (remainingTime > 4) {
                int randIndex = randomIndex(0, (heyvanFiltered.length - 1) * 2);
                if (randIndex < heyvanFiltered.length && randIndex >= 0)
                    heyvan2.setText(heyvanFiltered[randIndex]);
                remainingTime -= 4;
            }
            if (remainingTime > 4) {
                int randIndex = randomIndex(0, (shahrFiltered.length - 1) * 2);
                if (randIndex < shahrFiltered.length && randIndex >= 0)
                    shahr2.setText(shahrFiltered[randIndex]);
                remainingTime -= 4;
            }
            if (remainingTime > 4) {
                int randIndex = randomIndex(0, (keshvarFiltered.length - 1) * 2);
                if (randIndex < keshvarFiltered.length && randIndex >= 0)
                    keshvar2.setText(keshvarFiltered[randIndex]);
                remainingTime -= 3;
            }
            if (remainingTime > 4) {
                int randIndex = randomIndex(0, (golFiltered.length - 1) * 2);
                if (randIndex < golFiltered.length && randIndex >= 0)
                    gol2.setText(golFiltered[randIndex]);
                remainingTime -= 2;
            }
            if (remainingTime > 4) {
                int randIndex = randomIndex(0, (lebasFiltered.length - 1) * 2);
                if (randIndex < lebasFiltered.length && randIndex >= 0)
                    lebas2.setText(lebasFiltered[randIndex]);
                remainingTime -= 3;
            }
            if (remainingTime > 4) {
                int randIndex = randomIndex(0, (mashinFiltered.length - 1) * 2);
                if (randIndex < mashinFiltered.length && randIndex >= 0)
                    mashin2.setText(mashinFiltered[randIndex]);
                remainingTime -= 4;
            }
            if (remainingTime > 4) {
                int randIndex = randomIndex(0, (rangFiltered.length - 1) * 2);
                if (randIndex < rangFiltered.length && randIndex >= 0)
                    rang2.setText(rangFiltered[randIndex]);
                remainingTime -= 4;
            }
        }

        else {
            // Any other level: the threshold is 6, costs run from 3 to 6, and from qaza onward the
            // index range is four times the list, so most draws miss and leave the field blank.
            // Example: 5 words give randomIndex(0, 16), seventeen values of which five hit, about
            // 29%.
            if (remainingTime > 6) {
                int randIndex = randomIndex(0, nameFiltered.length - 1);
                if (randIndex < nameFiltered.length) name2.setText(nameFiltered[randIndex]);
                remainingTime -= 4;
            }
            if (remainingTime > 6) {
                int randIndex = randomIndex(0, familFiltered.length - 1);
                if (randIndex < familFiltered.length && randIndex >= 0)
                    famil2.setText(familFiltered[randIndex]);
                remainingTime -= 4;
            }
            if (remainingTime > 6) {
                int randIndex = randomIndex(0, (qazaFiltered.length - 1) * 4);
                if (randIndex < qazaFiltered.length && randIndex >= 0)
                    qaza2.setText(qazaFiltered[randIndex]);
                remainingTime -= 3;
            }
            if (remainingTime > 6) {
                int randIndex = randomIndex(0, (miveFiltered.length - 1) * 4);
                if (randIndex < miveFiltered.length && randIndex >= 0)
                    mive2.setText(miveFiltered[randIndex]);
                remainingTime -= 3;
            }
            if (remainingTime > 6) {
                int randIndex = randomIndex(0, (heyvanFiltered.length - 1) * 4);
                if (randIndex < heyvanFiltered.length && randIndex >= 0)
                    heyvan2.setText(heyvanFiltered[randIndex]);
                // Together with the next category this spends 12, so a budget of 7 to 18 at this
                // point reaches at most the shahr step before stopping.
                remainingTime -= 6;
            }
            if (remainingTime > 6) {
                int randIndex = randomIndex(0, (shahrFiltered.length - 1) * 4);
                if (randIndex < shahrFiltered.length && randIndex >= 0)
                    shahr2.setText(shahrFiltered[randIndex]);
                remainingTime -= 6;
            }
            if (remainingTime > 6) {
                int randIndex = randomIndex(0, (keshvarFiltered.length - 1) * 4);
                if (randIndex < keshvarFiltered.length && randIndex >= 0)
                    keshvar2.setText(keshvarFiltered[randIndex]);
                remainingTime -= 5;
            }
            if (remainingTime > 6) {
                int randIndex = randomIndex(0, (golFiltered.length - 1) * 4);
                if (randIndex < golFiltered.length && randIndex >= 0)
                    gol2.setText(golFiltered[randIndex]);
                remainingTime -= 5;
            }
            if (remainingTime > 6) {
                int randIndex = randomIndex(0, (lebasFiltered.length - 1) * 4);
                if (randIndex < lebasFiltered.length && randIndex >= 0)
                    lebas2.setText(lebasFiltered[randIndex]);
                remainingTime -= 4;
            }
            if (remainingTime > 6) {
                int randIndex = randomIndex(0, (mashinFiltered.length - 1) * 4);
                if (randIndex < mashinFiltered.length && randIndex >= 0)
                    mashin2.setText(mashinFiltered[randIndex]);
                remainingTime -= 4;
            }
            if (remainingTime > 6) {
                int randIndex = randomIndex(0, (rangFiltered.length - 1) * 4);
                if (randIndex < rangFiltered.length && randIndex >= 0)
                    rang2.setText(rangFiltered[randIndex]);
                remainingTime -= 6;
            }
        }

        // load the word lists of the second database
        secondaryDbHelper = new DatabaseHelper(this);
        // Loads the same eleven columns for the same letter table from the second database, in the
        // same row-per-index layout as above.
        secondaryDb = secondaryDbHelper.getReadableDatabase();
        Cursor cursor2 = secondaryDb.rawQuery("select name,shohrat,qaza,mive,heyvan,shahr,keshvar,gol,lebas,mashin,rang from " + harf, null);

        String[] name_2 = new String[cursor2.getCount()];
        String[] shohrat_2 = new String[cursor2.getCount()];
        String[] qaza_2 = new String[cursor2.getCount()];
        String[] mive_2 = new String[cursor2.getCount()];
        String[] heyvan_2 = new String[cursor2.getCount()];
        String[] shahr_2 = new String[cursor2.getCount()];
        String[] keshvar_2 = new String[cursor2.getCount()];
        String[] gol_2 = new String[cursor2.getCount()];
        String[] lebas_2 = new String[cursor2.getCount()];
        String[] mashin_2 = new String[cursor2.getCount()];
        String[] rang_2 = new String[cursor2.getCount()];

        int cc_2 = 0;
        // An empty table leaves cc_2 at 0 and every list from this database empty.
        if (cursor2.moveToFirst()) {
            do {
                name_2[cc_2] = (cursor2.getString(0));
                shohrat_2[cc_2] = (cursor2.getString(1));
                qaza_2[cc_2] = (cursor2.getString(2));
                mive_2[cc_2] = (cursor2.getString(3));
                heyvan_2[cc_2] = (cursor2.getString(4));
                shahr_2[cc_2] = (cursor2.getString(5));
                keshvar_2[cc_2] = (cursor2.getString(6));
                gol_2[cc_2] = (cursor2.getString(7));
                lebas_2[cc_2] = (cursor2.getString(8));
                mashin_2[cc_2] = (cursor2.getString(9));
                rang_2[cc_2] = (cursor2.getString(10));
                cc_2++;
            } while (cursor2.moveToNext());
        }
        cursor2.close();
        secondaryDb.close();

        // Same rule as for the first database: each column is cut at its first "-".
        int nameCount_2 = 0;
        while (nameCount_2 < cc_2 && !name_2[nameCount_2].equals("-")) nameCount_2++;
        String[] nameFiltered_2 = new String[nameCount_2];
        for (int i = 0; i < nameCount_2; i++) {
            nameFiltered_2[i] = name_2[i];
        }

        int familCount_2 = 0;
        while (familCount_2 < cc_2 && !shohrat_2[familCount_2].equals("-")) familCount_2++;
        String[] familFiltered_2 = new String[familCount_2];
        for (int i = 0; i < familCount_2; i++) {
            familFiltered_2[i] = shohrat_2[i];
        }

        int qazaCount_2 = 0;
        while (qazaCount_2 < cc_2 && !qaza_2[qazaCount_2].equals("-")) qazaCount_2++;
        String[] qazaFiltered_2 = new String[qazaCount_2];
        for (int i = 0; i < qazaCount_2; i++) {
            qazaFiltered_2[i] = qaza_2[i];
        }

        int miveCount_2 = 0;
        while (miveCount_2 < cc_2 && !mive_2[miveCount_2].equals("-")) miveCount_2++;
        String[] miveFiltered_2 = new String[miveCount_2];
        for (int i = 0; i < miveCount_2; i++) {
            miveFiltered_2[i] = mive_2[i];
        }

        int heyvanCount_2 = 0;
        while (heyvanCount_2 < cc_2 && !heyvan_2[heyvanCount_2].equals("-")) heyvanCount_2++;
        String[] heyvanFiltered_2 = new String[heyvanCount_2];
        for (int i = 0; i < heyvanCount_2; i++) {
            heyvanFiltered_2[i] = heyvan_2[i];
        }

        int shahrCount_2 = 0;
        while (shahrCount_2 < cc_2 && !shahr_2[shahrCount_2].equals("-")) shahrCount_2++;
        String[] shahrFiltered_2 = new String[shahrCount_2];
        for (int i = 0; i < shahrCount_2; i++) {
            shahrFiltered_2[i] = shahr_2[i];
        }

        int keshvarCount_2 = 0;
        while (keshvarCount_2 < cc_2 && !keshvar_2[keshvarCount_2].equals("-")) keshvarCount_2++;
        String[] keshvarFiltered_2 = new String[keshvarCount_2];
        for (int i = 0; i < keshvarCount_2; i++) {
            keshvarFiltered_2[i] = keshvar_2[i];
        }

        int golCount_2 = 0;
        while (golCount_2 < cc_2 && !gol_2[golCount_2].equals("-")) golCount_2++;
        String[] golFiltered_2 = new String[golCount_2];
        for (int i = 0; i < golCount_2; i++) {
            golFiltered_2[i] = gol_2[i];
        }

        int lebasCount_2 = 0;
        while (lebasCount_2 < cc_2 && !lebas_2[lebasCount_2].equals("-")) lebasCount_2++;
        String[] lebasFiltered_2 = new String[lebasCount_2];
        for (int i = 0; i < lebasCount_2; i++) {
            lebasFiltered_2[i] = lebas_2[i];
        }

        int mashinCount_2 = 0;
        while (mashinCount_2 < cc_2 && !mashin_2[mashinCount_2].equals("-")) mashinCount_2++;
        String[] mashinFiltered_2 = new String[mashinCount_2];
        for (int i = 0; i < mashinCount_2; i++) {
            mashinFiltered_2[i] = mashin_2[i];
        }

        int rangCount_2 = 0;
        while (rangCount_2 < cc_2 && !rang_2[rangCount_2].equals("-")) rangCount_2++;
        String[] rangFiltered_2 = new String[rangCount_2];
        for (int i = 0; i < rangCount_2; i++) {
            rangFiltered_2[i] = rang_2[i];
        }
        // answers passed in the intent extras
        name1.setText(getIntent().getExtras().getString("name").toString());
        // Each of the eleven string extras is expected to be present, since toString is called on
        // what getString returns.
        famil1.setText(getIntent().getExtras().getString("famil").toString());
        qaza1.setText(getIntent().getExtras().getString("qaza").toString());
        mive1.setText(getIntent().getExtras().getString("mive").toString());
        heyvan1.setText(getIntent().getExtras().getString("heyvan").toString());
        shahr1.setText(getIntent().getExtras().getString("shahr").toString());
        keshvar1.setText(getIntent().getExtras().getString("keshvar").toString());
        gol1.setText(getIntent().getExtras().getString("gol").toString());
        lebas1.setText(getIntent().getExtras().getString("lebas").toString());
        mashin1.setText(getIntent().getExtras().getString("mashin").toString());
        rang1.setText(getIntent().getExtras().getString("rang").toString());

        // a blank answer takes the AI's answer
        if (name1.getText().toString().equals("               ")) {
            // Only text of exactly fifteen spaces counts as blank; an empty string or any other
            // whitespace is kept as the player's answer. On a match, the player's field copies
            // whatever the generated field holds, whether or not the budget filled it.
            name1.setText(name2.getText().toString());
        }
        if (famil1.getText().toString().equals("               ")) {
            famil1.setText(famil2.getText().toString());
        }
        if (qaza1.getText().toString().equals("               ")) {
            qaza1.setText(qaza2.getText().toString());
        }
        if (mive1.getText().toString().equals("               ")) {
            mive1.setText(mive2.getText().toString());
        }
        if (heyvan1.getText().toString().equals("               ")) {
            heyvan1.setText(heyvan2.getText().toString());
        }
        if (shahr1.getText().toString().equals("               ")) {
            shahr1.setText(shahr2.getText().toString());
        }
        if (keshvar1.getText().toString().equals("               ")) {
            keshvar1.setText(keshvar2.getText().toString());
        }
        if (gol1.getText().toString().equals("               ")) {
            gol1.setText(gol2.getText().toString());
        }
        if (lebas1.getText().toString().equals("               ")) {
            lebas1.setText(lebas2.getText().toString());
        }
        if (mashin1.getText().toString().equals("               ")) {
            mashin1.setText(mashin2.getText().toString());
        }
        if (rang1.getText().toString().equals("               ")) {
            rang1.setText(rang2.getText().toString());
        }
        // send both sheets to the compare service
        sendAiRequest();

        TextView textView = (TextView) findViewById(R.id.time);

        // The back and skip cards each get a listener built with this activity.
        CardView cardBackButton = (CardView) findViewById(R.id.layoutback_button);
        cardBackButton.setOnClickListener(new BackButtonClickListener(this));
        CardView cardSkipButton = (CardView) findViewById(R.id.layoutskip_button);
        cardSkipButton.setOnClickListener(new SkipButtonClickListener(this));

        // Maps the harf key to the single letter shown on the button; a key not listed leaves the
        // button with its layout text. The same "re" default as the queries keeps the button and
        // the queried table in step.
        harfButton = (Button) findViewById(R.id.harfimage);
        String hharf = preferences.getString("harf", "re");
        if (hharf.equals("re")) {
            harfButton.setText("ر");
        } else if (hharf.equals("le")) {
            harfButton.setText("ل");
        } else if (hharf.equals("ye")) {
            harfButton.setText("ی");
        } else if (hharf.equals("pe")) {
            harfButton.setText("پ");
        } else if (hharf.equals("non")) {
            harfButton.setText("ن");
        } else if (hharf.equals("vav")) {
            harfButton.setText("و");
        } else if (hharf.equals("shin")) {
            harfButton.setText("ش");
        } else if (hharf.equals("se")) {
            harfButton.setText("ث");
        } else if (hharf.equals("te")) {
            harfButton.setText("ت");
        } else if (hharf.equals("che")) {
            harfButton.setText("چ");
        } else if (hharf.equals("eyn")) {
            harfButton.setText("ع");
        } else if (hharf.equals("kaf")) {
            harfButton.setText("ک");
        } else if (hharf.equals("gaf")) {
            harfButton.setText("گ");
        } else if (hharf.equals("fe")) {
            harfButton.setText("ف");
        } else if (hharf.equals("he2")) {
            harfButton.setText("هـ");
        } else if (hharf.equals("jim")) {
            harfButton.setText("ج");
        } else if (hharf.equals("he")) {
            harfButton.setText("ح");
        } else if (hharf.equals("khe")) {
            harfButton.setText("خ");
        } else if (hharf.equals("dal")) {
            harfButton.setText("د");
        } else if (hharf.equals("zal")) {
            harfButton.setText("ذ");
        } else if (hharf.equals("ze")) {
            harfButton.setText("ز");
        } else if (hharf.equals("zhe")) {
            harfButton.setText("ژ");
        } else if (hharf.equals("sin")) {
            harfButton.setText("س");
        } else if (hharf.equals("sad")) {
            harfButton.setText("ص");
        } else if (hharf.equals("zad")) {
            harfButton.setText("ض");
        } else if (hharf.equals("be")) {
            harfButton.setText("ب");
        } else if (hharf.equals("ta")) {
            harfButton.setText("ط");
        } else if (hharf.equals("za")) {
            harfButton.setText("ظ");
        } else if (hharf.equals("gheyn")) {
            harfButton.setText("غ");
        } else if (hharf.equals("ghaf")) {
            harfButton.setText("ق");
        } else if (hharf.equals("mim")) {
            harfButton.setText("م");
        }
    }

    @Override
    protected void onStop() {
        // Only defers to the superclass; both databases were already closed during onCreate.
        super.onStop();

    }

}
