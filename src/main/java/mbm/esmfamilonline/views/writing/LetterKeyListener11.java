/*
 * Wires index 10, colorInput, to a paid fill from the word list.
 */
package mbm.esmfamilonline.views.writing;

public class LetterKeyListener11 extends RowClickListener {
    public LetterKeyListener11(WritingActivity activity) {
        super(activity, 10, false);
    }
}
