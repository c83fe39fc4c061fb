/*
 * Sends key "mim" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterMimListener extends LetterListener {
    public LetterMimListener(HarfSelectActivity activity) {
        super(activity, "mim");
    }
}
