/*
 * Sends key "pe" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterPeListener extends LetterListener {
    public LetterPeListener(HarfSelectActivity activity) {
        super(activity, "pe");
    }
}
