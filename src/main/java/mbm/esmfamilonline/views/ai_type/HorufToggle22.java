/*
 * Fixes HorufToggle's third argument at 21, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle22 extends HorufToggle {
    HorufToggle22(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 21);
    }
}
