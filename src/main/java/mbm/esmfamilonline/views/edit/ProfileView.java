/*
 * Screen actions for profile editing: messages, alerts and two ways back to main.
 */
package mbm.esmfamilonline.views.edit;

public interface ProfileView {
    void showMessage(String msg);

    void showAlert(String msg);

    void navigateToMain();

    void navigateToMainAfterSave();
}
