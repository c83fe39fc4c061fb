/*
 * Fixes HorufToggle's third argument at 25, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle26 extends HorufToggle {
    HorufToggle26(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 25);
    }
}
