/*
 * Stand-in for the Tapsell SDK's ad request listener (see Tapsell).
 */
package ir.tapsell.sdk;

public interface TapsellAdRequestListener {
    void onAdAvailable(TapsellAd ad);

    void onError(String error);

    void onNoNetwork();

    void onExpiring(TapsellAd ad);

    void onNoAdAvailable();
}
