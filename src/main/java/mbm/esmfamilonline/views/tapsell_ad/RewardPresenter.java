package mbm.esmfamilonline.views.tapsell_ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import mbm.esmfamilonline.utils.helpers.ServerRequest;

/**
 * Claims the coins of a fully watched ad from the game server, which adds them to the account;
 * the same coins are added to Prefs "seke", the purse on this device.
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
        params.put("ad_id", adId);
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                SharedPreferences prefs = context.getSharedPreferences("Prefs", 0);
                prefs.edit().putInt("seke", prefs.getInt("seke", 0) + reply.get("coins").getAsInt()).apply();
                view.onSuccess();
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }
        }.post("reward", params);
    }
}
