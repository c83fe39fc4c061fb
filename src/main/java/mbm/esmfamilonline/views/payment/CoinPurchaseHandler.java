package mbm.esmfamilonline.views.payment;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import app.billing.bazaar.iab.util.Purchase;
import cz.msebera.android.httpclient.Header;
import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;

/**
 * Credits a paid coin pack: the game server adds the pack's coins to the account, and the new
 * total is kept in Prefs "seke".
 */
public class CoinPurchaseHandler {

    private final Context context;
    private final CoinView view;

    public CoinPurchaseHandler(Context context, CoinView view) {
        this.context = context;
        this.view = view;
    }

    public void handleResult(Purchase purchase) {
        RequestParams params = new RequestParams();
        params.put("username", context.getSharedPreferences("Prefs", 0).getString("username", ""));
        params.put("sku", purchase.getSku());
        params.put("token", purchase.getToken());
        new AsyncHttpClient().post(context.getString(R.string.server_url) + "purchase", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                JsonObject reply = JsonParser.parseString(response).getAsJsonObject();
                context.getSharedPreferences("Prefs", 0).edit().putInt("seke", reply.get("seke").getAsInt()).apply();
                view.showAlert(AppUtils.formatDigits(context.getString(R.string.coins_added, reply.get("coins").getAsInt())));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
                view.showMessage(statusCode == 400 ? JsonParser.parseString(response).getAsJsonObject().get("message").getAsString()
                        : context.getString(R.string.server_error));
            }
        });
    }
}
