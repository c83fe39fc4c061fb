/*
 * Sends key "be" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterBeListener extends LetterListener {
    public LetterBeListener(HarfSelectActivity activity) {
        super(activity, "be");
    }
}
