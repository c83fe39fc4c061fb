package mbm.esmfamilonline.views.game_type;

import android.view.View;

/**
 * A mode card: records the chosen mode, then loads the coins to see whether it can start.
 */
class ModeClickListener implements View.OnClickListener {

    private final GameTypeActivity activity;
    private final int mode;

    ModeClickListener(GameTypeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        GameTypeActivity.selectedGameType = mode;
        activity.loadStore();
    }
}
