/*
 * Fixes HorufToggle's third argument at 12, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle13 extends HorufToggle {
    HorufToggle13(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 12);
    }
}
