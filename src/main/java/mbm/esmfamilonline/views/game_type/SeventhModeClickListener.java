/*
 * Mode 7 card: (7 - 1) % 3 = 0 selects AutoConnectActivity.
 */
package mbm.esmfamilonline.views.game_type;

class SeventhModeClickListener extends ModeClickListener {
    SeventhModeClickListener(GameTypeActivity activity) {
        super(activity, 7);
    }
}
