package mbm.esmfamilonline.views.ai_type;

class HorufToggle8 extends HorufToggle {
    HorufToggle8(AIHoruf activity, String[] fav2) {
        // AIHoruf sets it on the button that it styles by horuf row 6
        super(activity, fav2, 6);
    }
}
