/*
 * Fixes HorufToggle's third argument at 3, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle4 extends HorufToggle {
    HorufToggle4(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 3);
    }
}
