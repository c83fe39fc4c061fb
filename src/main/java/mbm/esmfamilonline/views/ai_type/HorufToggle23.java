/*
 * Fixes HorufToggle's third argument at 22, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle23 extends HorufToggle {
    HorufToggle23(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 22);
    }
}
