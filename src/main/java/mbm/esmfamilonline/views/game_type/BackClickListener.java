/*
 * Back-arrow handler: finishing the activity returns to whichever screen lies beneath it.
 */
package mbm.esmfamilonline.views.game_type;

import android.view.View;

/**
 * The back arrow leaves the game types.
 */
class BackClickListener implements View.OnClickListener {

    private final GameTypeActivity activity;

    BackClickListener(GameTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
