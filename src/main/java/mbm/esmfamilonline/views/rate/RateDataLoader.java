package mbm.esmfamilonline.views.rate;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import mbm.esmfamilonline.R;
import mbm.esmfamilonline.models.RateItem;

/**
 * Loads each leaderboard tab (0 all-time, 1 year, 2 six months, 3 month, 4 week, 5 today) from
 * the game server's rate endpoint.
 */
public class RateDataLoader {

    private final Context context;
    private final RateView view;

    public RateDataLoader(Context context, RateView view) {
        this.context = context;
        this.view = view;
    }

    public void loadFirstTab() {
        load(0);
    }

    public void loadSecondTab() {
        load(1);
    }

    public void loadThirdTab() {
        load(2);
    }

    public void loadFourthTab() {
        load(3);
    }

    public void loadFifthTab() {
        load(4);
    }

    public void loadSixthTab() {
        load(5);
    }

    private void load(final int tab) {
        RequestParams params = new RequestParams();
        params.put("username", context.getSharedPreferences("Prefs", 0).getString("username", ""));
        params.put("tab", String.valueOf(tab));
        new AsyncHttpClient().post(context.getString(R.string.server_url) + "rate", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                List<RateItem> items = new ArrayList<>();
                for (JsonElement element : JsonParser.parseString(response).getAsJsonArray()) {
                    JsonObject row = element.getAsJsonObject();
                    items.add(new RateItem(row.get("name").getAsString(), row.get("avatar").getAsString(), row.get("score").getAsInt()));
                }
                deliver(tab, items);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
                view.showMessage(statusCode == 400 ? JsonParser.parseString(response).getAsJsonObject().get("message").getAsString()
                        : context.getString(R.string.server_error));
            }
        });
    }

    private void deliver(int tab, List<RateItem> items) {
        switch (tab) {
            case 0:
                view.onFirstTabLoaded(items);
                break;
            case 1:
                view.onSecondTabLoaded(items);
                break;
            case 2:
                view.onThirdTabLoaded(items);
                break;
            case 3:
                view.onFourthTabLoaded(items);
                break;
            case 4:
                view.onFifthTabLoaded(items);
                break;
            default:
                view.onSixthTabLoaded(items);
        }
    }
}
