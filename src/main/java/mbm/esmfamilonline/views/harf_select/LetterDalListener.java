/*
 * Sends key "dal" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterDalListener extends LetterListener {
    public LetterDalListener(HarfSelectActivity activity) {
        super(activity, "dal");
    }
}
