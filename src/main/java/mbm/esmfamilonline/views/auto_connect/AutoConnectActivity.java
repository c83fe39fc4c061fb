/*
 * Runs the opponent-search screen: onCreate binds the views, prepares a Handler and a
 * NextCardRunnable, then starts an AutoConnectPresenter with this activity as its AutoConnectView.
 * While waiting, tick runs NextCardRunnable directly, and showNextCard fills the card with a
 * random name and the next avatar in order. showCard shows a given card text and avatar and starts
 * a CardCountdownTimer. stopTimer cancels pending card updates; the back button also stops the
 * presenter before finishing.
 */
package mbm.esmfamilonline.views.auto_connect;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Random;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AvatarNameResolver;
import mbm.esmfamilonline.utils.MessageHelper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements AutoConnectView; onCreate passes this instance to the presenter as both context and
 * view.
 */
public class AutoConnectActivity extends AppCompatActivity implements AutoConnectView {


    private TextView nameView;
    private TextView messageView;
    private ImageView avatarView;
    private ImageView cardImageView;
    private ImageView refreshButton;
    private AutoConnectPresenter presenter;
    private RelativeLayout containerLayout;
    private MessageHelper messageHelper;

    // Names shown in turn while an opponent is being searched for
    private static String[] nameList = {"میثم", "محسن", "زهرا خانم", "حسام",
            "مطهره", "حریف ندارم",
            "mina", "Monaaaa", "مرضیه", "درسخون",
            "MAJID", "ALI 245", "Tahere", "mixaaa",
            "کتابچه", "Mommeks", "roooot", "Hacker", "برنده", "قوی ترین",
            "Saeed Aqha","\u0633\u0648\u06af\u0648\u0644\u06cc\u06cc\u06cc","جواد"};

    /**
     * 25 drawable names; avatarIndex walks this array in order, not at random.
     */
    private static String[] avatarList = {"boy_1", "boy_2", "boy_3",
            "boy_4", "boy_5", "boy_6",
            "boy_7", "boy_8", "boy_9", "boy_10",
            "boy_11", "girl_1", "girl_2",
            "girl_3", "girl_4", "girl_5",
            "girl_6", "girl_7", "girl_8", "girl_9", "girl_10", "girl_11",
            "girl_12", "girl_13", "girl_14"};

    /**
     * Handler bound to the thread that runs initTimer (the main thread, from onCreate); stopTimer
     * clears nextCardRunnable from its queue.
     */
    Handler handler;
    Runnable nextCardRunnable;



    /**
     * Both indices start at 0 and are reset only inside showNextCard.
     */
    private int nameIndex = 0;
    private int avatarIndex = 0;

    private void initTimer() {
        handler = new Handler();
        nextCardRunnable = new NextCardRunnable(this);

    }

    private void bindViews() {
        nameView = findViewById(R.id.txtName);
        messageView = findViewById(R.id.txt_alert);
        avatarView = findViewById(R.id.iv_avatar);
        AvatarNameResolver resolver = new AvatarNameResolver(this);
        // The user's own avatar name from AvatarNameResolver is turned into a drawable id by name;
        // getIdentifier yields 0 when no drawable has that name.
        int avatarIconId = getResources().getIdentifier(resolver.getAvatarName(), "drawable", getPackageName());
        avatarView.setImageResource(avatarIconId);
        cardImageView = findViewById(R.id.cardImage);
        containerLayout = findViewById(R.id.layout_content_auto_connect);
        refreshButton = findViewById(R.id.btn_refresh);
    }


    final void showNextCard() {
        // Each index is reset before it is used, so array reads stay within 0..length-1.
        if (nameIndex >= nameList.length) {
            nameIndex = 0;
        }
        if (avatarIndex >= avatarList.length) {
            avatarIndex = 0;
        }
        // A fresh Random draws 0..22 across the 23 names on each call, so the same name can appear
        // twice in a row.
        messageView.setText(nameList[new Random().nextInt(nameList.length)]);
        // The avatar is loaded through Picasso rather than setImageResource; avatarIndex cycles
        // through all 25 entries in order, e.g. after "girl_14" the next tick shows "boy_1" again.
        Picasso.with(this).load(getResources().getIdentifier(avatarList[avatarIndex], "drawable", getPackageName())).into(cardImageView);
        nameIndex++;
        avatarIndex++;
    }


    @Override
    public void showMessage(String message) {
        messageHelper.showMessage(message);
    }

    @Override
    public void showCard(String card, String avatarName,  boolean isSecondCard) {
        int avatarResourceId;
        // The card text goes into the same view the shuffle writes names to, and the image is set
        // directly rather than through Picasso.
        messageView.setText(card);
        avatarResourceId = getResources().getIdentifier(avatarName, "drawable", getPackageName());
        cardImageView.setImageResource(avatarResourceId);

        // A new CardCountdownTimer is built and started on every call with 2000, 1000 and the
        // isSecondCard flag; no reference to it is kept.
        new CardCountdownTimer(this, 2000, 1000,isSecondCard).start();

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void stopTimer() {
        // Clears pending posts of nextCardRunnable on handler and the card's pending avatar load,
        // so no late shuffle image replaces the opponent's; a run in progress is not interrupted.
        handler.removeCallbacks(nextCardRunnable);
        Picasso.with(this).cancelRequest(cardImageView);
    }

    @Override
    public void tick() {
        // Runs the runnable synchronously on the caller's thread instead of posting it to handler.
        nextCardRunnable.run();
    }

    @Override
    public void onBackPressed() {
        // Stops the shuffle before the presenter and the activity go away.
        stopTimer();
        presenter.stop();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_connect);
        // bindViews must run first because containerLayout and refreshButton are used below;
        // initTimer must come before presenter.start so handler and nextCardRunnable are set if
        // the presenter calls tick or stopTimer.
        bindViews();
        initTimer();
        messageHelper = new MessageHelper(this, containerLayout);
        presenter = new AutoConnectPresenter(this, this);
        presenter.start();
        refreshButton.setOnClickListener(new RefreshClickListener(this));
    }
}
