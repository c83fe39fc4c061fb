/*
 * Mode 3 card: (3 - 1) % 3 = 2 selects OfflineSathActivity.
 */
package mbm.esmfamilonline.views.game_type;

class ThirdModeClickListener extends ModeClickListener {
    ThirdModeClickListener(GameTypeActivity activity) {
        super(activity, 3);
    }
}
