package mbm.esmfamilonline.views.payment;

import android.content.Context;
import android.content.SharedPreferences;

import app.billing.bazaar.iab.util.Purchase;
import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.helpers.ServerRequest;

/**
 * Credits a paid coin pack: the game server adds the pack's coins to the account, and the same
 * coins are added to Prefs "seke", the purse on this device.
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
        params.put("sku", purchase.getSku());
        params.put("token", purchase.getToken());
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                SharedPreferences prefs = context.getSharedPreferences("Prefs", 0);
                prefs.edit().putInt("seke", prefs.getInt("seke", 0) + reply.get("coins").getAsInt()).apply();
                view.showAlert(AppUtils.formatDigits(context.getString(R.string.coins_added, reply.get("coins").getAsInt())));
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        }.post("purchase", params);
    }
}
