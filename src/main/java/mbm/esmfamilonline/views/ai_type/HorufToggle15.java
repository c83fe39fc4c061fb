/*
 * Fixes HorufToggle's third argument at 14, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle15 extends HorufToggle {
    HorufToggle15(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 14);
    }
}
