package mbm.esmfamilonline.views.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import mbm.esmfamilonline.R;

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

    /** Names the stored account in the request that load sends. */
    public void prepare() {
        params = new RequestParams();
        params.put("username", context.getSharedPreferences("Prefs", 0).getString("username", ""));
    }

    public void load() {
        new AsyncHttpClient().post(context.getString(R.string.server_url) + "user", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        storeUser(context, JsonParser.parseString(response).getAsJsonObject()).apply();
                        ((MainActivity) view).dataManager.loadUserData();
                        view.showUserInfo();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
                        view.showMessage(errorMessage(context, response));
                    }
                });
    }

    /** Puts the server's account reply into Prefs; the caller applies the editor. */
    public static SharedPreferences.Editor storeUser(Context context, JsonObject user) {
        return context.getSharedPreferences("Prefs", 0).edit()
                .putString("username", user.get("username").getAsString())
                .putString("name", user.get("name").getAsString())
                .putString("avatar", user.get("avatar").getAsString())
                .putString("role", user.get("role").getAsString())
                .putInt("score", user.get("score").getAsInt())
                .putInt("seke", user.get("seke").getAsInt());
    }

    /** The server's refusal message, or the connection error when there is none. */
    public static String errorMessage(Context context, String response) {
        try {
            return JsonParser.parseString(response).getAsJsonObject().get("message").getAsString();
        } catch (RuntimeException e) {
            return context.getString(R.string.server_error);
        }
    }
}
