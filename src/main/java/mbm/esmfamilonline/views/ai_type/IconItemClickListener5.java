/*
 * Icon 5: (5-1)/2 = 2 and odd, so the five-coin confirm for "qaza".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener5 extends IconItemClickListener {
    IconItemClickListener5(AIWrite activity) {
        super(activity, 5);
    }
}
