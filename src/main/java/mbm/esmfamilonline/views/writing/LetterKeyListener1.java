/*
 * Wires index 0, nameInput, to a paid fill from the word list.
 */
package mbm.esmfamilonline.views.writing;

public class LetterKeyListener1 extends RowClickListener {
    public LetterKeyListener1(WritingActivity activity) {
        super(activity, 0, false);
    }
}
