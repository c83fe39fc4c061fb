/*
 * Shows the result of a finished match. bindScores first fills names, avatars and points from the
 * static GameConstants values. The presenter's requestResult then leads to showScores, which fills
 * own and opponent rates and own seke from a JSON result. Which JSON keys belong to this player
 * depends on GameConstants.isFirstUser(). Both the back button and the home card lead to
 * MainActivity.
 */
package mbm.esmfamilonline.views.end_game;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.AvatarNameResolver;
import mbm.esmfamilonline.utils.GameConstants;
import mbm.esmfamilonline.utils.MessageHelper;
import mbm.esmfamilonline.views.main.MainActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class EndGameActivity extends AppCompatActivity implements EndGameView {

    private TextView ownScoreValue;

    private TextView friendScoreValue;

    private TextView friendSekeValue;

    private TextView friendScoreLabel;

    private ImageView friendAvatar;

    private TextView ownScoreLabel;

    private TextView ownSekeLabel;

    private ImageView ownAvatar;

    private TextView ownSekeValue;

    private CardView homeCard;

    private ScrollView scrollView;

    private MessageHelper snackbarHelper;
    private AvatarNameResolver userPrefs;
    private EndGamePresenter presenter;

    /**
     * Package-private and final, so same-package classes such as the home listener built with this
     * activity can call it; onBackPressed uses it too.
     */
    final void navigateToMain() {
        AppUtils.openActivity(this, MainActivity.class);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // initialize default font calligraphy for this screen
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Back goes to MainActivity rather than the previous screen.
        navigateToMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_game);
        //initViews
        findViews();
        // Uses only GameConstants, so it can run before userPrefs and the presenter exist.
        bindScores();
        // initialize modules
        userPrefs = new AvatarNameResolver(this);
        // Snackbars are anchored on the scroll view, which findViews must have set.
        snackbarHelper = new MessageHelper(this, scrollView);
        presenter = new EndGamePresenter(this, this);
        // init game values and score
        presenter.requestResult();
        // home button listener
        homeCard.setOnClickListener(new EndGameHomeListener(this));

    }

    private void findViews() {
        ownScoreValue = findViewById(R.id.textView_endgame_own_score);
        friendScoreValue = findViewById(R.id.textView_endgame_friend_score);
        friendSekeValue = findViewById(R.id.textView_endgame_score_friend_seke);
        friendScoreLabel = findViewById(R.id.textView_endgame_score_name_friend);
        friendAvatar = findViewById(R.id.imageView_endgame_friend_result);
        ownScoreLabel = findViewById(R.id.textView_endgame_score_name);
        ownSekeLabel = findViewById(R.id.textView_endgame_own_seke);
        ownAvatar = findViewById(R.id.imageView_endgame_result);
        ownSekeValue = findViewById(R.id.textView_endgame_own_seke1);
        homeCard = findViewById(R.id.cardview_endgame_home_button);
        scrollView = findViewById(R.id.scrollview_endgame);
    }

    // setup score and seke values
    private void bindScores() {
        // friendSekeValue shows the opponent's name and friendScoreLabel the opponent's points,
        // while the own side shows its name in ownScoreLabel and its points in ownSekeLabel.
        friendSekeValue.setText(AppUtils.formatDigits(GameConstants.opponentName));
        // Looks up the avatar drawable by name; getIdentifier yields 0 if none matches.
        int id = getResources().getIdentifier(GameConstants.opponentAvatar, "drawable", getPackageName());
        friendAvatar.setImageResource(id);
        friendScoreLabel.setText(AppUtils.formatDigits(GameConstants.opponentPoints + ""));
        //binding own scores
        ownScoreLabel.setText(AppUtils.formatDigits(GameConstants.myName));
        int ownId = getResources().getIdentifier(GameConstants.myAvatar, "drawable", getPackageName());
        ownAvatar.setImageResource(ownId);
        ownSekeLabel.setText(AppUtils.formatDigits(GameConstants.myPoints + ""));
    }

    @Override
    public void showMessage(String msg) {
        snackbarHelper.showMessage(msg);
    }

    @Override
    public void showScores(JsonObject template) {
        // When isFirstUser() is true, own rate and seke come from user1rate and user1seke and the
        // friend's rate from user2rate; otherwise the sides swap. The template must hold all three
        // chosen keys, since Gson's get returns null for a missing key and getAsString would then
        // throw.
        ownScoreValue.setText(AppUtils.formatDigits(template.get(GameConstants.isFirstUser() ? "user1rate" : "user2rate").getAsString()));
        friendScoreValue.setText(AppUtils.formatDigits(template.get(GameConstants.isFirstUser() ? "user2rate" : "user1rate").getAsString()));
        ownSekeValue.setText(AppUtils.formatDigits(template.get(GameConstants.isFirstUser() ? "user1seke" : "user2seke").getAsString()));
    }
}
