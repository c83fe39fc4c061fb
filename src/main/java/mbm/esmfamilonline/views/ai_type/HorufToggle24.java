/*
 * Fixes HorufToggle's third argument at 23, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle24 extends HorufToggle {
    HorufToggle24(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 23);
    }
}
