/*
 * Fixes HorufToggle's third argument at 18, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle19 extends HorufToggle {
    HorufToggle19(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 18);
    }
}
