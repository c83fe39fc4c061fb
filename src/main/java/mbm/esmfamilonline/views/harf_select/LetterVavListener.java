/*
 * Sends key "vav" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterVavListener extends LetterListener {
    public LetterVavListener(HarfSelectActivity activity) {
        super(activity, "vav");
    }
}
