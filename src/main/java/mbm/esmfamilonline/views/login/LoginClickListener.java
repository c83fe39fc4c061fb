/*
 * Login button handler: the username is trimmed but the password is passed untrimmed, so spaces
 * around a password are kept.
 */
package mbm.esmfamilonline.views.login;

import android.view.View;

public class LoginClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.login(activity.usernameField.getText().toString().trim(),
                activity.passwordField.getText().toString());
    }
}
