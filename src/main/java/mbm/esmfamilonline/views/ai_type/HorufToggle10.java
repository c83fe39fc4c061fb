/*
 * Fixes HorufToggle's third argument at 9, one below this class's number.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle10 extends HorufToggle {
    HorufToggle10(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 9);
    }
}
