package mbm.esmfamilonline.views.ai_type;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * The two icons of each writing row: icon 2k-1 copies the phone's answer of field k for 5 coins,
 * icon 2k buys a word of the word list for it for 10 coins.
 */
class IconItemClickListener implements View.OnClickListener {

    private static final String[] KEYS = {"name", "shohrat", "qaza", "mive", "heyvan", "shahr", "keshvar",
            "gol", "lebas", "mashin", "rang"};
    private static final String[] LABELS = {"اسم", "فامیل", "غذا", "میوه", "حیوان", "شهر", "کشور", "گل",
            "لباس", "ماشین", "رنگ"};

    private final AIWrite activity;
    private final int icon;

    IconItemClickListener(AIWrite activity, int icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        AIWrite a = activity;
        EditText[] inputs = {a.letterInput1, a.letterInput2, a.letterInput3, a.letterInput4, a.letterInput5,
                a.letterInput6, a.letterInput7, a.letterInput8, a.letterInput9, a.letterInput10, a.letterInput11};
        int k = (icon - 1) / 2;
        if (icon % 2 == 1) {
            a.showFiveCoinConfirm(KEYS[k], LABELS[k], inputs[k], (ImageView) v);
        } else {
            a.showTenCoinConfirm(KEYS[k], LABELS[k], inputs[k], (ImageView) v);
        }
    }
}
