/*
 * Shows a screen with three cards and a back button, and passes the chosen card's level to
 * OfflineSathPresenter, which reaches back through the OfflineSathView methods to show a message
 * or open AIHoruf. onCreate has to bind views before it builds MessageHelper and the presenter. It
 * sets click listeners last, so every field a listener could reach through this activity already
 * exists.
 */
package mbm.esmfamilonline.views.offline_sath;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.MessageHelper;
import mbm.esmfamilonline.views.ai_type.AIHoruf;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OfflineSathActivity extends AppCompatActivity implements OfflineSathView {
    private LinearLayout messageContainer;
    private MessageHelper messageDisplay;

    private CardView firstCard, secondCard, thirdCard;
    private ImageView backButton;

    private OfflineSathPresenter presenter;


    private void setClickListeners() {
        backButton.setOnClickListener(new BackButtonListener(this));
        firstCard.setOnClickListener(new FirstCardListener(this));
        secondCard.setOnClickListener(new SecondCardListener(this));
        thirdCard.setOnClickListener(new ThirdCardListener(this));
    }

    private void bindViews() {
        //buttons
        backButton = (ImageView) findViewById(R.id.imageView59);
        firstCard = (CardView) findViewById(R.id.cardView22);
        secondCard = (CardView) findViewById(R.id.cardView24);
        thirdCard = (CardView) findViewById(R.id.cardView23);

        messageContainer = (LinearLayout) findViewById(R.id.message_container);
    }

    /**
     * Package-private and final so classes in this package can call it. It passes the level to the
     * presenter unchanged, and the presenter only exists after onCreate has run.
     */
    final void selectCard(int level) {
        presenter.selectCard(level);
    }

    @Override
    public void showMessage(String message) {
        messageDisplay.showMessage(message);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to every view
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void openHarfSelect() {
        AppUtils.openActivity(this, AIHoruf.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_main);
        bindViews();
        // MessageHelper needs messageContainer, so it can only be built after bindViews has looked
        // that container up.
        messageDisplay = new MessageHelper(this, messageContainer);

        presenter = new OfflineSathPresenter(this, this);
        setClickListeners();
    }
}
