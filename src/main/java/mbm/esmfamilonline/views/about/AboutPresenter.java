package mbm.esmfamilonline.views.about;

import android.content.Context;

import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import mbm.esmfamilonline.R;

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
        new AsyncHttpClient().post(context.getString(R.string.server_url) + "about", new RequestParams(),
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        view.showTitle(JsonParser.parseString(response).getAsJsonObject().get("text").getAsString());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
                        view.showTitle(context.getString(R.string.server_error));
                    }
                });
    }
}
