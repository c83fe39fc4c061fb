/*
 * Stand-in for the Tapsell SDK's ad request options (see Tapsell); the stand-in keeps no cache.
 */
package ir.tapsell.sdk;

public class TapsellAdRequestOptions {

    private int cacheType;

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }
}
