/*
 * Sends key "zad" to selectLetter as the "letter" parameter.
 */
package mbm.esmfamilonline.views.harf_select;

public class LetterZadListener extends LetterListener {
    public LetterZadListener(HarfSelectActivity activity) {
        super(activity, "zad");
    }
}
