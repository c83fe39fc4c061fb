package mbm.esmfamilonline.views.offline_sath;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import mbm.esmfamilonline.utils.DatabaseHelper;

/**
 * Sets the phone's level (ai_sath 1 slow .. 3 fast) and starts a new game against it: no
 * points, no rounds and no letter played yet.
 */
public class OfflineSathPresenter {

    private final Activity activity;
    private final OfflineSathView view;

    public OfflineSathPresenter(Activity activity, OfflineSathView view) {
        this.activity = activity;
        this.view = view;
    }

    void selectCard(int level) {
        activity.getSharedPreferences("Prefs", 0).edit().putInt("ai_sath", level)
                .putInt("KolM", 0).putInt("KolG", 0).putInt("Count", 0).apply();
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        db.execSQL("update horuf set fav = ?", new Object[]{"no"});
        db.close();
        view.openHarfSelect();
    }
}
