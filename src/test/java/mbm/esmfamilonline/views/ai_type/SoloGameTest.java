/*
 * Tests the game against the phone, from the level card through letter picking, writing, scoring
 * and the next round. State passes between screens through "Prefs" (harf, seke, KolM, KolG, Count,
 * ai_sath) and through the fav column of the horuf table. In that column 'no' leaves a letter in
 * play and 'yes' marks it as played. follow opens each screen with the intent its predecessor
 * started, so extras such as time and the answers travel as in the app. Scoring posts to the
 * ai_compare URL, which some tests point at the local test server.
 */
package mbm.esmfamilonline.views.ai_type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import gameserver.Accounts;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.TestSupport;
import mbm.esmfamilonline.utils.DatabaseHelper;
import mbm.esmfamilonline.utils.PrimaryDatabaseHelper;
import mbm.esmfamilonline.views.game_type.GameTypeActivity;
import mbm.esmfamilonline.views.main.MainActivity;
import mbm.esmfamilonline.views.offline_sath.OfflineSathActivity;
import mbm.esmfamilonline.views.tapsell_ad.TapsellActivity;

@RunWith(RobolectricTestRunner.class)
public class SoloGameTest {

    /**
     * The text that stands in a sheet field for a copied answer, as the name extra shows.
     */
    private static final String COPIED = "               ";
    private static final String NO_COINS = "شما سکه کافی ندارید";
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0);

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Robolectric leaves the window's visibility GONE, where a Chronometer does not tick
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        return activity;
    }

    /** Opens the screen that the activity started, which must be of the given class. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Removes the started intent, checks its class, and opens the screen with that intent so
        // its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    private static String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs work posted by the click before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForMessage(Activity screen, String message) throws InterruptedException {
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains(message));
    }

    private String fav(String key) {
        // Reads the fav flag of one letter from the horuf table.
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor cursor = db.rawQuery("select fav from horuf where name = ?", new String[]{key})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** Leaves only the given letter in play. */
    private void onlyInPlay(String key) {
        // One update marks the given letter 'no' and every other letter 'yes'.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("update horuf set fav = case when name = ? then 'no' else 'yes' end", new Object[]{key});
    }

    /** Confirms the latest coin dialog. */
    private static void confirmCoins(Activity screen, int icon) {
        click(screen, icon);
        // The icon click opens a confirmation dialog. Pressing its OK button must close it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.warning_five_coins_okbtn).performClick();
        assertFalse(dialog.isShowing());
    }

    private static Intent sheet(int time, String... answers) {
        // Extra keys in the order AITest reads them. Here the second field is "famil", and time
        // holds the seconds left.
        String[] keys = {"name", "famil", "qaza", "mive", "heyvan", "shahr", "keshvar", "gol", "lebas", "mashin", "rang"};
        Intent intent = new Intent().putExtra("time", time);
        for (int k = 0; k < keys.length; k++) {
            intent.putExtra(keys[k], k < answers.length ? answers[k] : "");
        }
        return intent;
    }

    @Test
    public void levelCardStartsANewGameAtThatLevel() {
        prefs.edit().putInt("KolM", 40).putInt("KolG", 30).putInt("Count", 3).apply();
        onlyInPlay("re");
        OfflineSathActivity level = open(OfflineSathActivity.class, new Intent());
        click(level, R.id.cardView24);
        // Card 24 sets level 2 and resets the totals and the round count to 0.
        assertEquals(2, prefs.getInt("ai_sath", 0));
        assertEquals(0, prefs.getInt("KolM", -1));
        assertEquals(0, prefs.getInt("KolG", -1));
        assertEquals(0, prefs.getInt("Count", -1));
        // The letters are put back in play too: mim, set 'yes' above, is 'no' again.
        assertEquals("no", fav("mim"));
        follow(level, AIHoruf.class);

        OfflineSathActivity back = open(OfflineSathActivity.class, new Intent());
        click(back, R.id.imageView59);
        assertTrue(back.isFinishing());
    }

    @Test
    public void playerPicksALetterInTimeOrTheCountdownPicksOne() throws Exception {
        AIHoruf letters = open(AIHoruf.class, new Intent());
        // Button a10 picks "vav", marks it played, and writing shows و.
        click(letters, R.id.a10);
        assertEquals("vav", prefs.getString("harf", ""));
        assertEquals("yes", fav("vav"));
        assertEquals("و", text(follow(letters, AIWrite.class), R.id.letter1_txt));

        onlyInPlay("mim");
        AIHoruf again = open(AIHoruf.class, new Intent());
        // Only mim is in play, so a7 is refused and no screen starts.
        click(again, R.id.a7);
        waitForMessage(again, "این حرف قبلا بازی شده است");
        assertNull(shadowOf(again).getNextStartedActivity());
        // After 5 seconds the countdown shows 4.
        idle(5);
        assertEquals("۴", text(again, R.id.begin));
        // When the countdown ends, the screen itself picks mim, the only letter left.
        idle(5);
        assertEquals("mim", prefs.getString("harf", ""));
        assertEquals("yes", fav("mim"));
        follow(again, AIWrite.class);
        // After that, a click is refused because picking time is over.
        click(again, R.id.a23);
        waitForMessage(again, "زمان انتخاب حرف تمام شده است");
    }

    @Test
    public void phonePicksALetterInPlayOrEndsTheGameWhenNoneIsLeft() {
        onlyInPlay("zhe");
        AISelgooshi phone = open(AISelgooshi.class, new Intent());
        // The phone shows ژ, the only letter in play, then takes it after the countdown.
        idle(1);
        assertEquals("ژ", text(phone, R.id.selgooshi_counter));
        idle(4);
        assertEquals("zhe", prefs.getString("harf", ""));
        assertEquals("yes", fav("zhe"));
        follow(phone, AIWrite.class);

        AISelgooshi none = open(AISelgooshi.class, new Intent());
        // zhe is now played and no letter is left, so the game ends on main.
        idle(5);
        assertEquals("mbm.esmfamilonline.views.main.MainActivity", next(none));
    }

    @Test
    public void writingBuysCopiesAndWordsAndStopsWithTheAnswers() throws Exception {
        prefs.edit().putString("harf", "re").putInt("seke", 15).putInt("KolM", 20).putInt("KolG", 35)
                .putString("name", "علی").apply();
        AIWrite write = open(AIWrite.class, new Intent());
        assertEquals("ر", text(write, R.id.letter11_txt));
        assertEquals("علی", text(write, R.id.AI_writer_Pname));
        assertEquals("۲۰", text(write, R.id.AI_writer_Mkol_value));
        assertEquals("۳۵", text(write, R.id.AI_writer_Gkol_value));

        // A copy of row 1 marks the field as copied and hides its icon.
        confirmCoins(write, R.id.choice_icon1);
        assertEquals("کپی شد :)", text(write, R.id.letter1));
        assertEquals(View.INVISIBLE, write.findViewById(R.id.choice_icon1).getVisibility());
        confirmCoins(write, R.id.choice_icon4);
        String bought = text(write, R.id.letter2);
        assertTrue(bought, "رودکی رازی رستمی".contains(bought));
        // The copy and the bought word together use all 15 coins.
        assertEquals(0, prefs.getInt("seke", -1));
        // A third buy is refused and its row stays empty.
        confirmCoins(write, R.id.choice_icon5);
        waitForMessage(write, NO_COINS);
        assertEquals("", text(write, R.id.letter3));

        ((TextView) write.findViewById(R.id.letter5)).setText("روباه");
        idle(3);
        // The clock reads 236 seconds after three seconds of idling.
        assertEquals("۲۳۶", text(write, R.id.buttonWFinishTheGame));
        click(write, R.id.cardViewNextTheGame2);
        Intent test = shadowOf(write).getNextStartedActivity();
        assertEquals(236, test.getIntExtra("time", 0));
        // The copied row goes out as COPIED, not as a word.
        assertEquals(COPIED, test.getStringExtra("name"));
        assertEquals(bought, test.getStringExtra("famil"));
        assertEquals("روباه", test.getStringExtra("heyvan"));
        assertEquals("", test.getStringExtra("rang"));

        // the coins spent stay spent: Main's reload keeps the purse, a watched ad adds to it
        Accounts.add(TestSupport.startServer(), "ali", "علی", "boy_1", 0, 15);
        prefs.edit().putString("username", "ali").apply();
        MainActivity main = open(MainActivity.class, new Intent());
        TestSupport.waitUntil(() -> main.findViewById(R.id.layout_main_content).getVisibility() == View.VISIBLE);
        // Main shows the local 0 coins after its reload.
        assertEquals("۰", text(main, R.id.text_main_credit));
        TapsellActivity ad = open(TapsellActivity.class, new Intent());
        ad.findViewById(R.id.btn_watch_add).performClick();
        // A watched ad adds 3 coins, shown as +۳, and the purse goes from 0 to 3.
        TestSupport.waitUntil(() -> "+۳".equals(text(ad, R.id.total)));
        assertEquals(3, prefs.getInt("seke", -1));
    }

    @Test
    public void writingEndsWhenThePhoneSaysStopOrTimeRunsOut() {
        prefs.edit().putString("harf", "be").putInt("Count", 1).putInt("ai_sath", 3).apply();
        AIWrite phoneStops = open(AIWrite.class, new Intent());
        // At this Count the stop card is hidden.
        assertEquals(View.GONE, phoneStops.findViewById(R.id.cardViewNextTheGame2).getVisibility());
        idle(24);
        // After 24 seconds the phone has not stopped yet.
        assertNull(shadowOf(phoneStops).getNextStartedActivity());
        idle(12);
        int left = shadowOf(phoneStops).getNextStartedActivity().getIntExtra("time", 0);
        // By 36 seconds the phone has stopped, with 204 to 215 seconds left on the clock.
        assertTrue(left + "", left >= 204 && left <= 215);

        prefs.edit().putInt("Count", 2).apply();
        AIWrite timeUp = open(AIWrite.class, new Intent());
        idle(250);
        // When time runs out, the screen leaves with 0 seconds left, and it starts only that one
        // screen.
        assertEquals(0, shadowOf(timeUp).getNextStartedActivity().getIntExtra("time", -1));
        assertNull(shadowOf(timeUp).getNextStartedActivity());
    }

    @Test
    public void phoneSheetIsScoredAndAddedToTheTotals() throws Exception {
        TestSupport.startServer();
        prefs.edit().putString("ai_compare", "http://127.0.0.1:18080/ai_compare").putString("harf", "re")
                .putInt("ai_sath", 3).putInt("KolM", 10).putInt("Count", 2).apply();
        // The player sends a copy, a family name, an empty food row and a fruit.
        AITest test = open(AITest.class, sheet(0, COPIED, "رهنما", "", "سیب"));
        assertEquals("ر", text(test, R.id.harfimage));
        // A copied name shows the phone's name in both columns.
        assertEquals(text(test, R.id.name2), text(test, R.id.name1));
        TestSupport.waitUntil(() -> !test.loadingDialog.isShowing());
        assertEquals("۵", text(test, R.id.label1A));
        assertEquals("۵", text(test, R.id.label1B));
        assertEquals("۱۰", text(test, R.id.label2A));
        assertEquals("۰", text(test, R.id.label3A));
        assertEquals("۱۰", text(test, R.id.label3B));
        assertEquals("۰", text(test, R.id.label4A));
        assertEquals("۰", text(test, R.id.label11B));
        // The player's total grows from 10 by 5+10+0+0 = 15, to 25.
        assertEquals(25, prefs.getInt("KolM", 0));
        // The phone's total grows from 0 to 95.
        assertEquals(95, prefs.getInt("KolG", 0));

        click(test, R.id.layoutskip_button);
        // Skip raises Count from 2 to 3 and hands the next letter to the phone.
        assertEquals(3, prefs.getInt("Count", 0));
        assertEquals(AISelgooshi.class.getName(), next(test));
        AITest leave = open(AITest.class, sheet(240));
        // Back with a full clock leaves for main.
        click(leave, R.id.layoutback_button);
        assertEquals("mbm.esmfamilonline.views.main.MainActivity", next(leave));
    }

    @Test
    public void refusedCompareClosesTheLoadingDialogWithAMessage() throws Exception {
        TestSupport.startServer();
        // The URL points at a path the server refuses.
        prefs.edit().putString("ai_compare", "http://127.0.0.1:18080/no_such_service").putString("harf", "re").apply();
        AITest test = open(AITest.class, sheet(240));
        waitForMessage(test, "ارتباط با سرور برقرار نشد");
        assertFalse(test.loadingDialog.isShowing());
        // A refused compare adds nothing to the player's total.
        assertEquals(0, prefs.getInt("KolM", 0));
    }

    @Test
    public void phoneFillsAsManyFieldsAsItsLevelAndTimeBudgetAllow() {
        // {level, seconds left on the player's clock, fields the phone fills}; the budget is 240 - left
        int[][] cases = {{3, 236, 1}, {3, 234, 2}, {3, 0, 10}, {2, 236, 0}, {2, 235, 1}, {1, 234, 0}, {1, 233, 1}};
        int[] phone = {R.id.name2, R.id.famil2, R.id.qaza2, R.id.mive2, R.id.heyvan2, R.id.shahr2, R.id.keshvar2,
                R.id.gol2, R.id.lebas2, R.id.mashin2, R.id.rang2};
        for (int[] c : cases) {
            prefs.edit().putString("harf", "re").putInt("ai_sath", c[0]).apply();
            AITest test = open(AITest.class, sheet(c[1]));
            int filled = 0;
            for (int id : phone) {
                filled += text(test, id).isEmpty() ? 0 : 1;
            }
            assertEquals(c[0] + "/" + c[1], c[2], filled);
        }
        prefs.edit().putInt("ai_sath", 1).apply();
        AITest slow = open(AITest.class, sheet(0));
        // With the full budget even level 1 fills both name and family.
        assertFalse(text(slow, R.id.name2).isEmpty() || text(slow, R.id.famil2).isEmpty());

        // a letter with no names and no family names: at each level the phone leaves both blank
        new PrimaryDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("update re set name = '-', shohrat = '-'");
        // '-' marks a row with no word, so the phone writes neither field.
        for (int level = 1; level <= 3; level++) {
            prefs.edit().putInt("ai_sath", level).apply();
            AITest blank = open(AITest.class, sheet(0));
            assertEquals("", text(blank, R.id.name2) + text(blank, R.id.famil2));
        }
    }

    @Test
    public void wholeGameAgainstThePhone() throws Exception {
        TestSupport.startServer();
        prefs.edit().putInt("seke", 30).putString("ai_compare", "http://127.0.0.1:18080/ai_compare").apply();
        GameTypeActivity types = open(GameTypeActivity.class, new Intent());
        // This path goes from game type to level card to letter a1, which is "re".
        click(types, R.id.modeCard3);
        OfflineSathActivity level = follow(types, OfflineSathActivity.class);
        click(level, R.id.cardView23);
        AIHoruf letters = follow(level, AIHoruf.class);
        click(letters, R.id.a1);
        AIWrite write = follow(letters, AIWrite.class);
        ((TextView) write.findViewById(R.id.letter1)).setText("رحیم");
        ((TextView) write.findViewById(R.id.letter6)).setText("رشت");
        ((TextView) write.findViewById(R.id.letter7)).setText("ایران");
        // Three answers are written, then a minute passes before the player stops.
        idle(60);
        click(write, R.id.cardViewNextTheGame2);
        AITest test = follow(write, AITest.class);
        TestSupport.waitUntil(() -> !test.loadingDialog.isShowing());
        int mine = prefs.getInt("KolM", 0);
        assertTrue(mine + "", mine == 15 || mine == 20);
        // The total is 15 when the city row scores 5 and 20 when it scores 10; the other rows give
        // 10 together.
        assertEquals(text(test, R.id.label6A).equals("۵") ? 15 : 20, mine);
        // Count is 0 after this first round; skip then passes the next letter to the phone.
        assertEquals(0, prefs.getInt("Count", -1));

        click(test, R.id.layoutskip_button);
        AISelgooshi phone = follow(test, AISelgooshi.class);
        idle(5);
        String letter = prefs.getString("harf", "");
        // The phone does not pick "re" again, since it is already played.
        assertFalse(letter.equals("re"));
        AIWrite second = follow(phone, AIWrite.class);
        // Within 36 seconds the phone stops the second round.
        idle(36);
        int phoneBefore = prefs.getInt("KolG", 0);
        AITest secondTest = follow(second, AITest.class);
        TestSupport.waitUntil(() -> !secondTest.loadingDialog.isShowing());
        // Only the phone's total grows, since the player wrote nothing.
        assertTrue(prefs.getInt("KolG", 0) > phoneBefore);
        assertEquals(mine, prefs.getInt("KolM", 0));
        assertEquals("yes", fav("re"));
        assertEquals("yes", fav(letter));
    }
}
