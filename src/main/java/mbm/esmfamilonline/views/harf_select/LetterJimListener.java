/*
 * Sends key "jim" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterJimListener extends LetterListener {
    public LetterJimListener(HarfSelectActivity activity) {
        super(activity, "jim");
    }
}
