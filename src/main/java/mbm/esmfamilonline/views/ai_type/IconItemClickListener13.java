/*
 * Icon 13: (13-1)/2 = 6 and odd, so the five-coin confirm for "keshvar".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener13 extends IconItemClickListener {
    IconItemClickListener13(AIWrite activity) {
        super(activity, 13);
    }
}
