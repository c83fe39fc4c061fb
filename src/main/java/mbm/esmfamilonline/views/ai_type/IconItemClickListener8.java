/*
 * Icon 8: (8-1)/2 = 3 and even, so the ten-coin confirm for "mive".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener8 extends IconItemClickListener {
    IconItemClickListener8(AIWrite activity) {
        super(activity, 8);
    }
}
