/*
 * Mode 9 card: (9 - 1) % 3 = 2 selects OfflineSathActivity.
 */
package mbm.esmfamilonline.views.game_type;

class NinthModeClickListener extends ModeClickListener {
    NinthModeClickListener(GameTypeActivity activity) {
        super(activity, 9);
    }
}
