/*
 * Wires index 9, vehicleInput, to a paid fill from the word list.
 */
package mbm.esmfamilonline.views.writing;

public class LetterKeyListener10 extends RowClickListener {
    public LetterKeyListener10(WritingActivity activity) {
        super(activity, 9, false);
    }
}
