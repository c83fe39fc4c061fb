/*
 * Fixes HorufToggle's third argument at 1, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle2 extends HorufToggle {
    HorufToggle2(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 1);
    }
}
