/*
 * Icon 20: (20-1)/2 = 9 and even, so the ten-coin confirm for "mashin".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener20 extends IconItemClickListener {
    IconItemClickListener20(AIWrite activity) {
        super(activity, 20);
    }
}
