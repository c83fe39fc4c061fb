/*
 * Logout text reuses the logout item: clears the login flag and restarts main.
 */
package mbm.esmfamilonline.views.main;

public class LogoutTextClickListener extends LogoutItemClickListener {

    public LogoutTextClickListener(MainActivity activity) {
        super(activity);
    }
}
