package mbm.esmfamilonline.views.main;

import android.content.Intent;
import android.view.View;

/**
 * Logs out (the account stays on this device) and shows the main screen again, logged out.
 */
public class LogoutItemClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public LogoutItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getSharedPreferences("Prefs", 0).edit().putBoolean("login", false).apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.closeScreen();
    }
}
