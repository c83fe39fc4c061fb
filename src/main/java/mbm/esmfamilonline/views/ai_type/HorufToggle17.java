/*
 * Fixes HorufToggle's third argument at 16, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle17 extends HorufToggle {
    HorufToggle17(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 16);
    }
}
