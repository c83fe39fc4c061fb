/*
 * Sells coin packs through the Bazaar in-app billing helper IabHelper. onCreate binds the four buy
 * buttons and the back button and builds the message, dialog, loader and CoinPurchaseHandler
 * helpers. It then calls checkBazaarAndLoad, which either shows the loader and schedules
 * DelayedLoadRunnable one second later or, when offline, shows GameStore's install dialog. Billing
 * events return through listener objects held in fields. A finished purchase is consumed with
 * consumeAsync, and store results go to CoinPurchaseHandler. The helper is disposed in onDestroy.
 */
package mbm.esmfamilonline.views.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.billing.bazaar.iab.util.IabHelper;
import app.billing.bazaar.iab.util.Purchase;
import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.MessageHelper;
import mbm.esmfamilonline.utils.ui.GameStore;
import mbm.esmfamilonline.utils.ui.ProgressIndicator;
import mbm.esmfamilonline.views.main.MainActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CoinActivity extends AppCompatActivity implements CoinView {

    /**
     * Display text for the four buy buttons, passed through AppUtils.formatDigits in bindViews.
     * Changing these changes the labels only, not what is bought.
     */
    public static String coinPack150 = "خرید 150 سکه با قیمت 1000 تومان";
    public static String coinPack400 = "خرید 400 سکه با قیمت 2000 تومان";
    public static String coinPack1200 = "خرید 1200 سکه با قیمت 5000 تومان";
    public static String coinPack3500 = "خرید 3500 سکه با قیمت 10000 تومان";

    private Button buyButton150, buyButton400, buyButton1200, buyButton3500;

    /**
     * Null until startIabSetup runs, and set back to null in onDestroy. It stays null if
     * startIabSetup is never called.
     */
    IabHelper iabHelper;

    /**
     * Shown while the store is loading. onActivityResult hides it after every result, whether the
     * billing helper handled that result or not.
     */
    ProgressIndicator shopLoader;

    private LinearLayout messageContainer;
    private ImageView backButton;

    private MessageHelper messageDisplay;

    private GameStore installDialog;

    private CoinPurchaseHandler purchaseHandler;

    private void bindClickListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        buyButton150.setOnClickListener(new BuyClickListener150(this));
        buyButton400.setOnClickListener(new BuyClickListener400(this));
        buyButton1200.setOnClickListener(new BuyClickListener1200(this));
        buyButton3500.setOnClickListener(new BuyClickListener3500(this));
    }

    private void bindViews() {
        buyButton150 = (Button) findViewById(R.id.button34);
        buyButton400 = (Button) findViewById(R.id.button36);
        buyButton1200 = (Button) findViewById(R.id.button37);
        buyButton3500 = (Button) findViewById(R.id.button35);
        backButton = (ImageView) findViewById(R.id.imageView92);
        messageContainer = (LinearLayout) findViewById(R.id.coin_message_container);
        buyButton150.setText(AppUtils.formatDigits(coinPack150));
        buyButton400.setText(AppUtils.formatDigits(coinPack400));
        buyButton1200.setText(AppUtils.formatDigits(coinPack1200));
        buyButton3500.setText(AppUtils.formatDigits(coinPack3500));
    }

    /**
     * Package-private so listener classes in this package can call it. Each call builds a new
     * IabHelper, and SetupFinishedListener is told when that helper's setup ends.
     */
    final void startIabSetup() {
        iabHelper = new IabHelper(this, "YOUR_BAZAAR_PUBLIC_KEY");
        Log.d("CCoinPay", "Starting setup.");
        iabHelper.startSetup(new SetupFinishedListener(this));
    }

    private void checkBazaarAndLoad() {
        if (AppUtils.isOnline(this)) {
            shopLoader.show();
            // A Handler made with no Looper argument binds to the calling thread's looper, which
            // is the main thread here because onCreate calls this method. The runnable therefore
            // runs on that thread about 1000 ms later.
            new Handler().postDelayed(new DelayedLoadRunnable(this), 1000);
        } else
            new GameStore(this).showInstallDialog("ابتدا باید کافه بازار را نصب کنید", false, new InstallDialogCallback(this));

    }

    /**
     * Field initializers run at construction, before onCreate. These listeners therefore hold a
     * reference to this activity before its views and helpers exist.
     */
    IabHelper.QueryInventoryFinishedListener setupListener = new InventoryListener(this);

    /**
     * Hands the store Purchase straight to CoinPurchaseHandler, which onCreate creates before any
     * store work starts.
     */
    final void handleStoreResult(Purchase purchase) {
        purchaseHandler.handleResult(purchase);
    }

    /**
     * Consuming a purchase lets the same coin pack be bought again. The outcome arrives at
     * consumeListener.
     */
    private void consumePurchase(Purchase purchase) {
        iabHelper.consumeAsync(purchase, consumeListener);
    }

    IabHelper.OnConsumeFinishedListener consumeListener = new ConsumeFinishedListener(this);

    IabHelper.OnIabPurchaseFinishedListener purchaseListener = new PurchaseFinishedListener(this);

    @Override
    public void onPurchaseFinished(Purchase purchase) {
        // Every finished purchase reported through CoinView is consumed at once, with no check in
        // this method.
        consumePurchase(purchase);
    }

    @Override
    public void showMessage(String message) {
        messageDisplay.showMessage(message);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void showAlert(String message) {
        installDialog.showDialog(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("CCoinPay", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // handleActivityResult returns true when the request belongs to the billing flow, and the
        // helper then delivers the result to its purchase listener.
        if (iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            Log.d("CCoinPay", "onActivityResult handled by IABUtil.");
        } else
            super.onActivityResult(requestCode, resultCode, data);
        shopLoader.hide();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish does not run; back opens MainActivity through
        // AppUtils instead.
        AppUtils.openActivity(this, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin);
        bindViews();
        bindClickListeners();
        messageDisplay = new MessageHelper(this, messageContainer);
        installDialog = new GameStore(this);
        shopLoader = new ProgressIndicator(this);
        // The purchase handler is built before checkBazaarAndLoad starts any store work, so it
        // already exists when a store result arrives.
        purchaseHandler = new CoinPurchaseHandler(this, this);
        checkBazaarAndLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dispose releases the billing service connection. The null check covers the case where
        // startIabSetup never ran.
        if (iabHelper != null)
            iabHelper.dispose();
        iabHelper = null;
    }
}
