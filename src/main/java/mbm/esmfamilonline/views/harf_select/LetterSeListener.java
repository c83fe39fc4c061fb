/*
 * Sends key "se" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterSeListener extends LetterListener {
    public LetterSeListener(HarfSelectActivity activity) {
        super(activity, "se");
    }
}
