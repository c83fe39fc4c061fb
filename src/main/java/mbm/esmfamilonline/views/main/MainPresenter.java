package mbm.esmfamilonline.views.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import mbm.esmfamilonline.utils.helpers.ServerRequest;

/**
 * Loads the player's account from the game server, stores it and has the main screen show it.
 */
public class MainPresenter {

    private final Context context;
    private final MainView view;
    private RequestParams params;

    public MainPresenter(Context context, MainView view) {
        this.context = context;
        this.view = view;
    }

    /** Builds the request that load sends; it names the stored account. */
    public void prepare() {
        params = new RequestParams();
    }

    public void load() {
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                storeUser(context, reply).apply();
                ((MainActivity) view).dataManager.loadUserData();
                view.showUserInfo();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        }.post("user", params);
    }

    /**
     * Puts the server's account reply into Prefs; the caller applies the editor. Prefs "seke" is the
     * purse on this device, spent here alone: only log-in and register take the server's total.
     */
    public static SharedPreferences.Editor storeUser(Context context, JsonObject user) {
        return context.getSharedPreferences("Prefs", 0).edit()
                .putString("username", user.get("username").getAsString())
                .putString("name", user.get("name").getAsString())
                .putString("avatar", user.get("avatar").getAsString())
                .putString("role", user.get("role").getAsString())
                .putInt("score", user.get("score").getAsInt());
    }
}
