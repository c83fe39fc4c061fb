/*
 * Callbacks for the comparison presenter: errors, result rows, and the following screen.
 */
package mbm.esmfamilonline.views.compare;

import com.google.gson.JsonObject;

public interface CompareView {
    void showMessage(String message);

    void bindRows(JsonObject json);

    void openNextScreen();

    void openEndGame();
}
