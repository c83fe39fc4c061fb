/*
 * Mode 6 card: (6 - 1) % 3 = 2 selects OfflineSathActivity.
 */
package mbm.esmfamilonline.views.game_type;

class SixthModeClickListener extends ModeClickListener {
    SixthModeClickListener(GameTypeActivity activity) {
        super(activity, 6);
    }
}
