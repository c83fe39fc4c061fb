/*
 * Fixes HorufToggle's third argument at 2, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle3 extends HorufToggle {
    HorufToggle3(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 2);
    }
}
