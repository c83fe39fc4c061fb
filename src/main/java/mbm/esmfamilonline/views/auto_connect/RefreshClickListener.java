package mbm.esmfamilonline.views.auto_connect;

import android.content.Intent;
import android.view.View;

/**
 * Restarts the search: this screen stops and closes, and a fresh one opens.
 */
public class RefreshClickListener implements View.OnClickListener {

    private final AutoConnectActivity activity;

    public RefreshClickListener(AutoConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        activity.startActivity(new Intent(activity, AutoConnectActivity.class));
    }
}
