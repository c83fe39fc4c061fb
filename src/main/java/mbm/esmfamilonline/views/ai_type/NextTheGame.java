package mbm.esmfamilonline.views.ai_type;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

/**
 * The stop card of the player who chose the letter (even rounds): ends the writing.
 */
class NextTheGame implements View.OnClickListener {

    /** A field copied from the phone goes as this; AITest puts the phone's answer in. */
    private static final String COPIED = "               ";

    private final AIWrite activity;

    NextTheGame(AIWrite activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        openTest(activity);
    }

    /** Opens the phone's sheet with the answers and the seconds left, once. */
    static void openTest(AIWrite a) {
        if (!a.enabledFlag) {
            return;
        }
        a.enabledFlag = false;
        String[] keys = {"name", "famil", "qaza", "mive", "heyvan", "shahr", "keshvar", "gol", "lebas", "mashin", "rang"};
        EditText[] inputs = {a.letterInput1, a.letterInput2, a.letterInput3, a.letterInput4, a.letterInput5,
                a.letterInput6, a.letterInput7, a.letterInput8, a.letterInput9, a.letterInput10, a.letterInput11};
        boolean[] copied = {a.nameRevealed, a.fameRevealed, a.qazaRevealed, a.miveRevealed, a.animalRevealed,
                a.cityRevealed, a.countryRevealed, a.flowerRevealed, a.clothesRevealed, a.carRevealed, a.colorRevealed};
        Intent intent = new Intent(a, AITest.class).putExtra("time", a.textLength);
        for (int k = 0; k < keys.length; k++) {
            intent.putExtra(keys[k], copied[k] ? COPIED : inputs[k].getText().toString());
        }
        a.startActivity(intent);
        a.finish();
    }
}
