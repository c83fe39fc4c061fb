/*
 * Click handler that finishes the given activity, so the screen below it in the back stack shows
 * again.
 */
package mbm.esmfamilonline.views.about;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow closes the about screen.
 */
public class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
