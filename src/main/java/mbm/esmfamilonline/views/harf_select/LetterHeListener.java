/*
 * Sends key "he" to selectLetter; it is distinct from key "he2".
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterHeListener extends LetterListener {
    public LetterHeListener(HarfSelectActivity activity) {
        super(activity, "he");
    }
}
