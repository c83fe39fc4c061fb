package mbm.esmfamilonline.views.main;

import android.support.v4.view.GravityCompat;
import android.view.View;

/**
 * The menu image opens the drawer, which sits at the end side.
 */
public class DrawerToggleClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public DrawerToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.openDrawer(GravityCompat.END);
    }
}
