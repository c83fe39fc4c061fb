/*
 * Fixes HorufToggle's third argument at 26, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle27 extends HorufToggle {
    HorufToggle27(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 26);
    }
}
