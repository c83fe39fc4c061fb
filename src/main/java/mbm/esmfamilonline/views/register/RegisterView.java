/*
 * Register screen callbacks: messages for failed local checks, errors from the server, and opening
 * profile editing.
 */
package mbm.esmfamilonline.views.register;

public interface RegisterView {
    void showMessage(String msg);

    void showError(String error);

    void openEditProfile();
}
