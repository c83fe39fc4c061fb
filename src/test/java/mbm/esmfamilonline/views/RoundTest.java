/*
 * Drives the online two-player screens under Robolectric against a local game server from
 * TestSupport, with three accounts and the device's "Prefs" (ali, 20 coins) set up before each
 * test. The device's moves are clicks on activities that Robolectric opens. The opponent's moves
 * are HTTP form posts to the server's endpoints, made through call. Helpers such as
 * pairWithSaraFirst and playRound leave the server and the GameConstants statics in matching
 * states, so each screen can be opened on its own. Assertions wait on view text or on the next
 * started activity through TestSupport.waitUntil rather than checking at once.
 */
package mbm.esmfamilonline.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skyfishjy.library.RippleBackground;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import gameserver.GameServer;
import gameserver.Accounts;
import mbm.esmfamilonline.R;
import mbm.esmfamilonline.TestSupport;
import mbm.esmfamilonline.utils.GameConstants;
import mbm.esmfamilonline.views.auto_connect.AutoConnectActivity;
import mbm.esmfamilonline.views.compare.CompareActivity;
import mbm.esmfamilonline.views.end_game.EndGameActivity;
import mbm.esmfamilonline.views.friend_connect.FriendConnectActivity;
import mbm.esmfamilonline.views.harf_select.HarfSelectActivity;
import mbm.esmfamilonline.views.main.MainActivity;
import mbm.esmfamilonline.views.wait_for_harif.WaitForHarifActivity;
import mbm.esmfamilonline.views.writing.WritingActivity;

/** The online round; this device plays "ali", the test plays "sara" through the server's endpoints. */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {

    /**
     * Compared as a class-name string with the component of an intent that a screen started.
     */
    private static final String MAIN = "mbm.esmfamilonline.views.main.MainActivity";
    /**
     * Form keys of a sheet, in order: sheet gives words[0] to name, words[1] to shohrat, and so
     * on.
     */
    private static final String[] FIELDS = {"name", "shohrat", "qaza", "mive", "heyvan", "shahr", "keshvar",
            "gol", "lebas", "mashin", "rang"};
    /**
     * Five answers for the letter "re". They fill the first five fields, name to heyvan, and leave
     * the last six blank.
     */
    private static final String[] SARA = {"رضا", "رازی", "رشته پلو", "ریواس", "رتیل"};
    /** Same (5), empty (0), wrong letter (0), copied (5), different (10). */
    private static final String[] ALI = {"رضا", "", "بریانی", GameConstants.blankMarker, "روباه"};

    /**
     * The same preferences file that the app reads, so values written here are what the screens
     * see.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    private GameServer server;

    @Before
    public void setUp() throws IOException {
        // Kept so that a test can register more players later, as the auto-connect test does with
        // mina.
        server = TestSupport.startServer();
        Accounts.add(server, "ali", "علی", "boy_1", 0, 0);
        Accounts.add(server, "sara", "سارا", "girl_2", 0, 0);
        Accounts.add(server, "reza", "رضا", "boy_3", 0, 0);
        // Coin counts in these tests start from 20: the writing test spends them down to 0, and
        // the end screen adds 2 to reach 22.
        prefs.edit().putString("username", "ali").putString("name", "علی").putString("avatar", "boy_1").putInt("seke", 20).apply();
    }

    /** A request as the user's own device sends it. */
    private static JsonObject call(String user, String endpoint, String... fields) {
        // Turns the checked IOException into an unchecked one so that call can be used inside
        // waitUntil lambdas.
        try {
            return post(user, endpoint, fields);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject post(String user, String endpoint, String... fields) throws IOException {
        // The username goes first so the server treats the request as that user's. After it,
        // fields are read as name/value pairs, and an odd count throws
        // ArrayIndexOutOfBoundsException at fields[i + 1].
        StringBuilder form = new StringBuilder("username=" + user);
        for (int i = 0; i < fields.length; i += 2) {
            // Only values are URL-encoded, because the Persian answers need it; names are appended
            // as given.
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + endpoint).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // A refusal is read from the error stream, so a non-200 reply still comes back as a parsed
        // JSON object. This holds only if its body is a JSON object.
        boolean ok = connection.getResponseCode() == 200;
        return JsonParser.parseReader(new InputStreamReader(ok ? connection.getInputStream() : connection.getErrorStream(),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Builds the write form: 11 name/value pairs plus a stop pair, 24 entries in all. For example,
     * sheet("1", "a") gives name=a, shohrat through rang empty, and stop=1.
     */
    private static String[] sheet(String stop, String... words) {
        String[] form = new String[FIELDS.length * 2 + 2];
        for (int i = 0; i < FIELDS.length; i++) {
            form[2 * i] = FIELDS[i];
            // Fields past the given words are sent as empty strings.
            form[2 * i + 1] = i < words.length ? words[i] : "";
        }
        // The stop flag goes last: the tests send "1" for the player who stops and "0" for the
        // other.
        form[form.length - 2] = "stop";
        form[form.length - 1] = stop;
        return form;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitText(Activity activity, int id, String expected) throws InterruptedException {
        TestSupport.waitUntil(() -> text(activity, id).equals(expected));
    }

    private static void shows(Activity activity, String message) throws InterruptedException {
        TestSupport.waitUntil(() -> TestSupport.texts(activity).contains(message));
    }

    private static String nextScreen(Activity activity) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the
        // following started screen.
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The view's horizontal centre lies within the cell's width. */
    private static boolean above(View view, View cell) {
        int[] v = new int[2];
        int[] c = new int[2];
        view.getLocationOnScreen(v);
        cell.getLocationOnScreen(c);
        // Example: a view at x=100 with width 40 has its centre at 120, and a cell at x=100 with
        // width 50 covers [100, 150), so the result is true.
        int centre = v[0] + view.getWidth() / 2;
        return centre >= c[0] && centre < c[0] + cell.getWidth();
    }

    /** sara waits first, so she takes the first seat and picks the first letter. */
    private void pairWithSaraFirst() {
        call("sara", "match");
        call("ali", "match");
        // Sets the device-side game state to the same pairing the server now holds, so screens
        // opened directly see sara as the opponent.
        GameConstants.newGame(true, "علی", "boy_1", "سارا", "girl_2");
    }

    /** sara picks "re" and both players' sheets are in. */
    private void playRound() {
        pairWithSaraFirst();
        // The letter goes to the server as sara's pick, and setLetter records the same letter
        // locally.
        call("sara", "letter", "letter", "re");
        GameConstants.setLetter("re");
        // sara's sheet carries stop "1" and ali's carries "0", so sara is the one who stopped.
        call("sara", "write", sheet("1", SARA));
        call("ali", "write", sheet("0", ALI));
    }

    @Test
    public void autoConnectFindsTheWaitingPlayerAndOpensTheRound() throws Exception {
        // an empty Picasso cache on live threads, so that the shuffle's avatar loads take time
        Field picasso = Picasso.class.getDeclaredField("singleton");
        // The field is not public, so reflection has to open it before setting the static value to
        // null.
        picasso.setAccessible(true);
        picasso.set(null, null);
        AutoConnectActivity first = open(AutoConnectActivity.class);
        // Refresh finishes this screen and starts a fresh AutoConnectActivity.
        first.findViewById(R.id.btn_refresh).performClick();
        assertTrue(first.isFinishing());
        assertEquals(AutoConnectActivity.class.getName(), nextScreen(first));

        // alone, this player waits and asks again until sara comes: it takes the first seat
        AutoConnectActivity screen = open(AutoConnectActivity.class);
        // A one-element array lets the lambda count its own calls. The condition turns true on the
        // 51st call, which gives the lone screen time to keep asking.
        int[] ticks = {0};
        TestSupport.waitUntil(() -> ++ticks[0] > 50);
        // sara's match reports seat 2, which shows that this device's requests already took seat
        // 1.
        assertEquals(2, call("sara", "match").get("seat").getAsInt());
        // no pause: the last shuffle avatar is still loading when the card lands, and may not replace it
        for (int i = 0; i < 100000 && !text(screen, R.id.txt_alert).equals("سارا"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Waits 40 more polls, so that any late shuffle avatar would have landed before the card
        // is checked.
        ticks[0] = 0;
        TestSupport.waitUntil(() -> ++ticks[0] > 40);
        ImageView card = screen.findViewById(R.id.cardImage);
        assertEquals(BitmapDrawable.class, card.getDrawable().getClass());
        // The card must still show girl_2, sara's avatar, built as a bitmap from that resource.
        assertEquals(R.drawable.girl_2, shadowOf(card.getDrawable()).getCreatedFromResId());
        assertEquals(HarfSelectActivity.class.getName(), nextScreen(screen));
        assertEquals("سارا", GameConstants.opponentName);
        assertTrue(GameConstants.isFirstUser());

        // mina waits first: reza, on this device, takes the second seat and waits for her letter
        Accounts.add(server, "mina", "مینا", "girl_3", 0, 0);
        // The device now plays reza. mina matches first, so reza is paired into the second seat
        // and goes to the waiting screen.
        prefs.edit().putString("username", "reza").apply();
        call("mina", "match");
        AutoConnectActivity second = open(AutoConnectActivity.class);
        assertEquals(WaitForHarifActivity.class.getName(), nextScreen(second));
        assertEquals("girl_3", GameConstants.opponentAvatar);

        // A fresh search screen finishes on back.
        AutoConnectActivity left = open(AutoConnectActivity.class);
        left.onBackPressed();
        assertTrue(left.isFinishing());
    }

    @Test
    public void friendConnectListsSearchersAndAcceptsAnInvitation() throws Exception {
        // Both accounts announce themselves as searching. With this order sara lands in slot 0 and
        // reza in slot 5.
        call("sara", "friends");
        call("reza", "friends");
        FriendConnectActivity screen = open(FriendConnectActivity.class);
        assertEquals("علی", text(screen, R.id.textView_friend_search_my_name));
        assertTrue(((RippleBackground) screen.findViewById(R.id.ripple_content)).isRippleAnimationRunning());
        waitText(screen, R.id.textView_friend_search_friend_0_name, "سارا");
        // the second searcher goes to the sixth slot
        assertEquals("رضا", text(screen, R.id.textView_friend_search_friend_5_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout_friend_search_right_middle).getVisibility());

        // After sara's invite, ten seconds of main-looper time let the screen's scheduled work
        // pick the invitation up.
        call("sara", "invite", "friend", "ali");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(WaitForHarifActivity.class.getName(), nextScreen(screen));
        // Accepting an invitation leaves this device in the second seat, waiting for the
        // opponent's letter.
        assertTrue(GameConstants.isSecondUser());
        assertEquals("girl_2", GameConstants.opponentAvatar);

        FriendConnectActivity left = open(FriendConnectActivity.class);
        left.findViewById(R.id.imageView_connect_arrow_back).performClick();
        assertTrue(left.isFinishing());
    }

    @Test
    public void harfSelectMarksPlayedLettersAndSendsThePick() throws Exception {
        // Here ali matches first, and "le" is recorded as already played.
        call("ali", "match");
        call("sara", "match");
        GameConstants.newGame(false, "علی", "boy_1", "سارا", "girl_2");
        GameConstants.setLetter("le");
        HarfSelectActivity screen = open(HarfSelectActivity.class);
        // The played letter "le" gets circle_drawable, while an unplayed letter such as "be" gets
        // the unselect drawable.
        assertEquals(R.drawable.circle_drawable, shadowOf(screen.findViewById(R.id.letterLe).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circle_drawable_unselect, shadowOf(screen.findViewById(R.id.letterBe).getBackground()).getCreatedFromResId());
        assertFalse(screen.findViewById(R.id.letterA).isEnabled());
        // Back does not leave this screen; it shows the back message instead.
        screen.onBackPressed();
        shows(screen, screen.getString(R.string.back_message));

        TestSupport.clickText(screen, "ب");
        assertEquals(WritingActivity.class.getName(), nextScreen(screen));
        assertEquals("be", GameConstants.currentLetter);
        assertEquals("be", GameConstants.selectedLetter);
        // The pick reaches the server: sara's state query returns "be".
        assertEquals("be", call("sara", "state").get("letter").getAsString());
    }

    @Test
    public void waitForHarifOpensWritingWithTheOpponentsLetter() throws Exception {
        pairWithSaraFirst();
        WaitForHarifActivity screen = open(WaitForHarifActivity.class);
        // Back only shows a message while the device waits for the letter.
        screen.onBackPressed();
        shows(screen, screen.getString(R.string.content_wait_for_harif_back_press));
        // Once sara's letter is on the server, the waiting screen moves to writing with "re" as
        // both the current and the selected letter.
        call("sara", "letter", "letter", "re");
        assertEquals(WritingActivity.class.getName(), nextScreen(screen));
        assertEquals("re", GameConstants.currentLetter);
        assertEquals("re", GameConstants.selectedLetter);
    }

    @Test
    public void writingSpendsCoinsOnHelpAndSendsTheSheetWhenTheLeaderStops() throws Exception {
        pairWithSaraFirst();
        call("sara", "letter", "letter", "re");
        GameConstants.setLetter("re");
        WritingActivity screen = open(WritingActivity.class);
        // For the letter key "re" the label shows ر.
        assertEquals("ر", text(screen, R.id.letter_label11));
        // each row says its category, as the game against the phone does
        int[] rows = {R.id.name_input, R.id.fame_input, R.id.fate_input, R.id.fruit_input, R.id.animal_input,
                R.id.city_input, R.id.country_input, R.id.flower_input, R.id.clothing_input, R.id.vehicle_input, R.id.rang_input};
        String[] categories = {"اسم", "فامیل", "غذا", "میوه", "حیوان", "شهر", "کشور", "گل", "لباس", "ماشین", "رنگ"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(categories[i], ((EditText) screen.findViewById(rows[i])).getHint().toString());
        }
        assertEquals("سارا", text(screen, R.id.header_text));
        assertEquals("علی", text(screen, R.id.detail_text));
        // cardView is the stop control (the whole-game test stops with it). It is hidden here
        // because sara, not ali, picked the letter.
        assertEquals(View.GONE, screen.findViewById(R.id.cardView).getVisibility());

        ((EditText) screen.findViewById(R.id.name_input)).setText("رضا");
        // This help fills the fame row with one of three words for ر.
        screen.findViewById(R.id.key_button2).performClick();
        assertTrue(Arrays.asList("رودکی", "رازی", "رستمی").contains(text(screen, R.id.fame_input)));
        screen.findViewById(R.id.action_image4).performClick();
        screen.findViewById(R.id.action_image9).performClick();
        // After these clicks the 20 starting coins are all spent.
        assertEquals(0, prefs.getInt("seke", -1));
        // action_image4 acts on the fourth row, fruit, and locks it.
        assertFalse(screen.findViewById(R.id.fruit_input).isEnabled());
        // With 0 coins the help for row 10 is refused, so the vehicle row stays editable.
        screen.findViewById(R.id.action_image10).performClick();
        shows(screen, screen.getString(R.string.not_enough_coins));
        assertTrue(screen.findViewById(R.id.vehicle_input).isEnabled());
        // only the player who picked the letter may stop
        screen.findViewById(R.id.action_button).performClick();
        shows(screen, "فقط کسی که حرف را انتخاب کرده می تواند استپ کند");
        screen.onBackPressed();
        shows(screen, screen.getString(R.string.detail_back_press));

        // sara stops. The device then sends ali's sheet and moves to compare.
        call("sara", "write", sheet("1", SARA));
        assertEquals(CompareActivity.class.getName(), nextScreen(screen));
        JsonObject compare = call("sara", "compare");
        // ali's answers come back as user2write. The copied fruit holds sara's answer, ریواس.
        assertEquals("رضا", compare.getAsJsonObject("name").get("user2write").getAsString());
        assertEquals(text(screen, R.id.fame_input), compare.getAsJsonObject("shohrat").get("user2write").getAsString());
        assertEquals("ریواس", compare.getAsJsonObject("mive").get("user2write").getAsString());
    }

    @Test
    public void compareShowsOwnAnswersFirstWithTheRatesThenGoesOnOrLeaves() throws Exception {
        playRound();
        CompareActivity screen = open(CompareActivity.class);
        assertEquals("ر", text(screen, R.id.btn_letter));
        assertEquals("علی", text(screen, R.id.player_two));
        assertEquals("سارا", text(screen, R.id.rate_label_compare));
        // The user_1 columns show ali's own answers, where the copied fruit appears as sara's
        // word. The wait covers the load from the server.
        waitText(screen, R.id.txt_user_1_mive, "ریواس");
        assertEquals("بریانی", text(screen, R.id.txt_user_1_qaza));
        assertEquals("رشته پلو", text(screen, R.id.txt_user_2_qaza));
        // Rows of category, ali's rate, sara's rate, in Persian digits, following ALI against
        // SARA. ali: 5+0+0+5+10 = 20; sara: 5+10+10+5+10 = 40, with rang empty for both.
        String[][] rates = {{"name", "۵", "۵"}, {"shohrat", "۰", "۱۰"}, {"qaza", "۰", "۱۰"}, {"mive", "۵", "۵"},
                {"heyvan", "۱۰", "۱۰"}, {"rang", "۰", "۰"}};
        for (String[] rate : rates) {
            assertEquals(rate[0], rate[1], text(screen, screen.getResources().getIdentifier("highlightRate_user_1_" + rate[0], "id", screen.getPackageName())));
            assertEquals(rate[0], rate[2], text(screen, screen.getResources().getIdentifier("highlightRate_user_2_" + rate[0], "id", screen.getPackageName())));
        }
        // The sums: 20 for ali and 40 for sara.
        assertEquals("۲۰", text(screen, R.id.txt_user_player_name_2));
        assertEquals("۴۰", text(screen, R.id.txt_user_player_name_1));
        // each sum stands above its own player's answers
        assertTrue(above(screen.findViewById(R.id.txt_user_player_name_2), screen.findViewById(R.id.txt_user_1_name)));
        assertTrue(above(screen.findViewById(R.id.txt_user_player_name_1), screen.findViewById(R.id.txt_user_2_name)));
        // ali's 20 points are also stored locally as myPoints.
        assertEquals(20, GameConstants.myPoints);
        screen.onBackPressed();
        // Back asks for confirmation before leaving the game.
        shows(screen, screen.getString(R.string.exit_game_alert_message));

        screen.findViewById(R.id.cardSubmit).performClick();
        // the second seat picks the second letter
        assertEquals(HarfSelectActivity.class.getName(), nextScreen(screen));
        // A second compare screen is used to test leaving: cancel ends the game, and the server
        // then reports it over.
        CompareActivity next = open(CompareActivity.class);
        next.findViewById(R.id.cardCancel).performClick();
        assertEquals(EndGameActivity.class.getName(), nextScreen(next));
        assertTrue(call("sara", "next").get("over").getAsBoolean());
    }

    @Test
    public void endGameShowsThePointsAndAddsTheCoinsWon() throws Exception {
        playRound();
        // Sets the game totals to 20 for this player and 40 for the opponent, which the end screen
        // shows.
        GameConstants.addPoints(20, 40);
        EndGameActivity screen = open(EndGameActivity.class);
        assertEquals("علی", text(screen, R.id.textView_endgame_score_name));
        assertEquals("۲۰", text(screen, R.id.textView_endgame_own_seke));
        assertEquals("سارا", text(screen, R.id.textView_endgame_score_friend_seke));
        assertEquals("۴۰", text(screen, R.id.textView_endgame_score_name_friend));
        // Two coins won appear once the screen has updated.
        waitText(screen, R.id.textView_endgame_own_seke1, "۲");
        assertEquals("۲۰", text(screen, R.id.textView_endgame_own_score));
        assertEquals("۴۰", text(screen, R.id.textView_endgame_friend_score));
        // The 2 won are added to the 20 from setUp.
        assertEquals(22, prefs.getInt("seke", 0));
        screen.findViewById(R.id.cardview_endgame_home_button).performClick();
        assertEquals(MAIN, nextScreen(screen));
        EndGameActivity back = open(EndGameActivity.class);
        back.onBackPressed();
        // Both the home button and back lead to the main screen.
        assertEquals(MAIN, nextScreen(back));
    }

    @Test
    public void refusalsAndServerErrorsShowTheMessage() throws Exception {
        pairWithSaraFirst();
        HarfSelectActivity harf = open(HarfSelectActivity.class);
        // sara holds the first seat, so ali's pick is refused with a not-your-turn message.
        TestSupport.clickText(harf, "ر");
        shows(harf, "نوبت انتخاب حرف با شما نیست");

        call("sara", "letter", "letter", "re");
        GameConstants.setLetter("re");
        // Only ali's sheet is in, so confirming the comparison is refused with a
        // wait-for-the-opponent message.
        call("ali", "write", sheet("0", ALI));
        CompareActivity compare = open(CompareActivity.class);
        compare.findViewById(R.id.cardSubmit).performClick();
        shows(compare, "منتظر جواب های حریف بمانید");
        // the refused confirmation leaves the comparison waiting: it fills once sara's answers are in
        call("sara", "write", sheet("1", SARA));
        waitText(compare, R.id.txt_user_2_qaza, "رشته پلو");
        // The filled comparison gives ali the same 20 points as in the compare test.
        assertEquals(20, GameConstants.myPoints);

        // An unknown username makes the server refuse, and both screens show its user-not-found
        // message.
        prefs.edit().putString("username", "nobody").apply();
        AutoConnectActivity auto = open(AutoConnectActivity.class);
        shows(auto, "کاربر پیدا نشد");
        WaitForHarifActivity waiting = open(WaitForHarifActivity.class);
        shows(waiting, "کاربر پیدا نشد");
    }

    @Test
    public void wholeGameOfTwoRoundsFromAFriendsInvitationToTheEnd() throws Exception {
        call("sara", "friends");
        FriendConnectActivity connect = open(FriendConnectActivity.class);
        waitText(connect, R.id.textView_friend_search_friend_0_name, "سارا");
        // Clicking sara's slot sends her an invite and shows the found layout.
        connect.findViewById(R.id.imageView_friend_search_result_0).performClick();
        assertEquals(View.VISIBLE, connect.findViewById(R.id.relativelayout_friend_search_found_layout).getVisibility());
        // Polls sara's friends reply until the server lists the invite; she then accepts it by
        // ali's display name.
        TestSupport.waitUntil(() -> call("sara", "friends").has("invite"));
        call("sara", "accept", "name", "علی");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(HarfSelectActivity.class.getName(), nextScreen(connect));

        // round 1: ali picks the letter and stops
        HarfSelectActivity harf = open(HarfSelectActivity.class);
        TestSupport.clickText(harf, "ر");
        assertEquals(WritingActivity.class.getName(), nextScreen(harf));
        WritingActivity writing = open(WritingActivity.class);
        // ali picked the letter, so his stop control is visible.
        assertEquals(View.VISIBLE, writing.findViewById(R.id.cardView).getVisibility());
        ((EditText) writing.findViewById(R.id.name_input)).setText("رامین");
        // Copies the last row, rang. This costs 5 coins, 20 to 15.
        writing.findViewById(R.id.action_image11).performClick();
        call("sara", "write", sheet("0", SARA));
        // sara's sheet is in without a stop, so ali stops with cardView.
        writing.findViewById(R.id.cardView).performClick();
        assertEquals(CompareActivity.class.getName(), nextScreen(writing));
        CompareActivity compare = open(CompareActivity.class);
        waitText(compare, R.id.txt_user_1_name, "رامین");
        compare.findViewById(R.id.cardSubmit).performClick();
        assertEquals(WaitForHarifActivity.class.getName(), nextScreen(compare));
        // After round 1 the server says the game is not over.
        assertFalse(call("sara", "next").get("over").getAsBoolean());

        // round 2: sara picks the letter and stops
        WaitForHarifActivity waiting = open(WaitForHarifActivity.class);
        call("sara", "letter", "letter", "be");
        assertEquals(WritingActivity.class.getName(), nextScreen(waiting));
        writing = open(WritingActivity.class);
        assertEquals("ب", text(writing, R.id.letter_label1));
        // The footer shows 10 after round one.
        assertEquals("۱۰", text(writing, R.id.footer_text));
        ((EditText) writing.findViewById(R.id.name_input)).setText("بهرام");
        // sara stops with a single word in name.
        call("sara", "write", sheet("1", "بیژن"));
        assertEquals(CompareActivity.class.getName(), nextScreen(writing));
        compare = open(CompareActivity.class);
        waitText(compare, R.id.txt_user_2_name, "بیژن");
        compare.findViewById(R.id.cardSubmit).performClick();
        assertEquals(EndGameActivity.class.getName(), nextScreen(compare));

        EndGameActivity end = open(EndGameActivity.class);
        // Final totals: 20 for ali, 60 for sara.
        assertEquals("۲۰", text(end, R.id.textView_endgame_own_seke));
        assertEquals("۶۰", text(end, R.id.textView_endgame_score_name_friend));
        waitText(end, R.id.textView_endgame_own_seke1, "۲");
        // the copy's 5 coins stay spent, on this screen and after Main's reload
        assertEquals(17, prefs.getInt("seke", 0));
        end.findViewById(R.id.cardview_endgame_home_button).performClick();
        assertEquals(MAIN, nextScreen(end));
        MainActivity main = open(MainActivity.class);
        TestSupport.waitUntil(() -> main.findViewById(R.id.layout_main_content).getVisibility() == View.VISIBLE);
        // The main screen's reload keeps the local 17.
        assertEquals("۱۷", text(main, R.id.text_main_credit));
    }
}
