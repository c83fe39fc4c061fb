/*
 * Passes the position of the selected tab to RateActivity.showTab. Unselecting or reselecting a
 * tab does nothing, so tapping the current tab again does not call showTab.
 */
package mbm.esmfamilonline.views.rate;

import android.support.design.widget.TabLayout;

/**
 * Shows the selected tab's list, loading it the first time.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    private final RateActivity activity;

    public TabSelectedListener(RateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.showTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
