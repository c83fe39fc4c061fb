/*
 * Icon 2: (2-1)/2 = 0 and even, so the ten-coin confirm for "name".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener2 extends IconItemClickListener {
    IconItemClickListener2(AIWrite activity) {
        super(activity, 2);
    }
}
