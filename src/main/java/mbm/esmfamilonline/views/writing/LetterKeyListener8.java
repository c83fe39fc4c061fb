/*
 * Wires index 7, flowerInput, to a paid fill from the word list.
 */
package mbm.esmfamilonline.views.writing;

public class LetterKeyListener8 extends RowClickListener {
    public LetterKeyListener8(WritingActivity activity) {
        super(activity, 7, false);
    }
}
