/*
 * Sends key "za" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterZaListener extends LetterListener {
    public LetterZaListener(HarfSelectActivity activity) {
        super(activity, "za");
    }
}
