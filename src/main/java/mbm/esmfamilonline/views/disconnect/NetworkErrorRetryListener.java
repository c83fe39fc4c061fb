package mbm.esmfamilonline.views.disconnect;

import android.view.View;

import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.views.splash.SplashActivity;

/**
 * Retry: starts the app again from the splash, which checks the network anew.
 */
public class NetworkErrorRetryListener implements View.OnClickListener {

    private final NetworkErroActivity activity;

    public NetworkErrorRetryListener(NetworkErroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openActivity(activity, SplashActivity.class);
    }
}
