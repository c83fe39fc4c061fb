/*
 * Receives the about screen's text from AboutPresenter, error messages included.
 */
package mbm.esmfamilonline.views.about;

public interface AboutView {
    void showTitle(String text);
}
