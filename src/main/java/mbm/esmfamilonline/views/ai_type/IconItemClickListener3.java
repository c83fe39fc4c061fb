/*
 * Icon 3: (3-1)/2 = 1 and odd, so the five-coin confirm for "shohrat".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener3 extends IconItemClickListener {
    IconItemClickListener3(AIWrite activity) {
        super(activity, 3);
    }
}
