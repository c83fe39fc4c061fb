/*
 * Icon 6: (6-1)/2 = 2 and even, so the ten-coin confirm for "qaza".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener6 extends IconItemClickListener {
    IconItemClickListener6(AIWrite activity) {
        super(activity, 6);
    }
}
