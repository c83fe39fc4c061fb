/*
 * Buys the coin_1200 pack, which is index 2 of BuyClickListener.SKUS.
 */
package mbm.esmfamilonline.views.payment;

public class BuyClickListener1200 extends BuyClickListener {

    public BuyClickListener1200(CoinActivity activity) {
        super(activity, 2);
    }
}
