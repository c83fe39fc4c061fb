/*
 * Icon 12: (12-1)/2 = 5 and even, so the ten-coin confirm for "shahr".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener12 extends IconItemClickListener {
    IconItemClickListener12(AIWrite activity) {
        super(activity, 12);
    }
}
