/*
 * A click on the schedule card closes the drawer and opens GameTypeActivity over the main screen.
 */
package mbm.esmfamilonline.views.main;

import mbm.esmfamilonline.views.game_type.GameTypeActivity;

public class ScheduleCardClickListener extends ScreenClickListener {

    public ScheduleCardClickListener(MainActivity activity) {
        super(activity, GameTypeActivity.class);
    }
}
