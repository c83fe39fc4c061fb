/*
 * Wires index 4, animalInput, to a paid fill from the word list.
 */
package mbm.esmfamilonline.views.writing;

public class LetterKeyListener5 extends RowClickListener {
    public LetterKeyListener5(WritingActivity activity) {
        super(activity, 4, false);
    }
}
