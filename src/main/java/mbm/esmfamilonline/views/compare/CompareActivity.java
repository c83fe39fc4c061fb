/*
 * Shows the answer-comparison screen of a round: for eleven categories it puts both players'
 * written answers and their rates side by side. Above them sits a header with each player's name,
 * avatar and score, plus a button that shows the round's letter. onCreate fills the letter and the
 * header from GameConstants, then starts a ComparePresenter with this activity as its CompareView.
 * bindRows, openNextScreen, openEndGame and showMessage are the callbacks through which the screen
 * is filled and left. bindRows swaps its JSON keys on GameConstants.isSecondUser, and the back
 * button shows an alert instead of leaving.
 */
package mbm.esmfamilonline.views.compare;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.GameConstants;
import mbm.esmfamilonline.utils.MessageHelper;
import mbm.esmfamilonline.views.end_game.EndGameActivity;
import mbm.esmfamilonline.views.harf_select.HarfSelectActivity;
import mbm.esmfamilonline.views.wait_for_harif.WaitForHarifActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements CompareView; most fields are view references set once in bindViews.
 */
public class CompareActivity extends AppCompatActivity implements CompareView {


    /**
     * Answer fields: user1* rows show the side that bindRows picks from isSecondUser, and user2*
     * rows show the other side; each category has one field per side.
     */
    private EditText user1Rang;
    private EditText user2Name;
    private EditText user2Shohrat;
    private EditText user2Qaza;
    private EditText user2Mive;
    private EditText user2Heyvan;
    private EditText user2Shahr;
    private EditText user2Keshvar;
    private EditText user2Gol;
    private EditText user2Lebas;
    private EditText user2Mashin;
    private EditText user2Rang;
    private EditText user1Name;
    private EditText user1Shohrat;
    private EditText user1Qaza;
    private EditText user1Mive;
    private EditText user1Heyvan;
    private EditText user1Shahr;
    private EditText user1Keshvar;
    private EditText user1Gol;
    private EditText user1Lebas;
    private EditText user1Mashin;
    /**
     * Rate fields per category: firstRate* pairs with the user1 rows and secondRate* with the
     * user2 rows.
     */
    private TextView firstRateName;
    private TextView secondRateName;
    private TextView firstRateShohrat;
    private TextView secondRateShohrat;
    private TextView firstRateQaza;
    private TextView secondRateQaza;
    private TextView firstRateMive;
    private TextView secondRateMive;
    private TextView firstRateHeyvan;
    private TextView secondRateHeyvan;
    private TextView firstRateShahr;
    private TextView secondRateShahr;
    private TextView firstRateKeshvar;
    private TextView secondRateKeshvar;
    private TextView firstRateGol;
    private TextView secondRateGol;
    private TextView firstRateLebas;
    private TextView secondRateLebas;
    private TextView firstRateMashin;
    private TextView secondRateMashin;
    private TextView firstRateRang;
    private TextView secondRateRang;

    /**
     * Header views; bindHeader fills them from GameConstants, not from the JSON that bindRows
     * reads.
     */
    private TextView rateLabel;
    private TextView writeLabel;
    private TextView headerLabel;
    private TextView headerLabelTwo;
    private TextView header1Text;
    private TextView header2Text;
    /**
     * avatarImage1 and avatarImage2 show the second player's avatar, and avatarImage3 and
     * avatarImage4 the first player's.
     */
    private ImageView avatarImage1;
    private ImageView avatarImage2;
    private ImageView avatarImage3;
    private ImageView avatarImage4;


    private Button letterButton;

    private LinearLayout rootLayout;

    /**
     * Created in onCreate with this activity as both context and view.
     */
    ComparePresenter presenter;

    /**
     * The screen's two action cards, each given its own click listener at the end of onCreate.
     */
    private CardView submitCard, exitCard;
    private MessageHelper messageHelper;



    /**
     * Maps the letter code in GameConstants.selectedLetter to the Persian letter shown on
     * letterButton, e.g. "he2" gives "هـ" while "he" gives "ح". 31 codes are matched exactly, and
     * any other code leaves the button's text as the layout set it. selectedLetter must be
     * non-null, since equals is called on it.
     */
    private void updateLetterButton(){

        if(GameConstants.selectedLetter.equals("re")){
            letterButton.setText("ر");
        }else if(GameConstants.selectedLetter.equals("le")){
            letterButton.setText("ل");
        }else if(GameConstants.selectedLetter.equals("ye")){
            letterButton.setText("ی");
        }else if(GameConstants.selectedLetter.equals("pe")){
            letterButton.setText("پ");
        }else if(GameConstants.selectedLetter.equals("non")){
            letterButton.setText("ن");
        }else if(GameConstants.selectedLetter.equals("vav")){
            letterButton.setText("و");
        }else if(GameConstants.selectedLetter.equals("shin")){
            letterButton.setText("ش");
        }else if(GameConstants.selectedLetter.equals("se")){
            letterButton.setText("ث");
        }else if(GameConstants.selectedLetter.equals("te")){
            letterButton.setText("ت");
        }else if(GameConstants.selectedLetter.equals("che")){
            letterButton.setText("چ");
        }else if(GameConstants.selectedLetter.equals("eyn")){
            letterButton.setText("ع");
        }else if(GameConstants.selectedLetter.equals("kaf")){
            letterButton.setText("ک");
        }else if(GameConstants.selectedLetter.equals("gaf")){
            letterButton.setText("گ");
        }else if(GameConstants.selectedLetter.equals("fe")){
            letterButton.setText("ف");
        }else if(GameConstants.selectedLetter.equals("he2")){
            letterButton.setText("هـ");
        }else if(GameConstants.selectedLetter.equals("jim")){
            letterButton.setText("ج");
        }else if(GameConstants.selectedLetter.equals("he")){
            letterButton.setText("ح");
        }else if(GameConstants.selectedLetter.equals("khe")){
            letterButton.setText("خ");
        }else if(GameConstants.selectedLetter.equals("dal")){
            letterButton.setText("د");
        }else if(GameConstants.selectedLetter.equals("zal")){
            letterButton.setText("ذ");
        }else if(GameConstants.selectedLetter.equals("ze")){
            letterButton.setText("ز");
        }else if(GameConstants.selectedLetter.equals("zhe")){
            letterButton.setText("ژ");
        }else if(GameConstants.selectedLetter.equals("sin")){
            letterButton.setText("س");
        }else if(GameConstants.selectedLetter.equals("sad")){
            letterButton.setText("ص");
        }else if(GameConstants.selectedLetter.equals("zad")){
            letterButton.setText("ض");
        }else if(GameConstants.selectedLetter.equals("be")){
            letterButton.setText("ب");
        }else if(GameConstants.selectedLetter.equals("ta")){
            letterButton.setText("ط");
        }else if(GameConstants.selectedLetter.equals("za")){
            letterButton.setText("ظ");
        }else if(GameConstants.selectedLetter.equals("gheyn")){
            letterButton.setText("غ");
        }else if(GameConstants.selectedLetter.equals("ghaf")){
            letterButton.setText("ق");
        }else if(GameConstants.selectedLetter.equals("mim")){
            letterButton.setText("م");
        }
    }



    /**
     * Looks up every view of activity_compare; it must run before updateLetterButton, bindHeader
     * and the MessageHelper, all of which read these fields.
     */
    private void bindViews() {
        user1Name = findViewById(R.id.txt_user_1_name);
        user1Shohrat = findViewById(R.id.txt_user_1_shohrat);
        user1Qaza = findViewById(R.id.txt_user_1_qaza);
        user1Mive = findViewById(R.id.txt_user_1_mive);
        user1Heyvan = findViewById(R.id.txt_user_1_heyvan);
        user1Shahr = findViewById(R.id.txt_user_1_shahr);
        user1Keshvar = findViewById(R.id.txt_user_1_keshvar);
        user1Gol = findViewById(R.id.txt_user_1_gol);
        user1Lebas = findViewById(R.id.txt_user_1_lebas);
        user1Mashin = findViewById(R.id.txt_user_1_mashin);
        user1Rang = findViewById(R.id.txt_user_1_rang);
        user2Name = findViewById(R.id.txt_user_2_name);
        user2Gol = findViewById(R.id.txt_user_2_gol);
        user2Shohrat = findViewById(R.id.txt_user_2_shohrat);
        user2Qaza = findViewById(R.id.txt_user_2_qaza);
        user2Mive = findViewById(R.id.txt_user_2_mive);
        user2Heyvan = findViewById(R.id.txt_user_2_heyvan);
        user2Shahr = findViewById(R.id.txt_user_2_shahr);
        user2Keshvar = findViewById(R.id.txt_user_2_keshvar);
        user2Lebas = findViewById(R.id.txt_user_2_lebas);
        user2Mashin = findViewById(R.id.txt_user_2_mashin);
        user2Rang = findViewById(R.id.txt_user_2_rang);
        firstRateName = findViewById(R.id.highlightRate_user_1_name);
        secondRateName = findViewById(R.id.highlightRate_user_2_name);
        firstRateShohrat = findViewById(R.id.highlightRate_user_1_shohrat);
        secondRateShohrat = findViewById(R.id.highlightRate_user_2_shohrat);
        firstRateQaza = findViewById(R.id.highlightRate_user_1_qaza);
        secondRateQaza = findViewById(R.id.highlightRate_user_2_qaza);
        firstRateMive = findViewById(R.id.highlightRate_user_1_mive);
        secondRateMive = findViewById(R.id.highlightRate_user_2_mive);
        firstRateHeyvan = findViewById(R.id.highlightRate_user_1_heyvan);
        secondRateHeyvan = findViewById(R.id.highlightRate_user_2_heyvan);
        firstRateShahr = findViewById(R.id.highlightRate_user_1_shahr);
        secondRateShahr = findViewById(R.id.highlightRate_user_2_shahr);
        firstRateKeshvar = findViewById(R.id.highlightRate_user_1_keshvar);
        secondRateKeshvar = findViewById(R.id.highlightRate_user_2_keshvar);
        firstRateGol = findViewById(R.id.highlightRate_user_1_gol);
        secondRateGol = findViewById(R.id.highlightRate_user_2_gol);
        firstRateLebas = findViewById(R.id.highlightRate_user_1_lebas);
        secondRateLebas = findViewById(R.id.highlightRate_user_2_lebas);
        firstRateMashin = findViewById(R.id.highlightRate_user_1_mashin);
        secondRateMashin = findViewById(R.id.highlightRate_user_2_mashin);
        firstRateRang = findViewById(R.id.highlightRate_user_1_rang);
        secondRateRang = findViewById(R.id.highlightRate_user_2_rang);
        letterButton = findViewById(R.id.btn_letter);
        rootLayout = findViewById(R.id.layout_root_compare);
        // Making the root focusable and requesting focus makes focus start on the root rather than
        // on one of the answer EditTexts.
        rootLayout.setFocusableInTouchMode(true);
        rootLayout.requestFocus();
        submitCard = findViewById(R.id.cardSubmit);
        exitCard = findViewById(R.id.cardCancel);
        header2Text = findViewById(R.id.txt_user_player_name_2);
        header1Text = findViewById(R.id.txt_user_player_name_1);
        rateLabel = findViewById(R.id.rate_label_compare);
        writeLabel = findViewById(R.id.write_label_compare);
        avatarImage1 = findViewById(R.id.iv_rate_avatar);
        avatarImage2 = findViewById(R.id.iv_rate_avatar_2);
        // headerLabel and headerLabelTwo both carry first-player data in bindHeader: the name and
        // the score.
        headerLabel = findViewById(R.id.player_two);
        headerLabelTwo = findViewById(R.id.player_one);
        avatarImage3 = findViewById(R.id.iv_player_two_avatar);
        avatarImage4 = findViewById(R.id.iv_player_one_avatar);

    }


    /**
     * Fills the header from GameConstants: the second player's name, avatar and score go to
     * rateLabel, avatarImage1/2 and writeLabel, and the first player's go to headerLabel,
     * avatarImage3/4 and headerLabelTwo. Each avatar is looked up by drawable name once per player
     * and set on both of that player's image views.
     */
    private void bindHeader() {
        //header
        String str = GameConstants.secondPlayerName;
        rateLabel.setText(AppUtils.formatDigits(str));
        int id = getResources().getIdentifier(GameConstants.secondPlayerAvatar, "drawable", getPackageName());
        avatarImage1.setImageResource(id);
        avatarImage2.setImageResource(id);
        // Appending "" turns the score into a String so it can pass through formatDigits.
        writeLabel.setText(AppUtils.formatDigits(GameConstants.secondPlayerScore+""));


        headerLabel.setText(AppUtils.formatDigits(GameConstants.firstPlayerName));
        // id is reused for the first player's avatar; getIdentifier returns 0 if no drawable has
        // that name.
        id = getResources().getIdentifier(GameConstants.firstPlayerAvatar, "drawable", getPackageName());
        avatarImage3.setImageResource(id);
        avatarImage4.setImageResource(id);
        headerLabelTwo.setText(AppUtils.formatDigits(GameConstants.firstPlayerScore+""));


    }


    @Override
    public void showMessage(String message) {
        // Delegates to the MessageHelper built on rootLayout in onCreate; the field is set only
        // there, after bindViews.
        messageHelper.showMessage(message);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }



    /**
     * Fills every row from a JSON object keyed by category (name, shohrat, qaza, mive, heyvan,
     * shahr, keshvar, gol, lebas, mashin, rang, plus header), each holding user1write, user1rate,
     * user2write and user2rate strings. Written answers are set as they come, while rates and
     * header values pass through AppUtils.formatDigits.
     */
    @Override
    public void bindRows(JsonObject json) {

        // When isSecondUser is true the keys swap: user1Write becomes "user2write" and user1Rate
        // becomes "user2rate", so the user1 rows and the firstRate views show the JSON's second
        // user. When it is false, each key is used as named.
        String user1Write = GameConstants.isSecondUser() ? "user2write" : "user1write";
        String user1Rate = GameConstants.isSecondUser() ? "user2rate" : "user1rate";
        String user2Write = GameConstants.isSecondUser() ? "user1write" : "user2write";
        String user2Rate = GameConstants.isSecondUser() ? "user1rate" : "user2rate";

        // Each category object is read as json.getAsJsonObject(category).get(key).getAsString(); a
        // category missing from the response has no fallback here.
        user2Name.setText(json.getAsJsonObject("name").get(user2Write).getAsString());
        user2Shohrat.setText(json.getAsJsonObject("shohrat").get(user2Write).getAsString());
        user2Qaza.setText(json.getAsJsonObject("qaza").get(user2Write).getAsString());
        user2Mive.setText(json.getAsJsonObject("mive").get(user2Write).getAsString());
        user2Heyvan.setText(json.getAsJsonObject("heyvan").get(user2Write).getAsString());
        user2Shahr.setText(json.getAsJsonObject("shahr").get(user2Write).getAsString());
        user2Keshvar.setText(json.getAsJsonObject("keshvar").get(user2Write).getAsString());
        user2Gol.setText(json.getAsJsonObject("gol").get(user2Write).getAsString());
        user2Lebas.setText(json.getAsJsonObject("lebas").get(user2Write).getAsString());
        user2Mashin.setText(json.getAsJsonObject("mashin").get(user2Write).getAsString());
        user2Rang.setText(json.getAsJsonObject("rang").get(user2Write).getAsString());


        // Besides the category object, each key must be present with a non-null value, because
        // Gson's get returns null for a missing key and getAsString on JsonNull throws.
        user1Name.setText(json.getAsJsonObject("name").get(user1Write).getAsString());
        user1Shohrat.setText(json.getAsJsonObject("shohrat").get(user1Write).getAsString());
        user1Qaza.setText(json.getAsJsonObject("qaza").get(user1Write).getAsString());
        user1Mive.setText(json.getAsJsonObject("mive").get(user1Write).getAsString());
        user1Heyvan.setText(json.getAsJsonObject("heyvan").get(user1Write).getAsString());
        user1Shahr.setText(json.getAsJsonObject("shahr").get(user1Write).getAsString());
        user1Keshvar.setText(json.getAsJsonObject("keshvar").get(user1Write).getAsString());
        user1Gol.setText(json.getAsJsonObject("gol").get(user1Write).getAsString());
        user1Lebas.setText(json.getAsJsonObject("lebas").get(user1Write).getAsString());
        user1Mashin.setText(json.getAsJsonObject("mashin").get(user1Write).getAsString());
        user1Rang.setText(json.getAsJsonObject("rang").get(user1Write).getAsString());

        // The same four key variables decide which side each rate column shows, so answers and
        // rates for a row always come from the same JSON user.
        firstRateName.setText(AppUtils.formatDigits(json.getAsJsonObject("name").get(user1Rate).getAsString()));
        firstRateShohrat.setText(AppUtils.formatDigits(json.getAsJsonObject("shohrat").get(user1Rate).getAsString()));
        firstRateQaza.setText(AppUtils.formatDigits(json.getAsJsonObject("qaza").get(user1Rate).getAsString()));
        firstRateMive.setText(AppUtils.formatDigits(json.getAsJsonObject("mive").get(user1Rate).getAsString()));
        firstRateHeyvan.setText(AppUtils.formatDigits(json.getAsJsonObject("heyvan").get(user1Rate).getAsString()));
        firstRateShahr.setText(AppUtils.formatDigits(json.getAsJsonObject("shahr").get(user1Rate).getAsString()));
        firstRateKeshvar.setText(AppUtils.formatDigits(json.getAsJsonObject("keshvar").get(user1Rate).getAsString()));
        firstRateGol.setText(AppUtils.formatDigits(json.getAsJsonObject("gol").get(user1Rate).getAsString()));
        firstRateLebas.setText(AppUtils.formatDigits(json.getAsJsonObject("lebas").get(user1Rate).getAsString()));
        firstRateMashin.setText(AppUtils.formatDigits(json.getAsJsonObject("mashin").get(user1Rate).getAsString()));
        firstRateRang.setText(AppUtils.formatDigits(json.getAsJsonObject("rang").get(user1Rate).getAsString()));

        secondRateName.setText(AppUtils.formatDigits(json.getAsJsonObject("name").get(user2Rate).getAsString()));
        secondRateShohrat.setText(AppUtils.formatDigits(json.getAsJsonObject("shohrat").get(user2Rate).getAsString()));
        secondRateQaza.setText(AppUtils.formatDigits(json.getAsJsonObject("qaza").get(user2Rate).getAsString()));
        secondRateMive.setText(AppUtils.formatDigits(json.getAsJsonObject("mive").get(user2Rate).getAsString()));
        secondRateHeyvan.setText(AppUtils.formatDigits(json.getAsJsonObject("heyvan").get(user2Rate).getAsString()));
        secondRateShahr.setText(AppUtils.formatDigits(json.getAsJsonObject("shahr").get(user2Rate).getAsString()));
        secondRateKeshvar.setText(AppUtils.formatDigits(json.getAsJsonObject("keshvar").get(user2Rate).getAsString()));
        secondRateGol.setText(AppUtils.formatDigits(json.getAsJsonObject("gol").get(user2Rate).getAsString()));
        secondRateLebas.setText(AppUtils.formatDigits(json.getAsJsonObject("lebas").get(user2Rate).getAsString()));
        secondRateMashin.setText(AppUtils.formatDigits(json.getAsJsonObject("mashin").get(user2Rate).getAsString()));
        secondRateRang.setText(AppUtils.formatDigits(json.getAsJsonObject("rang").get(user2Rate).getAsString()));

        // Header texts cross over: header1Text takes the user2Rate side and header2Text the
        // user1Rate side, so the rows and the header columns must stay aligned if either
        // mapping changes.
        header1Text.setText(AppUtils.formatDigits(json.getAsJsonObject("header").get(user2Rate).getAsString()));
        header2Text.setText(AppUtils.formatDigits(json.getAsJsonObject("header").get(user1Rate).getAsString()));

    }


    @Override
    public void openNextScreen() {
        // The next screen is chosen at call time from GameConstants.isOpponentTurn:
        // WaitForHarifActivity when it is true, HarfSelectActivity otherwise.
        AppUtils.openActivity(this, GameConstants.isOpponentTurn() ? WaitForHarifActivity.class : HarfSelectActivity.class);
    }

    @Override
    public void openEndGame() {
        // Opened through the same AppUtils.openActivity helper as the next-round screens.
        AppUtils.openActivity(this, EndGameActivity.class);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back button never closes this screen; it only
        // shows the exit_game_alert_message string, while exitCard carries its own
        // ExitClickListener.
        messageHelper.showMessage(getResources().getString(R.string.exit_game_alert_message));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare);

        //Window flag to keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // bindViews must come first, since updateLetterButton and bindHeader write to the views it
        // looks up.
        bindViews();

        updateLetterButton();

        bindHeader();

        // Built after bindViews because it needs rootLayout, and before presenter.start so
        // showMessage has a helper if the presenter reports a message while starting.
        messageHelper = new MessageHelper(this, rootLayout);

        presenter = new ComparePresenter(this, this);
        presenter.start();


        // Both cards get listeners that hold this activity; they are attached last, after
        // presenter and messageHelper are set.
        submitCard.setOnClickListener(new SubmitClickListener(this));

        exitCard.setOnClickListener(new ExitClickListener(this));

    }
}
