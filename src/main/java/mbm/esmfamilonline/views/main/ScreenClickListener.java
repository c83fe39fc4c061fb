/*
 * Shared click handler for the main screen's cards and drawer items. Each subclass fixes only the
 * activity class to open. A click closes MainActivity's drawer, then starts that class from
 * MainActivity.
 */
package mbm.esmfamilonline.views.main;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.view.View;

/**
 * Closes the drawer and opens a screen over the main screen.
 */
class ScreenClickListener implements View.OnClickListener {

    private final MainActivity activity;
    /**
     * The activity class to start, set once by the subclass constructor and reused for every
     * click.
     */
    private final Class<?> screen;

    ScreenClickListener(MainActivity activity, Class<?> screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Closes the drawer on the end side (right in left-to-right layouts) before the new screen
        // is started.
        activity.drawerLayout.closeDrawer(GravityCompat.END);
        activity.startActivity(new Intent(activity, screen));
    }
}
