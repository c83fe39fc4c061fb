/*
 * Fixes HorufToggle's third argument at 20, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle21 extends HorufToggle {
    HorufToggle21(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 20);
    }
}
