package mbm.esmfamilonline.views.ai_type;

class HorufToggle6 extends HorufToggle {
    HorufToggle6(AIHoruf activity, String[] fav2) {
        // AIHoruf sets it on the button that it styles by horuf row 9
        super(activity, fav2, 9);
    }
}
