package mbm.esmfamilonline.views.tapsell_ad;

import android.content.Context;

import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import mbm.esmfamilonline.R;

/**
 * Claims the coins of a fully watched ad from the game server, which adds them to the account;
 * the new total is kept in Prefs "seke".
 */
public class RewardPresenter {

    private final Context context;
    private final TapsellView view;

    public RewardPresenter(Context context, TapsellView view) {
        this.context = context;
        this.view = view;
    }

    public void submitReward(String adId) {
        RequestParams params = new RequestParams();
        params.put("username", context.getSharedPreferences("Prefs", 0).getString("username", ""));
        params.put("ad_id", adId);
        new AsyncHttpClient().post(context.getString(R.string.server_url) + "reward", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                int seke = JsonParser.parseString(response).getAsJsonObject().get("seke").getAsInt();
                context.getSharedPreferences("Prefs", 0).edit().putInt("seke", seke).apply();
                view.onSuccess();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
                view.showError(statusCode == 400 ? JsonParser.parseString(response).getAsJsonObject().get("message").getAsString()
                        : context.getString(R.string.server_error));
            }
        });
    }
}
