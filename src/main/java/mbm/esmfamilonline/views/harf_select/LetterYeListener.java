/*
 * Sends key "ye" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterYeListener extends LetterListener {
    public LetterYeListener(HarfSelectActivity activity) {
        super(activity, "ye");
    }
}
