/*
 * Stand-in for the Cafe Bazaar billing helper's record of a paid purchase (see IabHelper). The
 * stand-in helper never makes one; only test code does.
 */
package app.billing.bazaar.iab.util;

public class Purchase {

    private final String sku;
    private final String token;

    public Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}
