/*
 * Sends key "le" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterLeListener extends LetterListener {
    public LetterLeListener(HarfSelectActivity activity) {
        super(activity, "le");
    }
}
