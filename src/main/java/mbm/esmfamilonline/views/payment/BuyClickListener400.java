/*
 * Buys the coin_400 pack, which is index 1 of BuyClickListener.SKUS.
 */
package mbm.esmfamilonline.views.payment;

public class BuyClickListener400 extends BuyClickListener {

    public BuyClickListener400(CoinActivity activity) {
        super(activity, 1);
    }
}
