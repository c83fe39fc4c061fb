/*
 * Help image listener: a ScreenClickListener targeting IntroActivity, like the help drawer item.
 */
package mbm.esmfamilonline.views.main;

import mbm.esmfamilonline.views.intro.IntroActivity;

public class HelpImageClickListener extends ScreenClickListener {

    public HelpImageClickListener(MainActivity activity) {
        super(activity, IntroActivity.class);
    }
}
