/*
 * Stand-in for a Tapsell ad (see Tapsell): showing it opens and closes it on the main thread,
 * then reports the view as finished.
 */
package ir.tapsell.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TapsellAd {

    private final String id;

    TapsellAd(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void show(Context context, TapsellShowOptions options, final TapsellAdShowListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onOpened(TapsellAd.this);
                listener.onClosed(TapsellAd.this);
                Tapsell.reportFinished(TapsellAd.this);
            }
        });
    }
}
