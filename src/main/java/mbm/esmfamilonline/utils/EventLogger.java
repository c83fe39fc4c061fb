package mbm.esmfamilonline.utils;

import android.util.Log;

/**
 * Diagnostic log of the game's events.
 */
public class EventLogger {

    private static final String TAG = "esmfamil";

    public static void log(String event) {
        Log.d(TAG, String.valueOf(event));
    }
}
