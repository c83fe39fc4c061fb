/*
 * Icon 10: (10-1)/2 = 4 and even, so the ten-coin confirm for "heyvan".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener10 extends IconItemClickListener {
    IconItemClickListener10(AIWrite activity) {
        super(activity, 10);
    }
}
