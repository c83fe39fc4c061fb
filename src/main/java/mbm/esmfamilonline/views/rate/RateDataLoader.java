/*
 * Fetches one leaderboard tab per request from the server's rate endpoint and hands the parsed
 * rows to RateView. Each public loadXTab method calls load with a fixed index from 0 to 5. load
 * posts that index as the tab parameter and turns each row's name, avatar and score into a
 * RateItem. deliver then routes the list to the onXTabLoaded callback that matches the same index.
 * Request errors go to showMessage, and no tab callback is made.
 */
package mbm.esmfamilonline.views.rate;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import mbm.esmfamilonline.models.RateItem;
import mbm.esmfamilonline.utils.helpers.ServerRequest;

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

    /**
     * tab is final so that the anonymous reply handler can use it later to route the result.
     */
    private void load(final int tab) {
        RequestParams params = new RequestParams();
        // Sent as text, so tab 3 is posted as "3".
        params.put("tab", String.valueOf(tab));
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                List<RateItem> items = new ArrayList<>();
                // Items keep the server's row order; an empty rows array delivers an empty list to
                // the tab.
                for (JsonElement element : reply.getAsJsonArray("rows")) {
                    JsonObject row = element.getAsJsonObject();
                    items.add(new RateItem(row.get("name").getAsString(), row.get("avatar").getAsString(), row.get("score").getAsInt()));
                }
                deliver(tab, items);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        }.post("rate", params);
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
            // Any index outside 0 to 4 lands here; the public methods only pass 5.
            default:
                view.onSixthTabLoaded(items);
        }
    }
}
