/*
 * Sends key "fe" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterFeListener extends LetterListener {
    public LetterFeListener(HarfSelectActivity activity) {
        super(activity, "fe");
    }
}
