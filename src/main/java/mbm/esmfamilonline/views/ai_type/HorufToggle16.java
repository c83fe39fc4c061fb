/*
 * Fixes HorufToggle's third argument at 15, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle16 extends HorufToggle {
    HorufToggle16(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 15);
    }
}
