/*
 * What the level screen's presenter asks of its screen: show a message, or call openHarfSelect
 * once a level is stored.
 */
package mbm.esmfamilonline.views.offline_sath;

public interface OfflineSathView {
    void showMessage(String message);

    void openHarfSelect();
}
