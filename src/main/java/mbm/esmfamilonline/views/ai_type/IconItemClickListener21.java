/*
 * Icon 21: (21-1)/2 = 10 and odd, so the five-coin confirm for "rang".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener21 extends IconItemClickListener {
    IconItemClickListener21(AIWrite activity) {
        super(activity, 21);
    }
}
