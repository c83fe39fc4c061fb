package mbm.esmfamilonline.views.tapsell_ad;

import android.view.View;

/**
 * The ad icon asks for a rewarded ad.
 */
public class ShowAdClickListener implements View.OnClickListener {

    private final TapsellActivity activity;

    public ShowAdClickListener(TapsellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestAd();
    }
}
