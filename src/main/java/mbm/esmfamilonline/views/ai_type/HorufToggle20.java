/*
 * Fixes HorufToggle's third argument at 19, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle20 extends HorufToggle {
    HorufToggle20(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 19);
    }
}
