/*
 * Sends key "shin" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterShinListener extends LetterListener {
    public LetterShinListener(HarfSelectActivity activity) {
        super(activity, "shin");
    }
}
