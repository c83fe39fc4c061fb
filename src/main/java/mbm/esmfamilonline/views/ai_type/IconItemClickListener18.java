/*
 * Icon 18: (18-1)/2 = 8 and even, so the ten-coin confirm for "lebas".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener18 extends IconItemClickListener {
    IconItemClickListener18(AIWrite activity) {
        super(activity, 18);
    }
}
