/*
 * Icon 11: (11-1)/2 = 5 and odd, so the five-coin confirm for "shahr".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener11 extends IconItemClickListener {
    IconItemClickListener11(AIWrite activity) {
        super(activity, 11);
    }
}
