/*
 * Rewarded-video screen in which click listeners holding this activity lead to ad requests through
 * the Tapsell SDK. requestAd shows a progress indicator and asks for an ad. An available ad goes
 * to showAd, and every other outcome goes to loadAdFailed, with each outcome logging its own code
 * through EventLogger. When a shown ad is watched to the end, its id goes to
 * RewardPresenter.submitReward, and the presenter's onSuccess callback adds coinsPerAd to a
 * counter that lives only in this activity instance.
 */
package mbm.esmfamilonline.views.tapsell_ad;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellShowOptions;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.EventLogger;
import mbm.esmfamilonline.utils.MessageHelper;
import mbm.esmfamilonline.utils.ui.GameStore;
import mbm.esmfamilonline.utils.ui.ProgressIndicator;
import mbm.esmfamilonline.views.main.MainActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TapsellActivity extends AppCompatActivity implements TapsellView {

    /**
     * Static and shared by all instances; it is read both for the description text and for each
     * increment in onSuccess, so changing it affects both.
     */
    public static int coinsPerAd = 3;
    private RewardPresenter rewardPresenter;
    private Button watchAdButton;
    private ImageView adIcon;
    private LinearLayout contentContainer;
    private TextView coinsView,rewardDescription;
    private ProgressIndicator progressIndicator;
    private MessageHelper messageDisplayer;
    private GameStore messageDialog;
    /**
     * Counts only the coins earned while this instance lives and starts again at 0 each time the
     * screen is created; nothing here saves it.
     */
    private int totalCoins = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tapsell);
        bindViews();
        bindListeners();
        messageDisplayer = new MessageHelper(this, contentContainer);
        messageDialog = new GameStore(this);
        progressIndicator = new ProgressIndicator(this);
        rewardPresenter = new RewardPresenter(this, this);

    }

    private void bindListeners() {
        adIcon.setOnClickListener(new ShowAdClickListener(this));
        watchAdButton.setOnClickListener(new LoadAdClickListener(this));
    }

    private void bindViews() {
        coinsView = findViewById(R.id.total);
        coinsView.setText(AppUtils.formatDigits("0"));
        rewardDescription = (TextView) findViewById(R.id.reward_description);
        // The sentence is built once, when views are bound, so it shows the value coinsPerAd had
        // at that moment.
        rewardDescription.setText("به ازای هر نمایش کامل ویدئو "+coinsPerAd+" سکه به شما داده می شود");
        watchAdButton = (Button) findViewById(R.id.btn_watch_add);
        adIcon = (ImageView) findViewById(R.id.ad_icon);
        contentContainer = (LinearLayout) findViewById(R.id.layout_main_container);
    }

    /**
     * The progress indicator is hidden before the dialog, so it is not left spinning behind the
     * error.
     */
    private void loadAdFailed() {
        progressIndicator.hide();
        String msg = "خطایی رخ داد مجدد تلاش کنید";
        showError(msg);
    }

    final void requestAd() {
        progressIndicator.show();
        TapsellAdRequestOptions options = new TapsellAdRequestOptions();
        options.setCacheType(2);
        Tapsell.requestAd(this, null, options, new TapsellAdRequestListener() {
            @Override
            public void onAdAvailable(final TapsellAd ad) {
                showAd(ad);
                EventLogger.log("1");
            }

            @Override
            public void onError(String error) {
                loadAdFailed();
                EventLogger.log("0");
                EventLogger.log(error);

            }

            @Override
            public void onNoNetwork() {
                loadAdFailed();
                EventLogger.log("3");
            }

            // An ad that is about to expire counts as a failure, the same as an error or no ad.
            @Override
            public void onExpiring(TapsellAd ad) {
                loadAdFailed();
                EventLogger.log("4");
            }

            @Override
            public void onNoAdAvailable() {
                loadAdFailed();
                EventLogger.log("2");
            }
        });
    }

    /**
     * Back is disabled while the ad plays, and the reward listener is set on Tapsell again each
     * time an ad is shown.
     */
    private void showAd(TapsellAd ad) {
        progressIndicator.hide();
        TapsellShowOptions options = new TapsellShowOptions();
        options.setBackDisabled(true);
        options.setShowDialog(true);
        ad.show(this, options, new TapsellAdShowListener() {
            @Override
            public void onOpened(TapsellAd ad) {
            }

            @Override
            public void onClosed(TapsellAd ad) {
            }
        });
        Tapsell.setRewardListener(new TapsellRewardListener() {
            @Override
            public void onAdShowFinished(TapsellAd ad, boolean completed) {
                EventLogger.log(ad.getId());
                // Only a fully watched ad is rewarded; an ad closed early only logs its id.
                if (completed) {
                    grantReward(ad.getId());
                }
            }
        });
    }

    private void grantReward(String adID) {
        rewardPresenter.submitReward(adID);
    }

    @Override
    public void showMessage(String msg) {
        messageDisplayer.showMessage(msg);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void showError(String error) {
        messageDialog.showDialog(error);
    }

    /**
     * super is not called, so the default finish is replaced by opening MainActivity through
     * AppUtils.
     */
    @Override
    public void onBackPressed() {
        AppUtils.openActivity(this, MainActivity.class);
    }

    @Override
    public void onSuccess() {
        // With coinsPerAd at 3, the first success shows "+3" and the second "+6", the total digits
        // going through formatDigits.
        totalCoins += coinsPerAd;
        coinsView.setText("+"+AppUtils.formatDigits(String.valueOf(totalCoins)));
        showError("سکه با موفقیت اضافه شد");
    }
}
