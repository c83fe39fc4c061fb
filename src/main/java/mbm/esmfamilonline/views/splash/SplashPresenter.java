package mbm.esmfamilonline.views.splash;

import android.content.Context;

import mbm.esmfamilonline.R;

/**
 * Stores the address of the phone game's compare service, which AITest reads from Prefs.
 */
public class SplashPresenter {

    public SplashPresenter(Context context, SplashView view) {
        context.getSharedPreferences("Prefs", 0).edit()
                .putString("ai_compare", context.getString(R.string.server_url) + "ai_compare")
                .apply();
    }
}
