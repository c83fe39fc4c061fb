/*
 * Fixes HorufToggle's third constructor argument at 0; activity and fav2 pass straight through.
 */
package mbm.esmfamilonline.views.ai_type;

class HorufToggle1 extends HorufToggle {
    HorufToggle1(AIHoruf activity, String[] fav2) {
        super(activity, fav2, 0);
    }
}
