/*
 * Sends key "khe" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterKheListener extends LetterListener {
    public LetterKheListener(HarfSelectActivity activity) {
        super(activity, "khe");
    }
}
