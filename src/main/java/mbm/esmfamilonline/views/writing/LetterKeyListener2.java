/*
 * Wires index 1, fameInput, to a paid fill from the word list.
 */
package mbm.esmfamilonline.views.writing;

public class LetterKeyListener2 extends RowClickListener {
    public LetterKeyListener2(WritingActivity activity) {
        super(activity, 1, false);
    }
}
