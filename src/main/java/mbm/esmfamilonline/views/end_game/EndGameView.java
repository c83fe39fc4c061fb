/*
 * Screen actions for a finished game: an error message, or the server's result JSON.
 */
package mbm.esmfamilonline.views.end_game;

import com.google.gson.JsonObject;

public interface EndGameView {
    void showMessage(String message);

    void showScores(JsonObject template);
}
