/*
 * Wires index 8, clothingInput, to a paid fill from the word list.
 */
package mbm.esmfamilonline.views.writing;

public class LetterKeyListener9 extends RowClickListener {
    public LetterKeyListener9(WritingActivity activity) {
        super(activity, 8, false);
    }
}
