/*
 * Shows a long Snackbar anchored to the given container view. It is restyled with fixed background
 * and text colours, and its centered text is found through the design library's snackbar_text id.
 */
package mbm.esmfamilonline.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Shows short messages as a Snackbar on the screen's container.
 */
public class MessageHelper {

    private final View container;

    public MessageHelper(Context context, View container) {
        this.container = container;
    }

    public void showMessage(String message) {
        Snackbar snackbar = Snackbar.make(container, message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        view.setBackgroundColor(Color.parseColor("#f8c73e"));
        TextView text = (TextView) view.findViewById(android.support.design.R.id.snackbar_text);
        text.setTextColor(Color.parseColor("#007070"));
        // With one argument, setTextSize takes sp units.
        text.setTextSize(12);
        text.setGravity(Gravity.CENTER);
        snackbar.show();
    }
}
