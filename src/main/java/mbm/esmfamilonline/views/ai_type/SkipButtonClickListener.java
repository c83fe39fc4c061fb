package mbm.esmfamilonline.views.ai_type;

import android.content.SharedPreferences;
import android.view.View;

import mbm.esmfamilonline.utils.AppUtils;

/**
 * The next round: the other side picks its letter, the player on even rounds, the phone on odd.
 */
class SkipButtonClickListener implements View.OnClickListener {

    private final AITest activity;

    SkipButtonClickListener(AITest activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences preferences = activity.getSharedPreferences("Prefs", 0);
        int count = preferences.getInt("Count", 0) + 1;
        preferences.edit().putInt("Count", count).apply();
        AppUtils.openActivity(activity, count % 2 == 0 ? AIHoruf.class : AISelgooshi.class);
    }
}
