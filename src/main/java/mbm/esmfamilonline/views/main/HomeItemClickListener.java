package mbm.esmfamilonline.views.main;

import android.support.v4.view.GravityCompat;
import android.view.View;

/**
 * Home is this screen: the item only closes the drawer.
 */
public class HomeItemClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public HomeItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(GravityCompat.END);
    }
}
