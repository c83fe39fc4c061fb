/*
 * Fixes HorufToggle's third argument at 30, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle31 extends HorufToggle {
    HorufToggle31(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 30);
    }
}
