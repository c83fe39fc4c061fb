/*
 * Fixes HorufToggle's third argument at 13, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle14 extends HorufToggle {
    HorufToggle14(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 13);
    }
}
