/*
 * Sends key "sin" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterSinListener extends LetterListener {
    public LetterSinListener(HarfSelectActivity activity) {
        super(activity, "sin");
    }
}
