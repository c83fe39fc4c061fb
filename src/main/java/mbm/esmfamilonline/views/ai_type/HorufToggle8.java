/*
 * Fixes HorufToggle's third argument at 7, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle8 extends HorufToggle {
    HorufToggle8(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 7);
    }
}
