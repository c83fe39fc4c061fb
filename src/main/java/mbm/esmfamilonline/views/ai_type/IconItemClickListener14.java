/*
 * Icon 14: (14-1)/2 = 6 and even, so the ten-coin confirm for "keshvar".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener14 extends IconItemClickListener {
    IconItemClickListener14(AIWrite activity) {
        super(activity, 14);
    }
}
