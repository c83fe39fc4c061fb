/*
 * Sends key "zal" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterZalListener extends LetterListener {
    public LetterZalListener(HarfSelectActivity activity) {
        super(activity, "zal");
    }
}
