/*
 * Screen actions for log-in: a message, or moving on to the main screen.
 */
package mbm.esmfamilonline.views.login;

public interface LoginView {
    void showMessage(String message);

    void openMainScreen();
}
