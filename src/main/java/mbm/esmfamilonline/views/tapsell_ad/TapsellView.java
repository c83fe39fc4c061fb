/*
 * Callbacks for the ad screen; RewardPresenter calls showError when a claim fails and onSuccess
 * after the coins are added.
 */
package mbm.esmfamilonline.views.tapsell_ad;

public interface TapsellView {
    void showMessage(String message);

    void showError(String error);

    void onSuccess();
}
