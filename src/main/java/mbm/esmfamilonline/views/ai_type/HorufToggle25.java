/*
 * Fixes HorufToggle's third argument at 24, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle25 extends HorufToggle {
    HorufToggle25(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 24);
    }
}
