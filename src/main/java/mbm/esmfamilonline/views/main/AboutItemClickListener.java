/*
 * Menu item listener: a ScreenClickListener given this MainActivity and AboutActivity's class.
 */
package mbm.esmfamilonline.views.main;

import mbm.esmfamilonline.views.about.AboutActivity;

public class AboutItemClickListener extends ScreenClickListener {

    public AboutItemClickListener(MainActivity activity) {
        super(activity, AboutActivity.class);
    }
}
