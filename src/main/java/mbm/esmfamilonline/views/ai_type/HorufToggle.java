package mbm.esmfamilonline.views.ai_type;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.utils.AppUtils;
import mbm.esmfamilonline.utils.DatabaseHelper;
import mbm.esmfamilonline.views.main.MainActivity;

/**
 * A letter button of AIHoruf: picks row `row` of horuf as this round's letter while the 10 s
 * run and the letter is still in play.
 */
class HorufToggle implements View.OnClickListener {

    /** The letter keys in horuf's radif order, and their letters. */
    static final String[] KEYS = ("re le ye pe non vav shin se te che eyn kaf gaf fe he2 jim he khe dal zal"
            + " ze zhe sin sad zad be ta za gheyn ghaf mim").split(" ");
    static final String LETTERS = "رلیپنوشثتچعکگفهجحخدذزژسصضبطظغقم";

    private final AIHoruf activity;
    private final String[] fav2;
    private final int row;

    HorufToggle(AIHoruf activity, String[] fav2, int row) {
        this.activity = activity;
        this.fav2 = fav2;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        if (!activity.enabled) {
            activity.showSnackbar("زمان انتخاب حرف تمام شده است");
        } else if (fav2[row].equals("yes")) {
            activity.showSnackbar("این حرف قبلا بازی شده است");
        } else {
            activity.enabled = false;
            fav2[row] = "yes";
            v.setBackgroundResource(R.drawable.emoji_stylish);
            play(activity, KEYS[row]);
        }
    }

    /** Plays one of the letters still in play; with none left the game is over. */
    static void playRandom(Activity activity, String[] names) {
        if (names.length == 0) {
            AppUtils.openActivity(activity, MainActivity.class);
        } else {
            play(activity, names[(int) (Math.random() * names.length)]);
        }
    }

    /** Marks the letter played, makes it this round's letter and opens the writing screen. */
    static void play(Activity activity, String key) {
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        db.execSQL("update horuf set fav = ? where name = ?", new Object[]{"yes", key});
        db.close();
        activity.getSharedPreferences("Prefs", 0).edit().putString("harf", key).apply();
        AppUtils.openActivity(activity, AIWrite.class);
    }
}
