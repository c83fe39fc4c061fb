/*
 * The stats item closes the drawer and opens RateActivity, the same screen the score card opens.
 */
package mbm.esmfamilonline.views.main;

import mbm.esmfamilonline.views.rate.RateActivity;

public class StatsItemClickListener extends ScreenClickListener {

    public StatsItemClickListener(MainActivity activity) {
        super(activity, RateActivity.class);
    }
}
