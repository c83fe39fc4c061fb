/*
 * Stand-in for the Tapsell ad SDK (its ad service cannot be had here): an ad is available whenever
 * the device is online; showing it opens it, closes it and reports a finished view to the reward
 * listener.
 */
package ir.tapsell.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

public class Tapsell {

    private static TapsellRewardListener rewardListener;

    public static void requestAd(Context context, String zoneId, TapsellAdRequestOptions options,
                                 TapsellAdRequestListener listener) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onNoNetwork();
        } else {
            listener.onAdAvailable(new TapsellAd(UUID.randomUUID().toString()));
        }
    }

    public static void setRewardListener(TapsellRewardListener listener) {
        rewardListener = listener;
    }

    static void reportFinished(TapsellAd ad) {
        if (rewardListener != null) {
            rewardListener.onAdShowFinished(ad, true);
        }
    }
}
