/*
 * Help drawer item: targets IntroActivity, the same screen as the help image.
 */
package mbm.esmfamilonline.views.main;

import mbm.esmfamilonline.views.intro.IntroActivity;

public class HelpItemClickListener extends ScreenClickListener {

    public HelpItemClickListener(MainActivity activity) {
        super(activity, IntroActivity.class);
    }
}
