/*
 * Handles the server's compare reply in the game against the phone. onSuccess parses the JSON and
 * writes the eleven per-field rates into AITest's 22 labels in player/phone pairs. It then adds
 * sum1 and sum2 to the running totals in SharedPreferences and dismisses the activity's loading
 * dialog. On any HTTP failure it dismisses the dialog and shows a connection-error message.
 */
package mbm.esmfamilonline.views.ai_type;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import mbm.esmfamilonline.utils.AppUtils;

/**
 * The compared sheets: shows each field's points (player's rate1, phone's rate2) and adds the
 * round's sums to the game's totals, KolM for the player and KolG for the phone.
 */
class AiCompareResponseHandler extends TextHttpResponseHandler {

    private final AITest activity;
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    AiCompareResponseHandler(AITest activity, SharedPreferences preferences, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.preferences = preferences;
        this.editor = editor;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        AITest a = activity;
        JsonObject reply = JsonParser.parseString(response).getAsJsonObject();
        JsonArray rate1 = reply.getAsJsonArray("rate1");
        JsonArray rate2 = reply.getAsJsonArray("rate2");
        TextView[] labels = {a.label1, a.label2, a.label3, a.label4, a.label5, a.label6, a.label7, a.label8,
                a.label9, a.label10, a.label11, a.label12, a.label13, a.label14, a.label15, a.label16, a.label17,
                a.label18, a.label19, a.label20, a.label21, a.label22};
        // Labels alternate by field: field k's player rate goes to labels[2k] and the phone's rate
        // to labels[2k+1]. So field 0 fills label1 and label2, and field 10 fills label21 and
        // label22. Both rate arrays need at least 11 entries.
        for (int k = 0; k < 11; k++) {
            labels[2 * k].setText(AppUtils.formatDigits(rate1.get(k).getAsString()));
            labels[2 * k + 1].setText(AppUtils.formatDigits(rate2.get(k).getAsString()));
        }
        // Totals build up across rounds: with KolM stored as 30 and sum1 as 12, KolM becomes 42.
        editor.putInt("KolM", preferences.getInt("KolM", 0) + reply.get("sum1").getAsInt());
        editor.putInt("KolG", preferences.getInt("KolG", 0) + reply.get("sum2").getAsInt());
        editor.apply();
        a.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        activity.loadingDialog.dismiss();
        activity.showMessage("ارتباط با سرور برقرار نشد");
    }
}
