package mbm.esmfamilonline.views.tapsell_ad;

import android.view.View;

/**
 * The watch button asks for a rewarded ad.
 */
public class LoadAdClickListener implements View.OnClickListener {

    private final TapsellActivity activity;

    public LoadAdClickListener(TapsellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestAd();
    }
}
