/*
 * Screen actions for letter picking: an error message, or opening the round's writing.
 */
package mbm.esmfamilonline.views.harf_select;

public interface HarfSelectView {
    void showMessage(String message);

    void openWritingScreen();
}
