/*
 * Sends key "kaf" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterKafListener extends LetterListener {
    public LetterKafListener(HarfSelectActivity activity) {
        super(activity, "kaf");
    }
}
