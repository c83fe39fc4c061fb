/*
 * Mode 10 card: cost 0, and (10 - 1) % 3 = 0 selects AutoConnectActivity.
 */
package mbm.esmfamilonline.views.game_type;

class TenthModeClickListener extends ModeClickListener {
    TenthModeClickListener(GameTypeActivity activity) {
        super(activity, 10);
    }
}
