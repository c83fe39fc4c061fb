/*
 * Checks the name, posts name, email, phone and avatar to the profile endpoint, and on reply
 * stores the returned user through MainPresenter before the view moves to the main screen.
 * Failures reach the view as an alert, and nothing is stored.
 */
package mbm.esmfamilonline.views.edit;

import android.content.Context;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.helpers.ServerRequest;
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
        // Only an empty name is refused here, with no request sent; email and phone go as given,
        // and a name of spaces is not trimmed.
        if (name.isEmpty()) {
            view.showMessage(context.getString(R.string.enter_name));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("email", email);
        params.put("phone", phone);
        params.put("avatar", avatar);
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                // apply writes the stored user to disk in the background, so navigation does not
                // wait for it.
                MainPresenter.storeUser(context, reply).apply();
                view.navigateToMainAfterSave();
            }

            @Override
            public void onError(String message) {
                view.showAlert(message);
            }
        }.post("profile", params);
    }
}
