/*
 * Sends key "ghaf" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterGhafListener extends LetterListener {
    public LetterGhafListener(HarfSelectActivity activity) {
        super(activity, "ghaf");
    }
}
