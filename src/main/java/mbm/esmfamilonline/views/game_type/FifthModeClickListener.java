/*
 * Mode 5 card: (5 - 1) % 3 = 1 selects FriendConnectActivity.
 */
package mbm.esmfamilonline.views.game_type;

class FifthModeClickListener extends ModeClickListener {
    FifthModeClickListener(GameTypeActivity activity) {
        super(activity, 5);
    }
}
