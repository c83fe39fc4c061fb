package mbm.esmfamilonline.views.ai_type;

class HorufToggle7 extends HorufToggle {
    HorufToggle7(AIHoruf activity, String[] fav2) {
        // AIHoruf sets it on the button that it styles by horuf row 7
        super(activity, fav2, 7);
    }
}
