/*
 * Fixes HorufToggle's third argument at 5, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle6 extends HorufToggle {
    HorufToggle6(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 5);
    }
}
