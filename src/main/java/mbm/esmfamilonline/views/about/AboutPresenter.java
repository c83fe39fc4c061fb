/*
 * Posts to the server's about endpoint through ServerRequest and passes the reply's text field to
 * AboutView.showTitle. On a refusal or a connection failure, the error message is shown in the
 * same place instead.
 */
package mbm.esmfamilonline.views.about;

import android.content.Context;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import mbm.esmfamilonline.utils.helpers.ServerRequest;

/**
 * Loads the about text from the game server and hands it to the view.
 */
public class AboutPresenter {

    private final Context context;
    private final AboutView view;

    public AboutPresenter(Context context, AboutView view) {
        this.context = context;
        this.view = view;
    }

    public void loadAbout() {
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                // The reply must hold a string field named text.
                view.showTitle(reply.get("text").getAsString());
            }

            @Override
            public void onError(String message) {
                view.showTitle(message);
            }
        }.post("about", new RequestParams());
    }
}
