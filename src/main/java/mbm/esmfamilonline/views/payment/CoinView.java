/*
 * Callbacks the coin shop code uses to report a finished purchase, short messages and alerts.
 */
package mbm.esmfamilonline.views.payment;

import app.billing.bazaar.iab.util.Purchase;

public interface CoinView {
    void onPurchaseFinished(Purchase purchase);

    void showMessage(String message);

    void showAlert(String message);
}
