/*
 * Sends key "gaf" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterGafListener extends LetterListener {
    public LetterGafListener(HarfSelectActivity activity) {
        super(activity, "gaf");
    }
}
