/*
 * A click on the score card closes the drawer and opens RateActivity over the main screen.
 */
package mbm.esmfamilonline.views.main;

import mbm.esmfamilonline.views.rate.RateActivity;

public class ScoreCardClickListener extends ScreenClickListener {

    public ScoreCardClickListener(MainActivity activity) {
        super(activity, RateActivity.class);
    }
}
