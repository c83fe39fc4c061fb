package mbm.esmfamilonline.views.register;

import android.content.Context;

import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import mbm.esmfamilonline.R;
import mbm.esmfamilonline.views.main.MainPresenter;

/**
 * Registers the account on the game server and stores it, logged in, on success.
 */
public class RegisterPresenter {

    private final Context context;
    private final RegisterView view;

    public RegisterPresenter(Context context, RegisterView view) {
        this.context = context;
        this.view = view;
    }

    public void register(String username, String email, String password, String avatar) {
        if (username.isEmpty() || email.isEmpty() || password.isEmpty()) {
            view.showMessage(context.getString(R.string.fill_fields));
            return;
        }
        // the intro tells the player that the username must be in English letters
        if (!username.matches("[A-Za-z0-9_]+")) {
            view.showMessage(context.getString(R.string.username_english));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("email", email);
        params.put("password", password);
        params.put("avatar", avatar);
        new AsyncHttpClient().post(context.getString(R.string.server_url) + "register", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        MainPresenter.storeUser(context, JsonParser.parseString(response).getAsJsonObject())
                                .putBoolean("login", true).apply();
                        view.openEditProfile();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
                        view.showError(MainPresenter.errorMessage(context, response));
                    }
                });
    }
}
