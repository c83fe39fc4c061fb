package mbm.esmfamilonline.views.login;

import android.content.Context;

import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import mbm.esmfamilonline.R;
import mbm.esmfamilonline.views.main.MainPresenter;

/**
 * Logs in on the game server and stores the account on success.
 */
public class LoginPresenter {

    private final Context context;
    private final LoginView view;

    public LoginPresenter(Context context, LoginView view) {
        this.context = context;
        this.view = view;
    }

    public void login(String username, String password) {
        if (username.isEmpty() || password.isEmpty()) {
            view.showMessage(context.getString(R.string.fill_fields));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);
        new AsyncHttpClient().post(context.getString(R.string.server_url) + "login", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        MainPresenter.storeUser(context, JsonParser.parseString(response).getAsJsonObject())
                                .putBoolean("login", true).apply();
                        view.openMainScreen();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
                        view.showMessage(MainPresenter.errorMessage(context, response));
                    }
                });
    }
}
