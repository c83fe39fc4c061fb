/*
 * Sends key "re" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterReListener extends LetterListener {
    public LetterReListener(HarfSelectActivity activity) {
        super(activity, "re");
    }
}
