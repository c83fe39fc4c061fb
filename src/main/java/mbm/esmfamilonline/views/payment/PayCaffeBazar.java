/*
 * Shows a payment screen with three parts: a dialog that cannot be cancelled and is driven by
 * DialogCountdownTimer, a close button, and a buy area. It also starts Bazaar billing setup with
 * PaymentSetupListener. Inventory and purchase results come back through listener objects created
 * as fields, and isPaymentDone starts false. Once the activity stops, it disposes the billing
 * helper and finishes itself, so leaving the screen ends it.
 */
package mbm.esmfamilonline.views.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.billing.bazaar.iab.util.IabHelper;
import mbm.esmfamilonline.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PayCaffeBazar extends AppCompatActivity {

    boolean isPaymentDone = false;
    IabHelper iabHelper;

    IabHelper.QueryInventoryFinishedListener inventoryListener = new PaymentInventoryListener(this);

    IabHelper.OnIabPurchaseFinishedListener purchaseListener = new PaymentPurchaseListener(this);

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("softrun", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Billing results have to be passed to IabHelper, or its purchase listener never receives
        // them.
        if (iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            Log.d("softrun", "onActivityResult handled by IABUtil.");
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_caffe_bazar);

        Dialog payDialog = new Dialog(PayCaffeBazar.this);
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(R.layout.dialog_pay);
        // With setCancelable(false), neither the back key nor a tap outside dismisses the dialog,
        // so only code can close it.
        payDialog.setCancelable(false);
        payDialog.show();

        // Counts down 8000 ms in 1000 ms steps, which gives up to eight ticks before the timer
        // finishes. The timer receives the dialog it was built with.
        new DialogCountdownTimer(PayCaffeBazar.this, 8000, 1000, payDialog).start();

        ImageView closeButton = (ImageView) findViewById(R.id.imageView89);

        closeButton.setOnClickListener(new CloseClickListener(this));

        RelativeLayout buyLayout = (RelativeLayout) findViewById(R.id.relativeLayout9);

        buyLayout.setOnClickListener(new ActionClickListener(this));

        iabHelper = new IabHelper(PayCaffeBazar.this, "YOUR_BAZAAR_PUBLIC_KEY");
        Log.d("softrun", "Starting setup.");
        iabHelper.startSetup(new PaymentSetupListener(this));
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The null check keeps a second stop, after the helper has already been cleared, from
        // calling dispose on null.
        if (iabHelper != null)
            iabHelper.dispose();
        iabHelper = null;

        // Finishing here means the screen is not returned to once it has stopped.
        finish();

    }
}
