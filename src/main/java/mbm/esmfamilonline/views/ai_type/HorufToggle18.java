/*
 * Fixes HorufToggle's third argument at 17, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle18 extends HorufToggle {
    HorufToggle18(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 17);
    }
}
