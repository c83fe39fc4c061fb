/*
 * Screen operations the writing presenter drives: spoken messages, locking or filling a category
 * field, collecting answers as JSON, opening the comparison.
 */
package mbm.esmfamilonline.views.writing;

import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;

public interface WritingView {
    void speak(String message);

    void lockField(String category, EditText inputField, ImageView actionTrigger);

    void fillField(String category, EditText inputField, ImageView actionTrigger, String content);

    JsonObject collectEntries();

    void openCompare();
}
