/*
 * Callbacks the match-making presenter drives: messages, the opponent's card, and the shuffle
 * timer.
 */
package mbm.esmfamilonline.views.auto_connect;

public interface AutoConnectView {
    void showMessage(String message);

    void showCard(String card, String avatarName, boolean isSecondCard);

    void stopTimer();

    void tick();
}
