package mbm.esmfamilonline.views.payment;

/**
 * Starts billing setup once the shop's delay has passed.
 */
public class DelayedLoadRunnable implements Runnable {

    private final CoinActivity activity;

    public DelayedLoadRunnable(CoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startIabSetup();
    }
}
