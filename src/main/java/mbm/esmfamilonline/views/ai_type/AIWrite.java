/*
 * Runs one round of a letter-and-category word game against the phone, using the "Prefs" shared
 * preferences for the round letter, round count, level, coin balance, names, avatars and scores.
 * onCreate binds every view, shows the round letter, starts the timer and, on odd-numbered rounds,
 * starts a countdown whose random length depends on the stored level. The player can spend the
 * "seke" coin balance on hints. The two confirm dialogs pass the chosen field and icon to listener
 * objects, and the two reveal methods fill and lock that field and deduct 10 or 5 coins. Refusals
 * and failures are reported through showSnackbar.
 */
package mbm.esmfamilonline.views.ai_type;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.DatabaseHelper;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Most widget fields are filled only in onCreate, so any method that touches them, such as
 * setLetterViews or the reveal methods, relies on onCreate having run first.
 */
public class AIWrite extends AppCompatActivity {

    EditText letterInput9;
    EditText letterInput10;
    EditText letterInput11;
    public TextView letterView1;
    public TextView letterView10;
    public TextView letterView11;
    public TextView letterView2;
    public TextView letterView3;
    public TextView letterView4;
    public TextView letterView5;
    public TextView letterView6;
    public TextView letterView7;
    public TextView letterView8;
    public TextView letterView9;
    /**
     * The 22 hint icons each get their own click listener in onCreate. A successful reveal makes
     * the icon it was given INVISIBLE, which keeps its layout space but stops it being tapped
     * again.
     */
    public ImageView choiceIcon1;
    public ImageView choiceIcon2;
    public ImageView choiceIcon3;
    public ImageView choiceIcon4;
    public ImageView choiceIcon5;
    public ImageView choiceIcon6;
    public ImageView choiceIcon7;
    public ImageView choiceIcon8;
    public ImageView choiceIcon9;
    public ImageView choiceIcon10;
    public ImageView choiceIcon11;
    public ImageView choiceIcon12;
    public ImageView choiceIcon13;
    public ImageView choiceIcon14;
    public ImageView choiceIcon15;
    public ImageView choiceIcon16;
    public ImageView choiceIcon17;
    public ImageView choiceIcon18;
    public ImageView choiceIcon19;
    public ImageView choiceIcon20;
    public ImageView choiceIcon21;
    public ImageView choiceIcon22;
    /**
     * Both are recreated on every revealRandomWordLetter call and the database is closed there
     * before the method goes on, so neither holds an open connection between hints.
     */
    private DatabaseHelper dbHelper;
    SQLiteDatabase database;

    /**
     * These eleven answer fields are bound to R.id.letter1 to R.id.letter11 in onCreate. The hint
     * methods receive one of them and disable it once it is filled.
     */
    EditText letterInput1;
    EditText letterInput2;
    EditText letterInput3;
    EditText letterInput4;
    EditText letterInput5;
    EditText letterInput6;
    EditText letterInput7;
    EditText letterInput8;
    Boolean enabledFlag = true;

    /**
     * Returns a value in [min, max] with both ends included. For min 0 and max 3 it gives 0 +
     * (int)(random * 4), which is 0 to 3. When max is min - 1 the range size is 0, so the result
     * is always min.
     */
    public int randomBetween(int min, int max) {
        return min + (int) (Math.random() * (max - min + 1));
    }

    public int textLength = 240;

    /**
     * Set in onCreate from the "harf" preference and later used as the table name queried by
     * revealRandomWordLetter.
     */
    public String letterKey = "";

    /**
     * One flag per hint category, each set to true by revealWithFiveCoins when its category key
     * matches. They start false and nothing in this class clears them.
     */
    public boolean nameRevealed = false;
    public boolean fameRevealed = false;
    public boolean qazaRevealed = false;
    public boolean miveRevealed = false;
    public boolean animalRevealed = false;
    public boolean cityRevealed = false;
    public boolean countryRevealed = false;
    public boolean flowerRevealed = false;
    public boolean clothesRevealed = false;
    public boolean carRevealed = false;
    public boolean colorRevealed = false;


    /**
     * Buys a word for 10 coins by reading column word from the table named by letterKey and
     * putting one random usable entry into letterInput. The coin balance is only reduced when a
     * word is actually placed. Both a low balance and an empty word list end in a snackbar
     * instead.
     */
    public void revealRandomWordLetter(final String word, final String label, final EditText letterInput, final ImageView imgView) {
        String errorMessage = "شما سکه کافی ندارید";
        // The message defaults to the low-balance text and is replaced only when the balance is
        // enough but no word is found, so the snackbar at the end always names the right cause.
        SharedPreferences settings = getSharedPreferences("Prefs", 0);
        SharedPreferences.Editor editor = settings.edit();
        if (settings.getInt("seke", 0) >= 10) {
            this.dbHelper = new DatabaseHelper(this);
            this.database = this.dbHelper.getReadableDatabase();
            // The query has no WHERE or ORDER BY, so the row order, which decides which words
            // count as usable, is the table's own order.
            Cursor res = this.database.rawQuery("select " + word + " from " + this.letterKey, null);
            // The array is sized to the row count, so rowCount ends equal to res.getCount() once
            // the loop has run.
            String[] items = new String[res.getCount()];
            int rowCount = 0;
            if (res.moveToFirst()) {
                do {
                    items[rowCount] = res.getString(0);
                    rowCount++;
                } while (res.moveToNext());
            }
            res.close();
            this.database.close();
            // Only the entries before the first "-" placeholder are usable words
            int wordCount = 0;
            // The scan stops at the first "-" row or at the end, so wordCount is the count of
            // leading usable words. For example, rows {"a","b","-","c"} give wordCount = 2, and "c"
            // is never offered.
            while (wordCount < rowCount && !items[wordCount].equals("-")) {
                wordCount++;
            }
            String[] xwords = new String[wordCount];
            for (int j = 0; j < wordCount; j++) {
                xwords[j] = items[j];
            }
            // With no usable words, xwords.length is 0 and randomBetween(0, -1) returns 0. That
            // index equals the length, so the not-found branch below runs and no coins are spent.
            int lastIndex = randomBetween(0, xwords.length - 1);

            if (lastIndex >= xwords.length || lastIndex < 0) {
                String descWord;
                // The Persian suffix joined to the label depends on the category. "qaza" and
                // "mive" each get their own suffix, and the "mive" check comes second, so it wins
                // if it matches.
                if (word.equals("qaza")) {
                    descWord = "یی";
                } else {
                    descWord = "ی";
                }
                if (word.equals("mive")) {
                    descWord = " ای";
                }

                errorMessage = label + descWord + " با این حرف پیدا نشد";
            } else {
                // The field is locked and restyled so the bought word can't be edited. The
                // matching icon is hidden to stop a second purchase.
                letterInput.setText(xwords[lastIndex]);
                letterInput.setBackgroundResource(R.drawable.background_letter2);
                letterInput.setEnabled(false);
                letterInput.setTextColor(getResources().getColor(R.color.colorBlacktSprtTab));
                letterInput.setGravity(Gravity.CENTER);
                imgView.setVisibility(View.INVISIBLE);

                // The new balance is computed from a fresh read of "seke" minus 10. apply() writes
                // it in the background, and returning here skips the snackbar.
                editor.putInt("seke", settings.getInt("seke", 0) - 10);
                editor.apply();
                return;
            }
        }

        // Reached either when the balance was under 10 or when no usable word existed.
        showSnackbar(errorMessage);
    }

    /**
     * The 5-coin hint writes a fixed Persian text into the field instead of a looked-up word,
     * locks the field with a different background and green text, hides the icon and records the
     * category in its flag.
     */
    public void revealWithFiveCoins(String what, String label, EditText letterInput, ImageView imgView) {
        String msg = "شما سکه کافی ندارید";
        SharedPreferences settings = getSharedPreferences("Prefs", 0);
        SharedPreferences.Editor editor = settings.edit();
        int currentCash = settings.getInt("seke", 0);
        if (currentCash >= 5) {
            // The field is filled before the balance changes. Like the 10-coin path, nothing here
            // changes unless the balance is at least 5.
            letterInput.setText("کپی شد :)");
            letterInput.setBackgroundResource(R.drawable.background_letter3);
            letterInput.setEnabled(false);
            letterInput.setTextColor(getResources().getColor(R.color.colorGreeB));
            letterInput.setGravity(Gravity.CENTER);
            imgView.setVisibility(View.INVISIBLE);
            // A category key not listed below still costs 5 coins and locks the field, but sets no
            // flag.
            editor.putInt("seke", settings.getInt("seke", 0) - 5);
            editor.apply();

            if (what.equals("name")) {
                this.nameRevealed = true;
            } else if (what.equals("shohrat")) {
                this.fameRevealed = true;
            } else if (what.equals("qaza")) {
                this.qazaRevealed = true;
            } else if (what.equals("mive")) {
                this.miveRevealed = true;
            } else if (what.equals("heyvan")) {
                this.animalRevealed = true;
            } else if (what.equals("shahr")) {
                this.cityRevealed = true;
            } else if (what.equals("keshvar")) {
                this.countryRevealed = true;
            } else if (what.equals("gol")) {
                this.flowerRevealed = true;
            } else if (what.equals("lebas")) {
                this.clothesRevealed = true;
            } else if (what.equals("mashin")) {
                this.carRevealed = true;
            } else if (what.equals("rang")) {
                this.colorRevealed = true;
            }
        } else {
            showSnackbar(msg);
        }
    }

    /**
     * Wraps the base context with the Calligraphy library so its font settings apply to this
     * activity's views.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Builds a titleless, cancelable dialog asking whether to spend 5 coins on the named field.
     * The same what, label, field and icon, along with the dialog itself, go to the confirm
     * listener, and the cancel listener gets only the activity and the dialog.
     */
    public void showFiveCoinConfirm(final String what, final String label, final EditText letterInput, final ImageView imgView) {
        final Dialog myDialog = new Dialog(this);
        // The title feature must be dropped before setContentView.
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.warning_five_coins);
        TextView questionText = myDialog.findViewById(R.id.warning_five_coins_text);
        Button Verify = myDialog.findViewById(R.id.warning_five_coins_okbtn);
        Button Cancel = myDialog.findViewById(R.id.warning_five_coins_cnalbtn);
        // Only the fixed prefix goes through toPersianDigits, so its 5 shows as a Persian digit
        // while the label is inserted as-is inside an HTML font tag that Html.fromHtml renders in
        // white.
        final String str = toPersianDigits("آیا میخواهید در ازای 5 سکه ") + "<font color='#FFFFFF'>" + label + "</font>" + " را از روی دست حریف بنویسید؟";

        questionText.setText(Html.fromHtml(str));

        myDialog.setCancelable(true);
        Verify.setOnClickListener(new FiveCoinConfirmListener(this, what, label, letterInput, imgView, myDialog));
        Cancel.setOnClickListener(new FiveCoinCancelListener(this, myDialog));
        myDialog.show();
    }

    /**
     * Writes the same letter into all eleven letter views, so it throws if called before onCreate
     * has bound them.
     */
    public void setLetterViews(String harf) {
        this.letterView1.setText(harf);
        this.letterView2.setText(harf);
        this.letterView3.setText(harf);
        this.letterView4.setText(harf);
        this.letterView5.setText(harf);
        this.letterView6.setText(harf);
        this.letterView7.setText(harf);
        this.letterView8.setText(harf);
        this.letterView9.setText(harf);
        this.letterView10.setText(harf);
        this.letterView11.setText(harf);
    }

    /**
     * Same flow as showFiveCoinConfirm but for the 10-coin offer, with its own confirm and cancel
     * listener classes.
     */
    public void showTenCoinConfirm(final String what, final String label, final EditText letterInput, final ImageView imgView) {
        final Dialog myDialog = new Dialog(this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The 10-coin prompt reuses the warning_five_coins layout and its view ids; only the text
        // and listeners differ.
        myDialog.setContentView(R.layout.warning_five_coins);
        TextView questionText = myDialog.findViewById(R.id.warning_five_coins_text);
        Button Verify = myDialog.findViewById(R.id.warning_five_coins_okbtn);
        Button Cancel = myDialog.findViewById(R.id.warning_five_coins_cnalbtn);
        String str = toPersianDigits("آیا میخواهید در ازای 10 سکه ") + "<font color='#FFFFFF'>" + label + "</font>" + " برای شما نوشته شود؟";

        questionText.setText(Html.fromHtml(str));
        myDialog.setCancelable(true);
        Verify.setOnClickListener(new TenCoinConfirmListener(this, what, label, letterInput, imgView, myDialog));
        Cancel.setOnClickListener(new TenCoinCancelListener(this, myDialog));
        myDialog.show();
    }

    /**
     * Maps each ASCII digit to its Persian digit in turn, for example "12" becomes "۱۲". The order
     * of the calls does not matter because no replacement produces an ASCII digit, and other
     * characters pass through unchanged.
     */
    public String toPersianDigits(String newStr) {
        newStr = newStr.replaceAll("0", "۰");
        newStr = newStr.replaceAll("1", "۱");
        newStr = newStr.replaceAll("2", "۲");
        newStr = newStr.replaceAll("3", "۳");
        newStr = newStr.replaceAll("4", "۴");
        newStr = newStr.replaceAll("5", "۵");
        newStr = newStr.replaceAll("6", "۶");
        newStr = newStr.replaceAll("7", "۷");
        newStr = newStr.replaceAll("8", "۸");
        newStr = newStr.replaceAll("9", "۹");
        return newStr;
    }

    /**
     * The snackbar must be anchored on the aiwriterrootview layout, which has to be present in
     * activity_ai_write.
     */
    public void showSnackbar(String message) {

        // Snackbar.make looks up the nearest suitable parent from this view, so the cast to
        // LinearLayout fails if the root's type changes.
        Snackbar snackbar = Snackbar.make((LinearLayout) findViewById(R.id.aiwriterrootview), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(Color.parseColor("#f8c73e"));
        TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        // The alignment call is wrapped in try because setTextAlignment needs API 17.
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextSize(12.0f);
        try {
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } catch (Exception e) {
        }
        tv.setTextColor(Color.parseColor("#007070"));
        snackbar.show();
    }

    /**
     * super.onBackPressed() is never called, so the back key does not leave the activity. It only
     * shows a warning snackbar.
     */
    public void onBackPressed() {
        String msg = "تا پایان بازی از دکمه بازگشت استفاده نکنید";
        showSnackbar(msg);
    }

    protected void onStop() {
        super.onStop();
    }

    /**
     * Sets up the round: keeps the screen on, starts the chronometer, wires the 22 hint icons,
     * fills both player panels, binds the answer fields and letter views, shows the round letter
     * and decides from the round count whether the opponent countdown runs or the next button is
     * shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_write);
        // The screen stays on while the timer runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SharedPreferences settings = getSharedPreferences("Prefs", 0);
        settings.edit();
        Button finishGame = findViewById(R.id.buttonWFinishTheGame);
        // The chronometer starts counting at once, and its tick listener receives the finish
        // button.
        final Chronometer chronometer = (Chronometer) findViewById(R.id.chronometer02);
        chronometer.start();
        chronometer.setOnChronometerTickListener(new TimerTickListener(this, finishGame));

        // Icon n is bound to R.id.choice_iconn and gets IconItemClickListenern, so the three
        // numbers must stay in step when adding or removing an icon.
        this.choiceIcon1 = (ImageView) findViewById(R.id.choice_icon1);
        this.choiceIcon1.setOnClickListener(new IconItemClickListener1(this));

        this.choiceIcon2 = (ImageView) findViewById(R.id.choice_icon2);
        this.choiceIcon2.setOnClickListener(new IconItemClickListener2(this));

        this.choiceIcon3 = (ImageView) findViewById(R.id.choice_icon3);
        this.choiceIcon3.setOnClickListener(new IconItemClickListener3(this));

        this.choiceIcon4 = (ImageView) findViewById(R.id.choice_icon4);
        this.choiceIcon4.setOnClickListener(new IconItemClickListener4(this));

        this.choiceIcon5 = (ImageView) findViewById(R.id.choice_icon5);
        this.choiceIcon5.setOnClickListener(new IconItemClickListener5(this));

        this.choiceIcon6 = (ImageView) findViewById(R.id.choice_icon6);
        this.choiceIcon6.setOnClickListener(new IconItemClickListener6(this));

        this.choiceIcon7 = (ImageView) findViewById(R.id.choice_icon7);
        this.choiceIcon7.setOnClickListener(new IconItemClickListener7(this));

        this.choiceIcon8 = (ImageView) findViewById(R.id.choice_icon8);
        this.choiceIcon8.setOnClickListener(new IconItemClickListener8(this));

        this.choiceIcon9 = (ImageView) findViewById(R.id.choice_icon9);
        this.choiceIcon9.setOnClickListener(new IconItemClickListener9(this));

        this.choiceIcon10 = (ImageView) findViewById(R.id.choice_icon10);
        this.choiceIcon10.setOnClickListener(new IconItemClickListener10(this));

        this.choiceIcon11 = (ImageView) findViewById(R.id.choice_icon11);
        this.choiceIcon11.setOnClickListener(new IconItemClickListener11(this));

        this.choiceIcon12 = (ImageView) findViewById(R.id.choice_icon12);
        this.choiceIcon12.setOnClickListener(new IconItemClickListener12(this));

        this.choiceIcon13 = (ImageView) findViewById(R.id.choice_icon13);
        this.choiceIcon13.setOnClickListener(new IconItemClickListener13(this));

        this.choiceIcon14 = (ImageView) findViewById(R.id.choice_icon14);
        this.choiceIcon14.setOnClickListener(new IconItemClickListener14(this));

        this.choiceIcon15 = (ImageView) findViewById(R.id.choice_icon15);
        this.choiceIcon15.setOnClickListener(new IconItemClickListener15(this));

        this.choiceIcon16 = (ImageView) findViewById(R.id.choice_icon16);
        this.choiceIcon16.setOnClickListener(new IconItemClickListener16(this));

        this.choiceIcon17 = (ImageView) findViewById(R.id.choice_icon17);
        this.choiceIcon17.setOnClickListener(new IconItemClickListener17(this));

        this.choiceIcon18 = (ImageView) findViewById(R.id.choice_icon18);
        this.choiceIcon18.setOnClickListener(new IconItemClickListener18(this));

        this.choiceIcon19 = (ImageView) findViewById(R.id.choice_icon19);
        this.choiceIcon19.setOnClickListener(new IconItemClickListener19(this));

        this.choiceIcon20 = (ImageView) findViewById(R.id.choice_icon20);
        this.choiceIcon20.setOnClickListener(new IconItemClickListener20(this));

        this.choiceIcon21 = (ImageView) findViewById(R.id.choice_icon21);
        this.choiceIcon21.setOnClickListener(new IconItemClickListener21(this));

        this.choiceIcon22 = (ImageView) findViewById(R.id.choice_icon22);
        this.choiceIcon22.setOnClickListener(new IconItemClickListener22(this));


        TextView phoneNameView = (TextView) findViewById(R.id.AI_writer_Mobile);
        TextView phoneScoreView = (TextView) findViewById(R.id.AI_writer_Gkol_value);
        ImageView phoneImage = (ImageView) findViewById(R.id.AI_writer_Ximg);
        TextView playerNameView = (TextView) findViewById(R.id.AI_writer_Pname);
        TextView playerScoreView = (TextView) findViewById(R.id.AI_writer_Mkol_value);
        ImageView playerImage = (ImageView) findViewById(R.id.AI_writer_Pimg);
        // The phone's label is fixed and passed through toPersianDigits like the other displayed
        // names, which leaves text without digits unchanged.
        String phoneName = "گوشی";
        phoneNameView.setText(toPersianDigits(phoneName));
        // The image name is built from the character count of the label. "گوشی" has 4 chars, which
        // gives "boy_4". A stored raqib_userimage replaces it when non-empty; without one the
        // phone shows bias_boy_0.
        String img = "boy_" + phoneName.length();
        String opponentImage = settings.getString("raqib_userimage", "");
        if (opponentImage.length() >= 1) {
            img = opponentImage;
        }
        // getIdentifier returns 0 when no drawable has that name, so an unknown stored
        // raqib_userimage gives an image resource id of 0.
        int imgResId = getResources().getIdentifier(img, "drawable", getPackageName());
        phoneImage.setImageResource(imgResId);
        if (opponentImage.length() < 1) phoneImage.setImageResource(R.drawable.bias_boy_0);
        // Scores read from "KolG" and "KolM" default to 0 and are shown in Persian digits, for
        // example 15 becomes "۱۵".
        phoneScoreView.setText(toPersianDigits(String.valueOf(settings.getInt("KolG", 0))));
        String playerName = settings.getString("name", "");
        // An empty stored name falls back to a fixed Persian label, and any digits in a stored
        // name are turned into Persian digits before display.
        if (playerName.length() < 1) {
            playerName = "شما";
        }

        playerName = toPersianDigits(playerName);
        playerNameView.setText(playerName);
        // The player's avatar is looked up by name, with "boy_0" as the default when no "avatar"
        // preference exists.
        String avatar = settings.getString("avatar", "boy_0");
        int avatarResId = getResources().getIdentifier(avatar, "drawable", getPackageName());
        playerImage.setImageResource(avatarResId);
        playerScoreView.setText(toPersianDigits(String.valueOf(settings.getInt("KolM", 0))));


        this.letterInput1 = (EditText) findViewById(R.id.letter1);
        this.letterInput2 = (EditText) findViewById(R.id.letter2);
        this.letterInput3 = (EditText) findViewById(R.id.letter3);
        this.letterInput4 = (EditText) findViewById(R.id.letter4);
        this.letterInput5 = (EditText) findViewById(R.id.letter5);
        this.letterInput6 = (EditText) findViewById(R.id.letter6);
        this.letterInput7 = (EditText) findViewById(R.id.letter7);
        this.letterInput8 = (EditText) findViewById(R.id.letter8);
        this.letterInput9 = (EditText) findViewById(R.id.letter9);
        this.letterInput10 = (EditText) findViewById(R.id.letter10);
        this.letterInput11 = (EditText) findViewById(R.id.letter11);

        TextView banamicon_letter1 = findViewById(R.id.banamicon_letter1);
        TextView banamicon_letter2 = findViewById(R.id.banamicon_letter2);
        TextView banamicon_letter3 = findViewById(R.id.mashicon_letter3);
        TextView banamicon_letter4 = findViewById(R.id.mashicon_letter4);
        TextView banamicon_letter5 = findViewById(R.id.mashicon_letter5);
        TextView banamicon_letter6 = findViewById(R.id.mashicon_letter6);
        TextView banamicon_letter7 = findViewById(R.id.mashicon_letter7);
        TextView banamicon_letter8 = findViewById(R.id.mashicon_letter8);
        TextView banamicon_letter9 = findViewById(R.id.mashicon_letter9);
        TextView banamicon_letter10 = findViewById(R.id.mashicon_letter10);
        TextView banamicon_letter11 = findViewById(R.id.banamicon_letter11);

        Typeface.createFromAsset(getAssets(), "font/BKOODKBD.TTF");


        // Letter view n is bound to R.id.lettern_txt. All eleven must be bound before
        // setLetterViews runs a few lines below.
        this.letterView1 = (TextView) findViewById(R.id.letter1_txt);
        this.letterView2 = (TextView) findViewById(R.id.letter2_txt);
        this.letterView3 = (TextView) findViewById(R.id.letter3_txt);
        this.letterView4 = (TextView) findViewById(R.id.letter4_txt);
        this.letterView5 = (TextView) findViewById(R.id.letter5_txt);
        this.letterView6 = (TextView) findViewById(R.id.letter6_txt);
        this.letterView7 = (TextView) findViewById(R.id.letter7_txt);
        this.letterView8 = (TextView) findViewById(R.id.letter8_txt);
        this.letterView9 = (TextView) findViewById(R.id.letter9_txt);
        this.letterView10 = (TextView) findViewById(R.id.letter10_txt);
        this.letterView11 = (TextView) findViewById(R.id.letter11_txt);
        String thisletter = "ر";
        // The default here is the Persian letter itself, not a key like "re". With no stored
        // "harf", no branch below matches, knownLetter becomes false and the letter views keep
        // whatever text the layout gives them.
        this.letterKey = settings.getString("harf", "ر");
        // "Count" is only used for its parity below, and "ai_sath" picks the countdown range, with
        // 1 as the default.
        int roundCount = settings.getInt("Count", 0);
        int sath = settings.getInt("ai_sath", 1);

        // Map the stored letter key to its Persian letter; unknown keys leave the views untouched
        boolean knownLetter = true;
        // Each key maps to exactly one Persian letter. For example, "he2" gives "هـ" and "he"
        // gives "ح", so both keys must stay distinct.
        if (this.letterKey.equals("re")) {
            thisletter = "ر";
        } else if (this.letterKey.equals("le")) {
            thisletter = "ل";
        } else if (this.letterKey.equals("ye")) {
            thisletter = "ی";
        } else if (this.letterKey.equals("pe")) {
            thisletter = "پ";
        } else if (this.letterKey.equals("non")) {
            thisletter = "ن";
        } else if (this.letterKey.equals("vav")) {
            thisletter = "و";
        } else if (this.letterKey.equals("shin")) {
            thisletter = "ش";
        } else if (this.letterKey.equals("se")) {
            thisletter = "ث";
        } else if (this.letterKey.equals("te")) {
            thisletter = "ت";
        } else if (this.letterKey.equals("che")) {
            thisletter = "چ";
        } else if (this.letterKey.equals("eyn")) {
            thisletter = "ع";
        } else if (this.letterKey.equals("kaf")) {
            thisletter = "ک";
        } else if (this.letterKey.equals("gaf")) {
            thisletter = "گ";
        } else if (this.letterKey.equals("fe")) {
            thisletter = "ف";
        } else if (this.letterKey.equals("he2")) {
            thisletter = "هـ";
        } else if (this.letterKey.equals("jim")) {
            thisletter = "ج";
        } else if (this.letterKey.equals("he")) {
            thisletter = "ح";
        } else if (this.letterKey.equals("khe")) {
            thisletter = "خ";
        } else if (this.letterKey.equals("dal")) {
            thisletter = "د";
        } else if (this.letterKey.equals("zal")) {
            thisletter = "ذ";
        } else if (this.letterKey.equals("ze")) {
            thisletter = "ز";
        } else if (this.letterKey.equals("zhe")) {
            thisletter = "ژ";
        } else if (this.letterKey.equals("sin")) {
            thisletter = "س";
        } else if (this.letterKey.equals("sad")) {
            thisletter = "ص";
        } else if (this.letterKey.equals("zad")) {
            thisletter = "ض";
        } else if (this.letterKey.equals("be")) {
            thisletter = "ب";
        } else if (this.letterKey.equals("ta")) {
            thisletter = "ط";
        } else if (this.letterKey.equals("za")) {
            thisletter = "ظ";
        } else if (this.letterKey.equals("gheyn")) {
            thisletter = "غ";
        } else if (this.letterKey.equals("ghaf")) {
            thisletter = "ق";
        } else if (this.letterKey.equals("mim")) {
            thisletter = "م";
        } else {
            knownLetter = false;
        }

        if (knownLetter) {
            setLetterViews(thisletter);
        }


        CardView nextButton = (CardView) findViewById(R.id.cardViewNextTheGame2);

        // Odd counts hide the next card and start the opponent countdown. For example, Count 3
        // takes this branch, while 0 or 2 show the card and start no countdown.
        if (roundCount % 2 != 0) {
            nextButton.setVisibility(View.GONE);
            int minDelay;
            // maxDelay is preset to 55000, so level 2 ends up with the range 40000–55000 ms.
            int maxDelay = 55000;
            // Any level other than 1 or 2, including 0 or values above 3, falls into the last
            // branch and gets the shortest range.
            if (sath == 1) {
                minDelay = 55000;
                maxDelay = 70000;
            } else if (sath == 2) {
                minDelay = 40000;
            } else {
                minDelay = 25000;
                maxDelay = 35000;
            }

            // The delay is uniform over [minDelay, maxDelay] inclusive. For level 3 that is 25000 +
            // (int)(10001 * random), which gives 25000–35000 ms. The countdown ticks once per
            // second.
            RandomCountdown opponentCountdown = new RandomCountdown(this, minDelay + (int) ((maxDelay - minDelay + 1) * Math.random()), 1000L);
            opponentCountdown.start();

        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
        // The listener is attached whichever branch ran. On odd rounds the card is GONE, so it
        // can't be tapped unless it is made visible again.
        nextButton.setOnClickListener(new NextTheGame(this));
    }
}
