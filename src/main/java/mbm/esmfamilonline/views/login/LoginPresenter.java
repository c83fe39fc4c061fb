/*
 * Checks that both fields are non-empty and posts them to "login". On reply it stores the account,
 * the server's coin total and a logged-in flag, then opens main; an error only shows its message.
 */
package mbm.esmfamilonline.views.login;

import android.content.Context;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.helpers.ServerRequest;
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
        // An empty field stops here with no request, and a username of only spaces arrives empty
        // after the caller's trim.
        if (username.isEmpty() || password.isEmpty()) {
            view.showMessage(context.getString(R.string.fill_fields));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                // Unlike load, log-in overwrites the local purse "seke" with the server's total,
                // in one apply with the account fields.
                MainPresenter.storeUser(context, reply).putInt("seke", reply.get("seke").getAsInt())
                        .putBoolean("login", true).apply();
                view.openMainScreen();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        }.post("login", params);
    }
}
