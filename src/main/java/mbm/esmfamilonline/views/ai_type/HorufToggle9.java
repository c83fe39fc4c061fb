/*
 * Fixes HorufToggle's third argument at 8, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle9 extends HorufToggle {
    HorufToggle9(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 8);
    }
}
