package mbm.esmfamilonline.views.harf_select;

import android.content.Context;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

import mbm.esmfamilonline.utils.GameConstants;
import mbm.esmfamilonline.utils.helpers.ServerRequest;

/**
 * The leader's letter: sends the picked letter to the server, which refuses a letter played
 * before, then the round's writing opens.
 */
public class HarfSelectPresenter {

    private final Context context;
    private final HarfSelectView view;

    public HarfSelectPresenter(Context context, HarfSelectView view) {
        this.context = context;
        this.view = view;
    }

    /** Alef has no key in the game's letters: its button is out of play. */
    public void setupView(Button letterA) {
        letterA.setEnabled(false);
    }

    void selectLetter(final String key) {
        RequestParams params = new RequestParams();
        params.put("letter", key);
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                GameConstants.setLetter(key);
                view.openWritingScreen();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        }.post("letter", params);
    }
}
