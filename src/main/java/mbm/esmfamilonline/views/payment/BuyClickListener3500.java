/*
 * Buys the coin_3500 pack, which is index 3 of BuyClickListener.SKUS.
 */
package mbm.esmfamilonline.views.payment;

public class BuyClickListener3500 extends BuyClickListener {

    public BuyClickListener3500(CoinActivity activity) {
        super(activity, 3);
    }
}
