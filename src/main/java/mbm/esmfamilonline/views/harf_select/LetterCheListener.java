/*
 * Sends key "che" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterCheListener extends LetterListener {
    public LetterCheListener(HarfSelectActivity activity) {
        super(activity, "che");
    }
}
