package mbm.esmfamilonline.views.auto_connect;

/**
 * One step of the search shuffle: shows the next card, then comes back after a short delay.
 */
public class NextCardRunnable implements Runnable {

    private static final long DELAY_MILLIS = 150;

    private final AutoConnectActivity activity;

    public NextCardRunnable(AutoConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showNextCard();
        activity.handler.postDelayed(activity.nextCardRunnable, DELAY_MILLIS);
    }
}
