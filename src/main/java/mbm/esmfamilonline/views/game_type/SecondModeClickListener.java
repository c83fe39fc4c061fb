/*
 * Mode 2 card: (2 - 1) % 3 = 1 selects FriendConnectActivity.
 */
package mbm.esmfamilonline.views.game_type;

class SecondModeClickListener extends ModeClickListener {
    SecondModeClickListener(GameTypeActivity activity) {
        super(activity, 2);
    }
}
