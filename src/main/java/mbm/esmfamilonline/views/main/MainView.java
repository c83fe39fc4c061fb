/*
 * Screen actions for main: messages, showing the account after load, and closing on logout.
 */
package mbm.esmfamilonline.views.main;

public interface MainView {
    void showMessage(String message);

    void showUserInfo();

    void closeScreen();
}
