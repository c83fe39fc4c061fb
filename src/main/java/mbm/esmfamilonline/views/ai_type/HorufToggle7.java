/*
 * Fixes HorufToggle's third argument at 6, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle7 extends HorufToggle {
    HorufToggle7(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 6);
    }
}
