/*
 * Fixes HorufToggle's third argument at 11, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle12 extends HorufToggle {
    HorufToggle12(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 11);
    }
}
