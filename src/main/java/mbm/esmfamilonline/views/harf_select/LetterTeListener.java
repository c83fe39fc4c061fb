/*
 * Sends key "te" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterTeListener extends LetterListener {
    public LetterTeListener(HarfSelectActivity activity) {
        super(activity, "te");
    }
}
