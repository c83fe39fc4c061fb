/*
 * Mode 1 card: (1 - 1) % 3 = 0 selects AutoConnectActivity.
 */
package mbm.esmfamilonline.views.game_type;

class FirstModeClickListener extends ModeClickListener {
    FirstModeClickListener(GameTypeActivity activity) {
        super(activity, 1);
    }
}
