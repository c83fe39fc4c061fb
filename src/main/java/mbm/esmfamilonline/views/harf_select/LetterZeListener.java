/*
 * Sends key "ze" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterZeListener extends LetterListener {
    public LetterZeListener(HarfSelectActivity activity) {
        super(activity, "ze");
    }
}
