package mbm.esmfamilonline.views.splash;

import android.content.Intent;
import android.content.SharedPreferences;

import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.views.disconnect.NetworkErroActivity;
import mbm.esmfamilonline.views.intro.IntroActivity;
import mbm.esmfamilonline.views.main.MainActivity;
import mbm.esmfamilonline.views.register.RegisterActivity;

/**
 * Opens the screen that follows the splash and closes the splash: the network error screen when
 * offline, Main when this device holds an account, else Register, with the intro over it on the
 * first launch.
 */
public class SplashDelayRunnable implements Runnable {

    private final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences preferences = activity.getSharedPreferences("Prefs", 0);
        if (!AppUtils.isOnline(activity)) {
            AppUtils.openActivity(activity, NetworkErroActivity.class);
        } else if (!preferences.getString("username", "").isEmpty()) {
            AppUtils.openActivity(activity, MainActivity.class);
        } else if (!preferences.getBoolean("intro_seen", false)) {
            preferences.edit().putBoolean("intro_seen", true).apply();
            activity.startActivities(new Intent[]{new Intent(activity, RegisterActivity.class),
                    new Intent(activity, IntroActivity.class)});
            activity.finish();
        } else {
            AppUtils.openActivity(activity, RegisterActivity.class);
        }
    }
}
