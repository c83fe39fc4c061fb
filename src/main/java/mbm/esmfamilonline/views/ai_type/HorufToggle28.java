/*
 * Fixes HorufToggle's third argument at 27, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle28 extends HorufToggle {
    HorufToggle28(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 27);
    }
}
