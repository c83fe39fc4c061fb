/*
 * Wires index 6, countryInput, to a paid fill from the word list.
 */
package mbm.esmfamilonline.views.writing;

public class LetterKeyListener7 extends RowClickListener {
    public LetterKeyListener7(WritingActivity activity) {
        super(activity, 6, false);
    }
}
