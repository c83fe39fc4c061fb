/*
 * Sends key "zhe" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterZheListener extends LetterListener {
    public LetterZheListener(HarfSelectActivity activity) {
        super(activity, "zhe");
    }
}
