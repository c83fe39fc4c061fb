/*
 * Checks the sign-up fields on the device, then posts them to the server's register endpoint. On a
 * reply it saves the account through MainPresenter.storeUser, adds the coin count and the login
 * flag, and opens profile editing. Failed local checks go to showMessage, while server errors go
 * to showError.
 */
package mbm.esmfamilonline.views.register;

import android.content.Context;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.helpers.ServerRequest;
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
        // Runs before the pattern check, so an empty username reports missing fields rather than
        // the English-letters message.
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
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                // storeUser returns an editor, and seke and login are chained onto it, so all the
                // account values are written in one apply.
                MainPresenter.storeUser(context, reply).putInt("seke", reply.get("seke").getAsInt())
                        .putBoolean("login", true).apply();
                // Opened only after the prefs edit is queued, so the next screen sees the account
                // as logged in.
                view.openEditProfile();
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }
        }.post("register", params);
    }
}
