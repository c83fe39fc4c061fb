package mbm.esmfamilonline.views.edit;

import android.content.Context;

import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import mbm.esmfamilonline.R;
import mbm.esmfamilonline.views.main.MainPresenter;

/**
 * Saves the player's profile on the game server and stores it on success.
 */
public class ProfilePresenter {

    private final Context context;
    private final ProfileView view;

    public ProfilePresenter(Context context, ProfileView view) {
        this.context = context;
        this.view = view;
    }

    public void save(String name, String email, String phone, String avatar) {
        if (name.isEmpty()) {
            view.showMessage(context.getString(R.string.enter_name));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("username", context.getSharedPreferences("Prefs", 0).getString("username", ""));
        params.put("name", name);
        params.put("email", email);
        params.put("phone", phone);
        params.put("avatar", avatar);
        new AsyncHttpClient().post(context.getString(R.string.server_url) + "profile", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        MainPresenter.storeUser(context, JsonParser.parseString(response).getAsJsonObject()).apply();
                        view.navigateToMainAfterSave();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
                        view.showAlert(MainPresenter.errorMessage(context, response));
                    }
                });
    }
}
