/*
 * Icon 7: (7-1)/2 = 3 and odd, so the five-coin confirm for "mive".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener7 extends IconItemClickListener {
    IconItemClickListener7(AIWrite activity) {
        super(activity, 7);
    }
}
