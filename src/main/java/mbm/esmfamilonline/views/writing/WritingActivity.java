/*
 * Runs the screen where the user fills eleven category inputs for the current letter. onCreate
 * binds the views, fills the header from static GameConstants values, maps the saved letter key to
 * a string shown on every letter label, attaches numbered listener objects to the action and key
 * images, and then starts a WritingPresenter. The presenter and the listeners call back through
 * the WritingView methods: lockField and fillField freeze an input, speak shows a message,
 * collectEntries turns the answers into JSON, and openCompare releases the presenter and moves on.
 * lockField and collectEntries share the per-category filled flags.
 */
package mbm.esmfamilonline.views.writing;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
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
import mbm.esmfamilonline.views.compare.CompareActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as the WritingView for WritingPresenter, and it is the context passed to every click
 * listener it creates.
 */
public class WritingActivity extends AppCompatActivity implements WritingView {
    private CardView cardView;
    private LinearLayout speakerContainer;
    /**
     * Stays null until near the end of onCreate, so speak must not run before that point.
     */
    private MessageHelper wordSpeaker;
    /**
     * Each flag is set only by lockField and read only by collectEntries. A true flag makes that
     * category's JSON value the blank marker, whatever text the input shows.
     */
    private boolean nameFilled = false;
    private boolean fameFilled = false;
    private boolean foodFilled = false;
    private boolean fruitFilled = false;
    private boolean animalFilled = false;
    private boolean cityFilled = false;
    private boolean countryFilled = false;
    private boolean flowerFilled = false;
    private boolean clothingFilled = false;
    private boolean vehicleFilled = false;
    private boolean colorFilled = false;
    private Button actionButton;
    /**
     * Package-private and created in onCreate, then released in openCompare before the next
     * activity opens.
     */
    WritingPresenter presenter;
    private TextView headerText, headerSubtext, detailText, footerText;
    private ImageView headerImage, footerImage;
    /**
     * These fields are package-private, so other classes in this package can reach them directly.
     */
    ImageView actionImage1, actionImage2, actionImage3, actionImage4,
            actionImage5, actionImage6, actionImage7, actionImage8, actionImage9, actionImage10, actionImage11,
            keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7, keyButton8, keyButton9, keyButton10, keyButton11;
    EditText nameInput, fameInput, foodInput, fruitInput, animalInput, cityInput, countryInput,
            flowerInput, clothingInput, vehicleInput, colorInput;
    private TextView letterLabel1, letterLabel2, letterLabel3, letterLabel4, letterLabel5, letterLabel6,
            letterLabel7, letterLabel8, letterLabel9, letterLabel10, letterLabel11;

    /**
     * Images 1 to 8 each get their own numbered listener. Image 9 speaks, 10 clears and 11 saves.
     * Every listener is given this activity.
     */
    private void setActionListeners() {
        actionImage1.setOnClickListener(new ActionClickListener1(this));
        actionImage2.setOnClickListener(new ActionClickListener2(this));
        actionImage3.setOnClickListener(new ActionClickListener3(this));
        actionImage4.setOnClickListener(new ActionClickListener4(this));
        actionImage5.setOnClickListener(new ActionClickListener5(this));
        actionImage6.setOnClickListener(new ActionClickListener6(this));
        actionImage7.setOnClickListener(new ActionClickListener7(this));
        actionImage8.setOnClickListener(new ActionClickListener8(this));
        actionImage9.setOnClickListener(new SpeakClickListener(this));
        actionImage10.setOnClickListener(new ClearClickListener(this));
        actionImage11.setOnClickListener(new SaveClickListener(this));
    }

    /**
     * Each key image gets a separate numbered listener. None is shared, so a change to one key's
     * behaviour is made in its own listener class.
     */
    private void setKeyListeners() {
        keyButton1.setOnClickListener(new LetterKeyListener1(this));

        keyButton2.setOnClickListener(new LetterKeyListener2(this));

        keyButton3.setOnClickListener(new LetterKeyListener3(this));

        keyButton4.setOnClickListener(new LetterKeyListener4(this));
        keyButton5.setOnClickListener(new LetterKeyListener5(this));
        keyButton6.setOnClickListener(new LetterKeyListener6(this));
        keyButton7.setOnClickListener(new LetterKeyListener7(this));
        keyButton8.setOnClickListener(new LetterKeyListener8(this));
        keyButton9.setOnClickListener(new LetterKeyListener9(this));
        keyButton10.setOnClickListener(new LetterKeyListener10(this));
        keyButton11.setOnClickListener(new LetterKeyListener11(this));
    }

    /**
     * Has to run after setContentView, because findViewById only searches the layout that is
     * already inflated. An id that is missing there returns null, and the later setText or
     * setOnClickListener calls then fail.
     */
    private void bindViews() {
        cardView = (CardView) findViewById(R.id.cardView);
        speakerContainer  = (LinearLayout) findViewById(R.id.speaker_container);
        actionButton = (Button) findViewById(R.id.action_button);
        //header
        headerText = (TextView) findViewById(R.id.header_text);
        headerSubtext = (TextView) findViewById(R.id.header_subtext);
        headerImage = (ImageView) findViewById(R.id.header_image);
        //detail
        detailText = (TextView) findViewById(R.id.detail_text);
        //footer
        footerText = (TextView) findViewById(R.id.footer_text);
        footerImage = (ImageView) findViewById(R.id.footer_image);
        //action images
        actionImage1 = (ImageView) findViewById(R.id.action_image1);
        actionImage2 = (ImageView) findViewById(R.id.action_image2);
        actionImage3 = (ImageView) findViewById(R.id.action_image3);
        actionImage4 = (ImageView) findViewById(R.id.action_image4);
        actionImage5 = (ImageView) findViewById(R.id.action_image5);
        actionImage6 = (ImageView) findViewById(R.id.action_image6);
        actionImage7 = (ImageView) findViewById(R.id.action_image7);
        actionImage8 = (ImageView) findViewById(R.id.action_image8);
        actionImage9 = (ImageView) findViewById(R.id.action_image9);
        actionImage10 = (ImageView) findViewById(R.id.action_image10);
        actionImage11 = (ImageView) findViewById(R.id.action_image11);
        //key images
        keyButton1 = (ImageView) findViewById(R.id.key_button1);
        keyButton2 = (ImageView) findViewById(R.id.key_button2);
        keyButton3 = (ImageView) findViewById(R.id.key_button3);
        keyButton4 = (ImageView) findViewById(R.id.key_button4);
        keyButton5 = (ImageView) findViewById(R.id.key_button5);
        keyButton6 = (ImageView) findViewById(R.id.key_button6);
        keyButton7 = (ImageView) findViewById(R.id.key_button7);
        keyButton8 = (ImageView) findViewById(R.id.key_button8);
        keyButton9 = (ImageView) findViewById(R.id.key_button9);
        keyButton10 = (ImageView) findViewById(R.id.key_button10);
        keyButton11 = (ImageView) findViewById(R.id.key_button11);
        //input fields
        nameInput = (EditText) findViewById(R.id.name_input);
        fameInput = (EditText) findViewById(R.id.fame_input);
        // The id here is fate_input, not a food-named id, so the layout and this lookup must
        // change together.
        foodInput = (EditText) findViewById(R.id.fate_input);
        fruitInput = (EditText) findViewById(R.id.fruit_input);
        animalInput = (EditText) findViewById(R.id.animal_input);
        cityInput = (EditText) findViewById(R.id.city_input);
        countryInput = (EditText) findViewById(R.id.country_input);
        flowerInput = (EditText) findViewById(R.id.flower_input);
        clothingInput = (EditText) findViewById(R.id.clothing_input);
        vehicleInput = (EditText) findViewById(R.id.vehicle_input);
        // This input is looked up by rang_input, which matches the "rang" key used in lockField
        // and collectEntries.
        colorInput = (EditText) findViewById(R.id.rang_input);
        //letter labels
        letterLabel1 = (TextView) findViewById(R.id.letter_label1);
        letterLabel2 = (TextView) findViewById(R.id.letter_label2);
        letterLabel3 = (TextView) findViewById(R.id.letter_label3);
        letterLabel4 = (TextView) findViewById(R.id.letter_label4);
        letterLabel5 = (TextView) findViewById(R.id.letter_label5);
        letterLabel6 = (TextView) findViewById(R.id.letter_label6);
        letterLabel7 = (TextView) findViewById(R.id.letter_label7);
        letterLabel8 = (TextView) findViewById(R.id.letter_label8);
        letterLabel9 = (TextView) findViewById(R.id.letter_label9);
        letterLabel10 = (TextView) findViewById(R.id.letter_label10);
        letterLabel11 = (TextView) findViewById(R.id.letter_label11);
    }

    /**
     * Turns the letter key saved in GameConstants into the string written on all eleven letter
     * labels.
     */
    private void applySavedLetter() {
        // Must be non-null, because equals is called on it. Matching is exact and case-sensitive,
        // so "he" and "he2" are separate keys.
        String currentLetter = GameConstants.currentLetter;
        // The empty default is never shown, because every path that fails to assign a letter
        // returns before setAllLetters.
        String targetLetter = "";
        if (currentLetter.equals("re"))
            targetLetter = "\u0631";
        else if (currentLetter.equals("le"))
            targetLetter = "\u0644";
        else if (currentLetter.equals("ye"))
            targetLetter = "\u06cc";
        else if (currentLetter.equals("pe"))
            targetLetter = "\u067e";
        else if (currentLetter.equals("non"))
            targetLetter = "\u0646";
        else if (currentLetter.equals("vav"))
            targetLetter = "\u0648";
        else if (currentLetter.equals("shin"))
            targetLetter = "\u0634";
        else if (currentLetter.equals("se"))
            targetLetter = "\u062b";
        else if (currentLetter.equals("te"))
            targetLetter = "\u062a";
        else if (currentLetter.equals("che"))
            targetLetter = "\u0686";
        else if (currentLetter.equals("eyn"))
            targetLetter = "\u0639";
        else if (currentLetter.equals("kaf"))
            targetLetter = "\u06a9";
        else if (currentLetter.equals("gaf"))
            targetLetter = "\u06af";
        else if (currentLetter.equals("fe"))
            targetLetter = "\u0641";
        else if (currentLetter.equals("he2"))
            targetLetter = "\u0647\u0640";
        else if (currentLetter.equals("jim"))
            targetLetter = "\u062c";
        else if (currentLetter.equals("he"))
            targetLetter = "\u062d";
        else if (currentLetter.equals("khe"))
            targetLetter = "\u062e";
        else if (currentLetter.equals("dal"))
            targetLetter = "\u062f";
        else if (currentLetter.equals("zal"))
            targetLetter = "\u0630";
        else if (currentLetter.equals("ze"))
            targetLetter = "\u0632";
        else if (currentLetter.equals("zhe"))
            targetLetter = "\u0698";
        else if (currentLetter.equals("sin"))
            targetLetter = "\u0633";
        else if (currentLetter.equals("sad"))
            targetLetter = "\u0635";
        else if (currentLetter.equals("zad"))
            targetLetter = "\u0636";
        else if (currentLetter.equals("be"))
            targetLetter = "\u0628";
        else if (currentLetter.equals("ta"))
            targetLetter = "\u0637";
        else if (currentLetter.equals("za"))
            targetLetter = "\u0638";
        else if (currentLetter.equals("gheyn"))
            targetLetter = "\u063a";
        else if (currentLetter.equals("ghaf"))
            targetLetter = "\u0642";
        else if (currentLetter.equals("mim"))
            targetLetter = "\u0645";
        else
            return;

        // Only reached when a branch matched. For example, "mim" falls through to the last branch,
        // and that one-character string goes to all eleven labels. Any unknown key returns early,
        // so the labels keep their layout text.
        setAllLetters(targetLetter);
    }

    /**
     * Fills the header, detail and footer from static GameConstants values, so those must be set
     * before this activity starts.
     */
    private void loadHeader() {
        headerText.setText(AppUtils.formatDigits(GameConstants.headerTitle));
        // Looks up the drawable by name at runtime in this app's package. getIdentifier returns 0
        // when no drawable has that name.
        headerImage.setImageResource(getResources().getIdentifier(GameConstants.headerImageName, "drawable", this.getPackageName()));
        // Appending "" turns the number into a String before it is formatted.
        headerSubtext.setText(AppUtils.formatDigits(GameConstants.headerNumber + ""));
        detailText.setText(AppUtils.formatDigits(GameConstants.detailValue));
        footerImage.setImageResource(getResources().getIdentifier(GameConstants.footerImageName, "drawable", this.getPackageName()));
        footerText.setText(AppUtils.formatDigits(GameConstants.footerNumber + ""));
    }

    /**
     * Reads GameConstants on each call, so calling it again after that value changes updates the
     * card. GONE frees the card's layout space, unlike INVISIBLE.
     */
    public void updateCardVisibility() {
        if (GameConstants.isCardVisible()) {
            cardView.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void speak(String message) {
        wordSpeaker.showMessage(message);
    }

    @Override
    public void lockField(String category, EditText inputField, ImageView actionTrigger) {
        inputField.setText("\u06a9\u067e\u06cc \u0634\u062f :)");
        inputField.setBackgroundResource(R.drawable.bdr_input_shape);
        inputField.setEnabled(false);
        inputField.setTextColor(getResources().getColor(R.color.btnTextShadow));
        inputField.setGravity(Gravity.CENTER);
        actionTrigger.setVisibility(View.INVISIBLE);
        // The category string picks the flag to set. An unknown category still locks the view but
        // sets no flag, so collectEntries then sends the locked text with the marker removed.
        if (category.equals("name"))
            nameFilled = true;
        else if (category.equals("shohrat"))
            fameFilled = true;
        else if (category.equals("qaza"))
            foodFilled = true;
        else if (category.equals("mive"))
            fruitFilled = true;
        else if (category.equals("heyvan"))
            animalFilled = true;
        else if (category.equals("shahr"))
            cityFilled = true;
        else if (category.equals("keshvar"))
            countryFilled = true;
        else if (category.equals("gol"))
            flowerFilled = true;
        else if (category.equals("lebas"))
            clothingFilled = true;
        else if (category.equals("mashin"))
            vehicleFilled = true;
        else if (category.equals("rang"))
            colorFilled = true;
    }

    @Override
    public void fillField(String category, EditText inputField, ImageView actionTrigger, String content) {
        inputField.setText(content);
        inputField.setBackgroundResource(R.drawable.bdr_input_shape_speak);
        inputField.setEnabled(false);
        inputField.setTextColor(getResources().getColor(R.color.btnTextPrimary));
        inputField.setGravity(Gravity.CENTER);
        actionTrigger.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font settings to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Writes the same string to all eleven labels, so every row shows one shared letter.
     */
    public void setAllLetters(String l) {
        letterLabel1.setText(l);
        letterLabel2.setText(l);
        letterLabel3.setText(l);
        letterLabel4.setText(l);
        letterLabel5.setText(l);
        letterLabel6.setText(l);
        letterLabel7.setText(l);
        letterLabel8.setText(l);
        letterLabel9.setText(l);
        letterLabel10.setText(l);
        letterLabel11.setText(l);
    }

    // Locked fields are sent as the marker itself; typed text has the marker stripped
    @Override
    public JsonObject collectEntries() {
        // The keys here must match the category strings that lockField compares. A key spelled
        // differently in one place would lose its filled flag.
        JsonObject entries = new JsonObject();
        // replaceAll treats the marker as a regular expression. So if the marker is "#" and the
        // name input reads "a#b", "ab" is sent. If nameFilled is true, the marker itself is sent.
        entries.addProperty("name", nameFilled ? GameConstants.blankMarker : nameInput.getText().toString().replaceAll(GameConstants.blankMarker, ""));
        entries.addProperty("shohrat", fameFilled ? GameConstants.blankMarker : fameInput.getText().toString().replaceAll(GameConstants.blankMarker, ""));
        entries.addProperty("qaza", foodFilled ? GameConstants.blankMarker : foodInput.getText().toString().replaceAll(GameConstants.blankMarker, ""));
        entries.addProperty("mive", fruitFilled ? GameConstants.blankMarker : fruitInput.getText().toString().replaceAll(GameConstants.blankMarker, ""));
        entries.addProperty("heyvan", animalFilled ? GameConstants.blankMarker : animalInput.getText().toString().replaceAll(GameConstants.blankMarker, ""));
        entries.addProperty("shahr", cityFilled ? GameConstants.blankMarker : cityInput.getText().toString().replaceAll(GameConstants.blankMarker, ""));
        entries.addProperty("keshvar", countryFilled ? GameConstants.blankMarker : countryInput.getText().toString().replaceAll(GameConstants.blankMarker, ""));
        entries.addProperty("gol", flowerFilled ? GameConstants.blankMarker : flowerInput.getText().toString().replaceAll(GameConstants.blankMarker, ""));
        entries.addProperty("lebas", clothingFilled ? GameConstants.blankMarker : clothingInput.getText().toString().replaceAll(GameConstants.blankMarker, ""));
        entries.addProperty("mashin", vehicleFilled ? GameConstants.blankMarker : vehicleInput.getText().toString().replaceAll(GameConstants.blankMarker, ""));
        entries.addProperty("rang", colorFilled ? GameConstants.blankMarker : colorInput.getText().toString().replaceAll(GameConstants.blankMarker, ""));
        // Always holds all eleven keys. Empty inputs add "" rather than leaving a key out.
        return entries;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back button never closes this screen. It only shows the
        // string resource as a message.
        speak(getResources().getString(R.string.detail_back_press));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bindViews, since every findViewById there depends on this layout.
        setContentView(R.layout.activity_writing);
        // Prevent screen from turning off
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Every call after this one uses the bound fields, so bindViews has to stay first.
        // applySavedLetter also needs the letter labels to exist.
        bindViews();
        loadHeader();
        applySavedLetter();
        setKeyListeners();
        setActionListeners();
        updateCardVisibility();
        //speaker
        wordSpeaker = new MessageHelper(this, speakerContainer);
        // Built after wordSpeaker, so speak works even if the presenter calls it from start.
        presenter = new WritingPresenter(this, this);
        // The action button is passed to the presenter before start runs.
        presenter.bindButton(actionButton);
        presenter.start();
        // The card listener is attached last, after the presenter exists.
        cardView.setOnClickListener(new CardClickListener(this));
    }

    @Override
    public void openCompare() {
        // Releases the presenter before AppUtils opens CompareActivity.
        presenter.release();
        AppUtils.openActivity(this, CompareActivity.class);
    }
}
