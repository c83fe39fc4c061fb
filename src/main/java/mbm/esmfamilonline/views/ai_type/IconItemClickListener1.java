/*
 * Icon 1: (1-1)/2 = 0 and odd, so the five-coin confirm for "name".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener1 extends IconItemClickListener {
    IconItemClickListener1(AIWrite activity) {
        super(activity, 1);
    }
}
