/*
 * Wires index 3, fruitInput, to a paid fill from the word list.
 */
package mbm.esmfamilonline.views.writing;

public class LetterKeyListener4 extends RowClickListener {
    public LetterKeyListener4(WritingActivity activity) {
        super(activity, 3, false);
    }
}
