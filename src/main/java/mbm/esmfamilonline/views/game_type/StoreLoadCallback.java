package mbm.esmfamilonline.views.game_type;

import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.GameConstants;
import mbm.esmfamilonline.utils.a.GameStore;
import mbm.esmfamilonline.views.auto_connect.AutoConnectActivity;
import mbm.esmfamilonline.views.friend_connect.FriendConnectActivity;
import mbm.esmfamilonline.views.offline_sath.OfflineSathActivity;

/**
 * Starts the chosen mode when the player holds its coins, else tells how many it needs. Modes
 * 1, 4, 7 (and the tenth card, which costs nothing) play a random opponent, 2, 5, 8 a friend,
 * 3, 6, 9 the phone.
 */
class StoreLoadCallback implements GameStore.Callback {

    private static final Class<?>[] SCREENS = {AutoConnectActivity.class, FriendConnectActivity.class,
            OfflineSathActivity.class};

    private final GameTypeActivity activity;

    StoreLoadCallback(GameTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(int coins) {
        int mode = GameTypeActivity.selectedGameType;
        int[] costs = {GameConstants.modeCost1, GameConstants.modeCost2, GameConstants.modeCost3,
                GameConstants.modeCost4, GameConstants.modeCost5, GameConstants.modeCost6,
                GameConstants.modeCost7, GameConstants.modeCost8, GameConstants.modeCost9, 0};
        int cost = costs[mode - 1];
        if (coins >= cost) {
            AppUtils.openActivity(activity, SCREENS[(mode - 1) % 3]);
        } else {
            activity.showNotEnoughCoinsDialog(cost);
        }
    }
}
