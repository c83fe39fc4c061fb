/*
 * Stand-in for the Cafe Bazaar billing helper's inventory of owned items (see IabHelper): it
 * holds no purchase.
 */
package app.billing.bazaar.iab.util;

public class Inventory {

    public Purchase getPurchase(String sku) {
        return null;
    }
}
