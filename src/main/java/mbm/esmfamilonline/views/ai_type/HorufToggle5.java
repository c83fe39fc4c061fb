/*
 * Fixes HorufToggle's third argument at 4, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle5 extends HorufToggle {
    HorufToggle5(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 4);
    }
}
