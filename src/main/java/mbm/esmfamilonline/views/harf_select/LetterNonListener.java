/*
 * Sends key "non" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterNonListener extends LetterListener {
    public LetterNonListener(HarfSelectActivity activity) {
        super(activity, "non");
    }
}
