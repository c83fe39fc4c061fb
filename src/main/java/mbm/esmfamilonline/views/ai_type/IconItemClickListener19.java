/*
 * Icon 19: (19-1)/2 = 9 and odd, so the five-coin confirm for "mashin".
 */
package mbm.esmfamilonline.views.ai_type;

class IconItemClickListener19 extends IconItemClickListener {
    IconItemClickListener19(AIWrite activity) {
        super(activity, 19);
    }
}
