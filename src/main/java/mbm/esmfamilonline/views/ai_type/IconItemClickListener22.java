/*
 * Icon 22: (22-1)/2 = 10 and even, so the ten-coin confirm for "rang".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener22 extends IconItemClickListener {
    IconItemClickListener22(AIWrite activity) {
        super(activity, 22);
    }
}
