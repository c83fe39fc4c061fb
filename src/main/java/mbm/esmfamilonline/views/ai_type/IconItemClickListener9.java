/*
 * Icon 9: (9-1)/2 = 4 and odd, so the five-coin confirm for "heyvan".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener9 extends IconItemClickListener {
    IconItemClickListener9(AIWrite activity) {
        super(activity, 9);
    }
}
