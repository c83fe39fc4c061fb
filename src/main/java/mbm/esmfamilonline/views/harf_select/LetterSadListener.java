/*
 * Sends key "sad" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterSadListener extends LetterListener {
    public LetterSadListener(HarfSelectActivity activity) {
        super(activity, "sad");
    }
}
