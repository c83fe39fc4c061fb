/*
 * finishAffinity closes this activity and every activity beneath it in the task that shares its
 * affinity, so no earlier screen comes back.
 */
package mbm.esmfamilonline.views.disconnect;

import android.support.v4.app.ActivityCompat;
import android.view.View;

/**
 * Exit: leaves the app.
 */
public class NetworkErrorExitListener implements View.OnClickListener {

    private final NetworkErroActivity activity;

    public NetworkErrorExitListener(NetworkErroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.finishAffinity(activity);
    }
}
