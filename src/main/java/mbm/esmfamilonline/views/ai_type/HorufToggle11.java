/*
 * Fixes HorufToggle's third argument at 10, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle11 extends HorufToggle {
    HorufToggle11(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 10);
    }
}
