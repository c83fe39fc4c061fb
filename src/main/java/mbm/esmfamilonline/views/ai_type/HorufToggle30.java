/*
 * Fixes HorufToggle's third argument at 29, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle30 extends HorufToggle {
    HorufToggle30(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 29);
    }
}
