/*
 * Stand-in for the Tapsell SDK's ad show listener (see Tapsell).
 */
package ir.tapsell.sdk;

public interface TapsellAdShowListener {
    void onOpened(TapsellAd ad);

    void onClosed(TapsellAd ad);
}
