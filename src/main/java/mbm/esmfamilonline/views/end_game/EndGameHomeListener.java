package mbm.esmfamilonline.views.end_game;

import android.view.View;

/** The home card leads back to the main screen. */
public class EndGameHomeListener implements View.OnClickListener {

    private final EndGameActivity activity;

    public EndGameHomeListener(EndGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigateToMain();
    }
}
