/*
 * Mode 4 card: (4 - 1) % 3 = 0 selects AutoConnectActivity.
 */
package mbm.esmfamilonline.views.game_type;

class FourthModeClickListener extends ModeClickListener {
    FourthModeClickListener(GameTypeActivity activity) {
        super(activity, 4);
    }
}
