/*
 * Mode 8 card: (8 - 1) % 3 = 1 selects FriendConnectActivity.
 */
package mbm.esmfamilonline.views.game_type;

class EighthModeClickListener extends ModeClickListener {
    EighthModeClickListener(GameTypeActivity activity) {
        super(activity, 8);
    }
}
