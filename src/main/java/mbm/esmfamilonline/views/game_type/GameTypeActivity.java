/*
 * Shows a screen of game-mode cards, each with a name and a cost label, and gives every card and
 * the back image its own click listener. onCreate binds views first, then builds
 * AvatarNameResolver and GameStore, fills nine name and cost label pairs from GameConstants,
 * resolves the avatar for the static selectedGameType, and attaches the listeners last. Each
 * listener is built with this activity, so listener classes in the same package can call the
 * package-private loadStore and showNotEnoughCoinsDialog. Those two methods pass the work on:
 * loadStore to GameStore with a StoreLoadCallback, and showNotEnoughCoinsDialog to MessageDialog
 * with a NotEnoughCoinsDialogListener.
 */
package mbm.esmfamilonline.views.game_type;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.AvatarNameResolver;
import mbm.esmfamilonline.utils.GameConstants;
import mbm.esmfamilonline.utils.a.GameStore;
import mbm.esmfamilonline.utils.dialog.MessageDialog;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class GameTypeActivity extends AppCompatActivity {
    private ImageView backImage;
    private CardView modeCard1;
    private CardView modeCard2;
    private CardView modeCard3;
    private CardView modeCard4;
    private CardView modeCard5;
    private CardView modeCard6;
    private CardView modeCard7;
    private CardView modeCard8;
    private CardView modeCard9;
    private CardView modeCard10;
    private TextView titleText;
    private TextView nameText1;
    private TextView nameText2;
    private TextView nameText3;
    private TextView nameText4;
    private TextView nameText5;
    private TextView nameText6;
    private TextView nameText7;
    private TextView nameText8;
    private TextView nameText9;
    private TextView headerText;
    /**
     * These fields are bound to the moneyText ids in the layout and show each mode's cost as plain
     * decimal text.
     */
    private TextView valueText1;
    private TextView valueText2;
    private TextView valueText3;
    private TextView valueText4;
    private TextView valueText5;
    private TextView valueText6;
    private TextView valueText7;
    private TextView valueText8;
    private TextView valueText9;
    /**
     * Package-private and created in onCreate with this activity as its argument, so it is null
     * until onCreate runs.
     */
    AvatarNameResolver avatarNameResolver;
    private GameStore gameStore;

    /**
     * Static, so every instance shares it and it keeps its value across activity recreation while
     * the process lives. onCreate reads it once, so a later change has no effect until the next
     * onCreate.
     */
    public static int selectedGameType;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so font attributes take effect when views are
        // inflated. This has to happen here, before setContentView inflates the layout in
        // onCreate.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_type);
        // Must follow setContentView, because findViewById returns null before the layout exists.
        // Must also precede populateValues and the listener setup, which dereference every field
        // it assigns.
        bindViews();
        avatarNameResolver = new AvatarNameResolver(this);
        // GameStore has to exist before any listener is attached, because a card click may reach
        // loadStore, which dereferences gameStore.
        gameStore = new GameStore(this);
        populateValues();
        // Runs after populateValues, so the avatar resolution sees the labels already filled in.
        avatarNameResolver.resolve(selectedGameType);
        modeCard1.setOnClickListener(new FirstModeClickListener(this));
        modeCard2.setOnClickListener(new SecondModeClickListener(this));
        modeCard3.setOnClickListener(new ThirdModeClickListener(this));
        modeCard4.setOnClickListener(new FourthModeClickListener(this));
        modeCard5.setOnClickListener(new FifthModeClickListener(this));
        modeCard6.setOnClickListener(new SixthModeClickListener(this));
        modeCard7.setOnClickListener(new SeventhModeClickListener(this));
        modeCard8.setOnClickListener(new EighthModeClickListener(this));
        modeCard9.setOnClickListener(new NinthModeClickListener(this));
        modeCard10.setOnClickListener(new TenthModeClickListener(this));
        backImage.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Copies nine name and cost pairs from GameConstants in a fixed order. Each cost is an int
     * turned into text with String.valueOf, so a cost of 30 shows as "30". Unlike the dialog text,
     * these values get no digit formatting.
     */
    private void populateValues() {
        nameText1.setText(GameConstants.modeName1);
        valueText1.setText(String.valueOf(GameConstants.modeCost1));
        nameText2.setText(GameConstants.modeName2);
        valueText2.setText(String.valueOf(GameConstants.modeCost2));
        nameText3.setText(GameConstants.modeName3);
        valueText3.setText(String.valueOf(GameConstants.modeCost3));
        nameText4.setText(GameConstants.modeName4);
        valueText4.setText(String.valueOf(GameConstants.modeCost4));
        nameText5.setText(GameConstants.modeName5);
        valueText5.setText(String.valueOf(GameConstants.modeCost5));
        nameText6.setText(GameConstants.modeName6);
        valueText6.setText(String.valueOf(GameConstants.modeCost6));
        nameText7.setText(GameConstants.modeName7);
        valueText7.setText(String.valueOf(GameConstants.modeCost7));
        nameText8.setText(GameConstants.modeName8);
        valueText8.setText(String.valueOf(GameConstants.modeCost8));
        nameText9.setText(GameConstants.modeName9);
        valueText9.setText(String.valueOf(GameConstants.modeCost9));
    }

    /**
     * Final and package-private, so only same-package classes can call it. The result arrives
     * through a StoreLoadCallback bound to this activity, not as a return value.
     */
    final void loadStore() {
        gameStore.load(new StoreLoadCallback(this));
    }

    /**
     * Each cast assumes the layout declares that id with that view type. A wrong type throws
     * ClassCastException here, and a missing id leaves the field null until its first use fails.
     */
    private void bindViews() {
        backImage = (ImageView) findViewById(R.id.backImage);
        modeCard1 = (CardView) findViewById(R.id.modeCard1);
        modeCard2 = (CardView) findViewById(R.id.modeCard2);
        modeCard3 = (CardView) findViewById(R.id.modeCard3);
        modeCard4 = (CardView) findViewById(R.id.modeCard4);
        modeCard5 = (CardView) findViewById(R.id.modeCard5);
        modeCard6 = (CardView) findViewById(R.id.modeCard6);
        modeCard7 = (CardView) findViewById(R.id.modeCard7);
        modeCard8 = (CardView) findViewById(R.id.modeCard8);
        modeCard9 = (CardView) findViewById(R.id.modeCard9);
        modeCard10 = (CardView) findViewById(R.id.modeCard10);
        titleText = (TextView) findViewById(R.id.titleText);
        nameText1 = (TextView) findViewById(R.id.nameText1);
        nameText2 = (TextView) findViewById(R.id.nameText2);
        nameText3 = (TextView) findViewById(R.id.nameText3);
        nameText4 = (TextView) findViewById(R.id.nameText4);
        nameText5 = (TextView) findViewById(R.id.nameText5);
        nameText6 = (TextView) findViewById(R.id.nameText6);
        nameText7 = (TextView) findViewById(R.id.nameText7);
        nameText8 = (TextView) findViewById(R.id.nameText8);
        nameText9 = (TextView) findViewById(R.id.nameText9);
        headerText = (TextView) findViewById(R.id.headerText);
        valueText1 = (TextView) findViewById(R.id.moneyText1);
        valueText2 = (TextView) findViewById(R.id.moneyText2);
        valueText3 = (TextView) findViewById(R.id.moneyText3);
        valueText4 = (TextView) findViewById(R.id.moneyText4);
        valueText5 = (TextView) findViewById(R.id.moneyText5);
        valueText6 = (TextView) findViewById(R.id.moneyText6);
        valueText7 = (TextView) findViewById(R.id.moneyText7);
        valueText8 = (TextView) findViewById(R.id.moneyText8);
        valueText9 = (TextView) findViewById(R.id.moneyText9);
    }

    /**
     * The amount is joined onto the Persian message text before AppUtils.formatDigits runs, so
     * formatting covers the number and its trailing text but not the first two phrases. For
     * example, coinNeed 30 becomes "30" followed by the closing words.
     */
    final void showNotEnoughCoinsDialog(int coinNeed) {
        new MessageDialog(this).show("سکه کافی ندارید" + "\n" + "برای انجام این بازی به " + AppUtils.formatDigits(String.valueOf(coinNeed) + " سکه نیاز دارید!"), new NotEnoughCoinsDialogListener(this));
    }
}
