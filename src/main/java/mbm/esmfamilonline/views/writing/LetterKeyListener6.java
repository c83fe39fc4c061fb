/*
 * Wires index 5, cityInput, to a paid fill from the word list.
 */
package mbm.esmfamilonline.views.writing;

public class LetterKeyListener6 extends RowClickListener {
    public LetterKeyListener6(WritingActivity activity) {
        super(activity, 5, false);
    }
}
