/*
 * Icon 16: (16-1)/2 = 7 and even, so the ten-coin confirm for "gol".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener16 extends IconItemClickListener {
    IconItemClickListener16(AIWrite activity) {
        super(activity, 16);
    }
}
