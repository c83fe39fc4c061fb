/*
 * Wires index 2, foodInput, to a paid fill from the word list.
 */
package mbm.esmfamilonline.views.writing;

public class LetterKeyListener3 extends RowClickListener {
    public LetterKeyListener3(WritingActivity activity) {
        super(activity, 2, false);
    }
}
