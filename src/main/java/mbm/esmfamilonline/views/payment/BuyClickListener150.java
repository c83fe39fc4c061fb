/*
 * Buys the coin_150 pack, which is index 0 of BuyClickListener.SKUS.
 */
package mbm.esmfamilonline.views.payment;

public class BuyClickListener150 extends BuyClickListener {

    public BuyClickListener150(CoinActivity activity) {
        super(activity, 0);
    }
}
