package mbm.esmfamilonline.views.splash;

/**
 * The splash screen, as its presenter sees it.
 */
public interface SplashView {
}
