/*
 * Checks the launch screens under Robolectric: where the splash sends the user according to the
 * stored account and the network state, the intro slides, the network-error screen and the about
 * screen. Each test opens activities directly and reads the intents they started. State passes
 * through the "Prefs" preferences file.
 */
package mbm.esmfamilonline.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.TestSupport;
import mbm.esmfamilonline.views.about.AboutActivity;
import mbm.esmfamilonline.views.disconnect.NetworkErroActivity;
import mbm.esmfamilonline.views.intro.IntroActivity;
import mbm.esmfamilonline.views.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The preferences file the splash reads when it routes, written by the tests before launch.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("Prefs", 0);

    /** Starts the splash and lets its one-second delay pass. */
    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of main-looper time lets the splash's delayed routing run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    @Test
    public void firstLaunchShowsVersionThenIntroOverRegister() {
        SplashActivity splash = launch();
        assertEquals("۱.۰", ((TextView) splash.findViewById(R.id.txt_app_version)).getText().toString());
        // Splash subscribes to this messaging topic and stores the ai_compare URL built from the
        // server_url resource.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("online_esmfamil"));
        assertEquals(context.getString(R.string.server_url) + "ai_compare", prefs.getString("ai_compare", ""));
        // A first launch starts two screens, intro and then register, read in that order because
        // each read removes the intent it returns.
        assertEquals(IntroActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("mbm.esmfamilonline.views.register.RegisterActivity", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second launch in the same test goes straight to register.
        SplashActivity again = launch();
        assertEquals("mbm.esmfamilonline.views.register.RegisterActivity", shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchWithAccountOpensMainAndOfflineOpensNetworkError() {
        prefs.edit().putString("username", "ali").apply();
        SplashActivity splash = launch();
        // A stored username routes to main.
        assertEquals("mbm.esmfamilonline.views.main.MainActivity", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash routes to the error screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash = launch();
        assertEquals(NetworkErroActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void introShowsEightSlidesThenLeaves() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(TestSupport.texts(intro).contains("به بازی اسم فامیل آنلاین خوش آمدید"));
        String[] titles = {"ثبت نام", "ارتباط با کاربران", "روش انجام بازی", "کپی کردن از حریف",
                "راهنمایی گرفتن از گوشی", "سکه و امتیاز", "از بازی لذت ببرید"};
        for (String title : titles) {
            // Each "next" click shows the following title, for eight slides in all counting the
            // welcome.
            TestSupport.clickText(intro, "بعدی");
            assertTrue(title, TestSupport.texts(intro).contains(title));
        }
        TestSupport.clickText(intro, "پایان");
        assertTrue(intro.isFinishing());
    }

    @Test
    public void networkErrorRetriesExitsAndIgnoresBack() {
        NetworkErroActivity screen = Robolectric.buildActivity(NetworkErroActivity.class).setup().get();
        // Back is ignored, so the screen stays open.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.retry).performClick();
        // Retry restarts at the splash.
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        NetworkErroActivity other = Robolectric.buildActivity(NetworkErroActivity.class).setup().get();
        other.findViewById(R.id.exit_button).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void aboutShowsServerTextAndBackCloses() throws Exception {
        // The about text is fetched from the test server, so the test waits for its prefix.
        TestSupport.startServer();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView title = about.findViewById(R.id.title);
        TestSupport.waitUntil(() -> title.getText().toString().startsWith("اسم فامیل آنلاین:"));
        about.findViewById(R.id.backButton).performClick();
        assertTrue(about.isFinishing());
    }
}
