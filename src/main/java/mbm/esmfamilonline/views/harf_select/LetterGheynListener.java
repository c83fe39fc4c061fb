/*
 * Sends key "gheyn" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterGheynListener extends LetterListener {
    public LetterGheynListener(HarfSelectActivity activity) {
        super(activity, "gheyn");
    }
}
