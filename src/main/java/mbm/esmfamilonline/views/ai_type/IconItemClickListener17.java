/*
 * Icon 17: (17-1)/2 = 8 and odd, so the five-coin confirm for "lebas".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener17 extends IconItemClickListener {
    IconItemClickListener17(AIWrite activity) {
        super(activity, 17);
    }
}
