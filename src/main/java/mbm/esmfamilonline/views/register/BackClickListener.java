/*
 * The register screen's back button calls RegisterActivity.onBackPressed, so it takes the same
 * path as the system Back key.
 */
package mbm.esmfamilonline.views.register;

import android.view.View;

/**
 * Acts as the back key.
 */
public class BackClickListener implements View.OnClickListener {

    private final RegisterActivity activity;

    public BackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
