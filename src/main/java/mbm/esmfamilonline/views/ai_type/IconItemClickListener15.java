/*
 * Icon 15: (15-1)/2 = 7 and odd, so the five-coin confirm for "gol".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener15 extends IconItemClickListener {
    IconItemClickListener15(AIWrite activity) {
        super(activity, 15);
    }
}
