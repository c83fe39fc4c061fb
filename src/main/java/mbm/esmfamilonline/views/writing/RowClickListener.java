/*
 * Shared click handler for the numbered listeners: a row index picks the input field, and the copy
 * flag picks the presenter action to run.
 */
package mbm.esmfamilonline.views.writing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/** A row's copy action, or its key button that fills the row with a word of the list. */
class RowClickListener implements View.OnClickListener {

    private final WritingActivity activity;
    private final int row;
    private final boolean copy;

    RowClickListener(WritingActivity activity, int row, boolean copy) {
        this.activity = activity;
        this.row = row;
        this.copy = copy;
    }

    @Override
    public void onClick(View v) {
        WritingActivity a = activity;
        // The array order must match the presenter's CATEGORIES order; a row above 10 throws
        // ArrayIndexOutOfBoundsException.
        EditText input = new EditText[]{a.nameInput, a.fameInput, a.foodInput, a.fruitInput, a.animalInput,
                a.cityInput, a.countryInput, a.flowerInput, a.clothingInput, a.vehicleInput, a.colorInput}[row];
        if (copy) {
            // The clicked view must be an ImageView, or the cast throws ClassCastException.
            a.presenter.copy(row, input, (ImageView) v);
        } else {
            a.presenter.fillWord(row, input, (ImageView) v);
        }
    }
}
