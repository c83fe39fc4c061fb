/*
 * Callbacks for the wait screen: show a message text, or move on to the writing screen.
 */
package mbm.esmfamilonline.views.wait_for_harif;

public interface WaitView {
    void showMessage(String message);

    void navigateToWriting();
}
