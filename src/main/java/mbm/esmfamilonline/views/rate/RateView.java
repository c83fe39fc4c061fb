/*
 * Receives leaderboard results from RateDataLoader: one callback for each tab index from 0 to 5,
 * each with that tab's RateItem list, plus showMessage for failed requests.
 */
package mbm.esmfamilonline.views.rate;

import java.util.List;

import mbm.esmfamilonline.models.RateItem;

public interface RateView {
    void showMessage(String message);

    void onFirstTabLoaded(List<RateItem> items);

    void onSecondTabLoaded(List<RateItem> items);

    void onThirdTabLoaded(List<RateItem> items);

    void onFourthTabLoaded(List<RateItem> items);

    void onFifthTabLoaded(List<RateItem> items);

    void onSixthTabLoaded(List<RateItem> items);
}
