/*
 * Submits the register form. The name and email are trimmed, and the password is sent exactly as
 * typed. The avatar is RegisterActivity.defaultAvatarKey, which ProfileCallback updates each time
 * an avatar is chosen.
 */
package mbm.esmfamilonline.views.register;

import android.view.View;

public class RegisterSubmitListener implements View.OnClickListener {

    private final RegisterActivity activity;

    public RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.register(activity.nameInput.getText().toString().trim(),
                activity.emailInput.getText().toString().trim(),
                activity.passwordInput.getText().toString(), activity.defaultAvatarKey);
    }
}
