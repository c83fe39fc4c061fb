/*
 * Sends key "ta" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterTaListener extends LetterListener {
    public LetterTaListener(HarfSelectActivity activity) {
        super(activity, "ta");
    }
}
