/*
 * Sends key "eyn" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterEynListener extends LetterListener {
    public LetterEynListener(HarfSelectActivity activity) {
        super(activity, "eyn");
    }
}
