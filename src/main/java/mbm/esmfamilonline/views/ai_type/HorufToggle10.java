package mbm.esmfamilonline.views.ai_type;

class HorufToggle10 extends HorufToggle {
    HorufToggle10(AIHoruf activity, String[] fav2) {
        // AIHoruf sets it on the button that it styles by horuf row 5
        super(activity, fav2, 5);
    }
}
