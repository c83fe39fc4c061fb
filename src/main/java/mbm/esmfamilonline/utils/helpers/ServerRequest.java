package mbm.esmfamilonline.utils.helpers;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import mbm.esmfamilonline.R;

/**
 * One request to the game server, sent with this player's username unless it names one; the JSON
 * reply, or the server's refusal message, comes back on the main thread.
 */
public abstract class ServerRequest extends TextHttpResponseHandler {

    private final Context context;

    public ServerRequest(Context context) {
        this.context = context;
    }

    public void post(String endpoint, RequestParams params) {
        if (!params.has("username")) {
            params.put("username", context.getSharedPreferences("Prefs", 0).getString("username", ""));
        }
        new AsyncHttpClient().post(context.getString(R.string.server_url) + endpoint, params, this);
    }

    public abstract void onReply(JsonObject reply);

    public abstract void onError(String message);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        onReply(JsonParser.parseString(response).getAsJsonObject());
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        // A refusal is HTTP 400 with {"message": ...}; anything else is a connection failure
        onError(statusCode == 400 ? JsonParser.parseString(response).getAsJsonObject().get("message").getAsString()
                : context.getString(R.string.server_error));
    }
}
