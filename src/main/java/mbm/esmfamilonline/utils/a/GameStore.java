package mbm.esmfamilonline.utils.a;

import android.app.Activity;

import mbm.esmfamilonline.utils.AvatarNameResolver;

/**
 * Loads the player's coins and hands them to a callback.
 */
public class GameStore {

    /** Receives the coins the player holds. */
    public interface Callback {
        void onLoaded(int coins);
    }

    private final Activity activity;

    public GameStore(Activity activity) {
        this.activity = activity;
    }

    public void load(Callback callback) {
        callback.onLoaded(new AvatarNameResolver(activity).getCredit());
    }
}
