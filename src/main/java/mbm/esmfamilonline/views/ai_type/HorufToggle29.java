/*
 * Fixes HorufToggle's third argument at 28, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle29 extends HorufToggle {
    HorufToggle29(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 28);
    }
}
