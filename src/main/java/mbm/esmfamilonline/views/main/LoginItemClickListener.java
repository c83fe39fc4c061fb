/*
 * Log-in item listener: a ScreenClickListener targeting LoginActivity from the main screen.
 */
package mbm.esmfamilonline.views.main;

import mbm.esmfamilonline.views.login.LoginActivity;

public class LoginItemClickListener extends ScreenClickListener {

    public LoginItemClickListener(MainActivity activity) {
        super(activity, LoginActivity.class);
    }
}
