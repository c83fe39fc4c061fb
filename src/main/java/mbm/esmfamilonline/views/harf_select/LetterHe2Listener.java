/*
 * Sends key "he2" to selectLetter; it is distinct from key "he".
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterHe2Listener extends LetterListener {
    public LetterHe2Listener(HarfSelectActivity activity) {
        super(activity, "he2");
    }
}
