/*
 * Robolectric tests of the register, edit-profile, login and main screens against the game server
 * that TestSupport starts on port 18080. Helpers post forms straight to that server, seed the
 * account "ali" on both server and device, type into fields by id, and poll the main looper until
 * an activity start, a visible text or a dialog message appears. Each test drives a screen by view
 * id or shown text, then checks the started activity's class, the values stored in "Prefs", or the
 * server's JSON reply.
 */
package mbm.esmfamilonline.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.TestSupport;
import mbm.esmfamilonline.views.edit.EditProfileActivity;
import mbm.esmfamilonline.views.login.LoginActivity;
import mbm.esmfamilonline.views.main.MainActivity;
import mbm.esmfamilonline.views.register.RegisterActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Compared with the class name of started intents.
     */
    private static final String MAIN = MainActivity.class.getName();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The tests seed and read the same "Prefs" file the screens store the account in, so
     * assertions see what the screens wrote.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("Prefs", 0);

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test, since startServer stops the previous one, so an account
        // registered in one test cannot make another test's registration fail.
        TestSupport.startServer();
    }

    /** Posts a form to the stand-in server and returns its reply. */
    private static String post(String endpoint, String form) throws Exception {
        // The URL must use the same port as TestSupport's server; setDoOutput turns the request
        // into a POST carrying the form.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + endpoint).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // For status 400 and above, getInputStream would throw, so the error stream is read
        // instead and a rejected request still returns its body.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Bytes are collected raw and decoded once as UTF-8 at the end, so multi-byte characters
        // are never split.
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toString("UTF-8");
    }

    /** An account "ali" (name Ali, avatar boy_3) on the server and on this device. */
    private void account() throws Exception {
        // Register creates the account with avatar boy_3; the profile post then gives the server
        // the name Ali that later screens display.
        post("register", "username=ali&password=pw&email=a@b.c&avatar=boy_3");
        post("profile", "username=ali&name=Ali&email=a@b.c&phone=&avatar=boy_3");
        // apply updates the in-memory preferences at once, so a screen built right after sees the
        // login.
        prefs.edit().putString("username", "ali").putString("name", "Ali").putString("avatar", "boy_3")
                .putBoolean("login", true).apply();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The peek leaves the start in place while polling; getNextStartedActivity then consumes it,
     * so each call sees one new start and a second call waits for another.
     */
    private static Intent started(Activity screen) throws InterruptedException {
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * The class name of the next started activity, waited for as in started.
     */
    private static String next(Activity screen) throws InterruptedException {
        return started(screen).getComponent().getClassName();
    }

    /**
     * Passes once the text appears in any visible text view of the screen, or fails after the
     * waitUntil timeout.
     */
    private static void shows(Activity screen, String text) throws InterruptedException {
        TestSupport.waitUntil(() -> TestSupport.texts(screen).contains(text));
    }

    /**
     * Matches only the message view of the most recent dialog, so an earlier dialog with the same
     * text would not count.
     */
    private static void dialogShows(String text) throws InterruptedException {
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
    }

    /** Runs the drawer's animation, which Robolectric does not draw, until it is open or closed. */
    private static void settle(DrawerLayout drawer, boolean open) throws InterruptedException {
        // Each poll calls computeScroll to step the drawer's scroller before checking its state at
        // the END edge.
        TestSupport.waitUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.END) == open;
        });
    }

    @Test
    public void registerStoresAccountAndOpensEditProfile() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.input_name, "ali");
        type(screen, R.id.input_email, "a@b.c");
        type(screen, R.id.input_password, "pw");
        // Clicking the view that shows this text is what makes the stored avatar girl_1, as
        // asserted below.
        TestSupport.clickText(screen, "دختر");
        screen.findViewById(R.id.btn_register).performClick();
        Intent next = started(screen);
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        // The extra is checked as the String "true", not a boolean.
        assertEquals("true", next.getStringExtra("fromRegister"));
        assertEquals("girl_1", prefs.getString("avatar", ""));
        assertEquals("ali", prefs.getString("username", ""));
        assertTrue(prefs.getBoolean("login", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registerRefusesBadInputAndLeavesOnSecondBack() throws Exception {
        // Seeding "ali" first makes the third attempt hit the taken-name reply.
        account();
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        screen.findViewById(R.id.btn_register).performClick();
        // The first click, with all fields empty, is refused before any request and shows
        // fill_fields.
        shows(screen, context.getString(R.string.fill_fields));
        type(screen, R.id.input_name, "علی");
        type(screen, R.id.input_email, "a@b.c");
        type(screen, R.id.input_password, "pw");
        screen.findViewById(R.id.btn_register).performClick();
        // A name in non-Latin letters is refused with username_english.
        shows(screen, context.getString(R.string.username_english));
        type(screen, R.id.input_name, "ali");
        screen.findViewById(R.id.btn_register).performClick();
        dialogShows("این نام کاربری قبلا ثبت شده است");
        // Every refusal left the screen without starting another activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        TestSupport.clickText(screen, "بازگشت");
        // The first back, from the text button, only shows content_back_press; the screen leaves
        // on the second back.
        shows(screen, context.getString(R.string.content_back_press));
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editProfileSavesNewAvatarAndDetailsThenOpensMain() throws Exception {
        account();
        // Seeding a different avatar makes the later boy_0 assertion show that the choice on
        // screen was saved.
        prefs.edit().putString("avatar", "girl_14").apply();
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        assertEquals("Ali", text(screen, R.id.editText_edit_profile_name));
        TestSupport.clickText(screen, "آواتار دیگر");
        TestSupport.clickText(screen, "بعدی");
        // After next, the first layout with the name and avatar is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.relative_layout_edit_profile_first_layout).getVisibility());
        type(screen, R.id.editText_edit_profile_email, "x@y.z");
        type(screen, R.id.editText_edit_profile_phone, "0912");
        TestSupport.clickText(screen, "ذخیره");
        assertEquals(MAIN, next(screen));
        assertEquals("boy_0", prefs.getString("avatar", ""));
        // The server's user reply shows the saved avatar boy_0, and zero score and seke; the email
        // and phone typed are not part of this reply.
        assertEquals("{\"username\":\"ali\",\"name\":\"Ali\",\"avatar\":\"boy_0\",\"role\":\"تازه کار\",\"score\":0,\"seke\":0}",
                post("user", "username=ali"));

        EditProfileActivity again = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // Skip opens the main screen from a second, separately built instance.
        TestSupport.clickText(again, "رد شدن");
        assertEquals(MAIN, next(again));
    }

    @Test
    public void editProfileFromRegisterHidesSkipIgnoresBackAndNeedsName() throws Exception {
        account();
        Intent intent = new Intent(context, EditProfileActivity.class).putExtra("fromRegister", "true");
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        // Opened from registration, the skip button is hidden and back does not finish the screen.
        assertEquals(View.GONE, screen.findViewById(R.id.button_edit_profile_skip).getVisibility());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // next refuses the empty name and keeps the name field in view
        TestSupport.clickText(screen, "بعدی");
        shows(screen, context.getString(R.string.enter_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relative_layout_edit_profile_first_layout).getVisibility());
        type(screen, R.id.editText_edit_profile_name, "Ali");
        TestSupport.clickText(screen, "بعدی");

        post("register", "username=other&password=pw&email=o&avatar=boy_1");
        // The stored username is one the server lacks, so completing registration gets the
        // server's not-found dialog.
        prefs.edit().putString("username", "nobody").apply();
        TestSupport.clickText(screen, "تکمیل ثبت نام");
        dialogShows("کاربر پیدا نشد");
    }

    @Test
    public void loginStoresAccountAndOpensMain() throws Exception {
        account();
        // Clearing then seeding seke 7 shows that name, avatar, login and the seke value of 0 are
        // all written by the login reply, not left over from account().
        prefs.edit().clear().putInt("seke", 7).apply();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.field_login_username, "ali");
        type(screen, R.id.field_login_password, "pw");
        TestSupport.clickText(screen, "ورود");
        assertEquals(MAIN, next(screen));
        assertEquals("Ali", prefs.getString("name", ""));
        assertEquals("boy_3", prefs.getString("avatar", ""));
        assertEquals(0, prefs.getInt("seke", -1));
        assertTrue(prefs.getBoolean("login", false));
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        // Empty fields are refused locally; a wrong password shows the server's error text, and
        // neither attempt starts a screen.
        account();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.clickText(screen, "ورود");
        shows(screen, context.getString(R.string.fill_fields));
        type(screen, R.id.field_login_username, "ali");
        type(screen, R.id.field_login_password, "wrong");
        TestSupport.clickText(screen, "ورود");
        shows(screen, "نام کاربری یا رمز عبور اشتباه است");
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void mainShowsAccountLeadsOnAndLogsOut() throws Exception {
        account();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the content layout, which becomes visible only once the account is loaded.
        TestSupport.waitUntil(() -> main.findViewById(R.id.layout_main_content).getVisibility() == View.VISIBLE);
        assertEquals("Ali", text(main, R.id.text_main_name));
        assertEquals("تازه کار", text(main, R.id.text_main_role));
        // Score and credit both come from the server's 0, written in the screen's own digits.
        assertEquals("۰", text(main, R.id.text_main_score));
        assertEquals("۰", text(main, R.id.text_main_credit));
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        // While logged in, the header's login item is hidden.
        assertEquals(View.GONE, header.findViewById(R.id.menu_item_login).getVisibility());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.image_main_menu_toggle).performClick();
        // The toggle opens the drawer, and the home item closes it again.
        settle(drawer, true);
        header.findViewById(R.id.menu_item_home).performClick();
        settle(drawer, false);
        String edit = EditProfileActivity.class.getName();
        String rate = "mbm.esmfamilonline.views.rate.RateActivity";
        String intro = "mbm.esmfamilonline.views.intro.IntroActivity";
        // Each row holds a root (the activity or the drawer header), a view id, and the class that
        // clicking that view must start.
        Object[][] targets = {{main, R.id.card_main_profile, edit},
                {main, R.id.card_main_schedules, "mbm.esmfamilonline.views.game_type.GameTypeActivity"},
                {main, R.id.card_main_scores, rate}, {main, R.id.image_main_help, intro},
                {header, R.id.menu_item_profile, edit}, {header, R.id.menu_item_settings, edit},
                {header, R.id.menu_item_stats, rate}, {header, R.id.menu_item_help, intro},
                {header, R.id.menu_item_about, "mbm.esmfamilonline.views.about.AboutActivity"}};
        for (Object[] target : targets) {
            // Activity roots are searched through their decor view, header roots directly.
            View root = target[0] instanceof Activity ? ((Activity) target[0]).getWindow().getDecorView() : (View) target[0];
            root.findViewById((Integer) target[1]).performClick();
            // next consumes each start, so every row is checked against its own click only.
            assertEquals(target[2], next(main));
        }

        // Logout clears the login flag, restarts MainActivity and finishes the current one.
        header.findViewById(R.id.menu_item_logout).performClick();
        assertFalse(prefs.getBoolean("login", true));
        assertEquals(MAIN, next(main));
        assertTrue(main.isFinishing());
        MainActivity loggedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        View items = ((NavigationView) loggedOut.findViewById(R.id.nav_view)).getHeaderView(0);
        // Logged out, the logout item is hidden and the login item opens LoginActivity.
        assertEquals(View.GONE, items.findViewById(R.id.menu_item_logout).getVisibility());
        items.findViewById(R.id.menu_item_login).performClick();
        assertEquals(LoginActivity.class.getName(), next(loggedOut));
    }

    @Test
    public void mainBackClosesDrawerThenAsksTwiceOrShowsDialog() throws Exception {
        account();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer open at once, before the first back.
        drawer.openDrawer(GravityCompat.END, false);
        main.onBackPressed();
        settle(drawer, false);
        // The first back only closes the drawer, so no exit toast appears yet.
        assertFalse(TestSupport.texts(main).contains(context.getString(R.string.text_toast_confirm_exit)));
        main.onBackPressed();
        shows(main, context.getString(R.string.text_toast_confirm_exit));
        assertFalse(main.isFinishing());
        // After the confirm toast, the third back finishes the screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // With the "dialog" preference set, back shows a confirmation dialog and the screen stays
        // open.
        prefs.edit().putBoolean("dialog", true).apply();
        MainActivity asking = Robolectric.buildActivity(MainActivity.class).setup().get();
        asking.onBackPressed();
        dialogShows("آیا می خواهید از بازی خارج شوید؟");
        assertFalse(asking.isFinishing());
    }
}
