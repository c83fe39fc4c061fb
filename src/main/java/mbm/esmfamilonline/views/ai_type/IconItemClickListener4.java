/*
 * Icon 4: (4-1)/2 = 1 and even, so the ten-coin confirm for "shohrat".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener4 extends IconItemClickListener {
    IconItemClickListener4(AIWrite activity) {
        super(activity, 4);
    }
}
