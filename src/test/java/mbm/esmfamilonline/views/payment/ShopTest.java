/*
 * Exercises the leaderboard, coin shop, pay screen and ad-reward screen against a game server that
 * TestSupport starts before each test. Each test seeds two accounts and mirrors one of them, ali,
 * in the local "Prefs" store, so device and server start with the same balance. Billing is either
 * left as the shop builds it or swapped for PaidHelper, which always reports payment. Most checks
 * wait with TestSupport.waitUntil for network results and then compare the coin balance on both
 * sides.
 */
package mbm.esmfamilonline.views.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.billing.bazaar.iab.util.IabHelper;
import app.billing.bazaar.iab.util.IabResult;
import app.billing.bazaar.iab.util.Purchase;
import gameserver.GameServer;
import gameserver.Accounts;
import mbm.esmfamilonline.R;
import mbm.esmfamilonline.TestSupport;
import mbm.esmfamilonline.views.rate.RateActivity;
import mbm.esmfamilonline.views.tapsell_ad.TapsellActivity;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Class name of the screen that the shop, the ad screen and the install dialog return to.
     */
    private static final String MAIN = "mbm.esmfamilonline.views.main.MainActivity";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same store the app reads; setUp writes the logged-in user here.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("Prefs", 0);
    private GameServer server;

    /** Test code alone hands the app a paid purchase: a store that answers paid. */
    private static class PaidHelper extends IabHelper {
        PaidHelper(Context context) {
            super(context, "test");
            startSetup(result -> { });
        }

        @Override
        public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String payload) {
            // Answers at once with response code 0, the billing library's success code, and a
            // purchase of the requested sku, so no store is contacted.
            listener.onIabPurchaseFinished(new IabResult(0, "paid"), new Purchase(sku, "token-1"));
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Arguments follow the prefs below: username, name, avatar, score and coins. ali starts
        // with 120 points and 10 coins, sara with 340 points and 0 coins.
        Accounts.add(server, "ali", "علی", "boy_1", 120, 10);
        Accounts.add(server, "sara", "سارا", "girl_2", 340, 0);
        prefs.edit().putString("username", "ali").putString("name", "علی").putString("avatar", "boy_1")
                .putInt("score", 120).putInt("seke", 10).apply();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Advances the main looper's clock by the duration and runs every post due by then;
     * Duration.ZERO runs only what is already due.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void leaderboardsLoadTabsListRowsAndOpenProfile() throws Exception {
        ActivityController<RateActivity> controller = Robolectric.buildActivity(RateActivity.class).setup();
        RateActivity rate = controller.get();
        // R.id.name shows the player's score and R.id.rank shows the name, as these asserts
        // expect.
        assertEquals("۱۲۰", text(rate, R.id.name));
        assertEquals("علی", text(rate, R.id.rank));
        TestSupport.waitUntil(() -> TestSupport.texts(rate).contains("سارا"));
        // Rows run rank, name, score, highest score first: sara with 340 comes before ali with
        // 120.
        assertTrue(Collections.indexOfSubList(TestSupport.texts(rate), Arrays.asList("۱", "سارا", "۳۴۰", "۲", "علی", "۱۲۰")) >= 0);

        RecyclerView month = rate.findViewById(R.id.rate4RecView);
        ((TabLayout) rate.findViewById(R.id.rate_tabs)).getTabAt(3).select();
        // Picking tab 3 shows rate4RecView and hides rate1RecView; its two rows are the two seeded
        // accounts.
        assertEquals(View.GONE, rate.findViewById(R.id.rate1RecView).getVisibility());
        TestSupport.waitUntil(() -> month.getAdapter().getItemCount() == 2);

        // back to a tab before its list arrives: it is asked for again, yet lists each row once
        RecyclerView week = rate.findViewById(R.id.rate5RecView);
        TabLayout tabs = rate.findViewById(R.id.rate_tabs);
        tabs.getTabAt(4).select();
        tabs.getTabAt(0).select();
        tabs.getTabAt(4).select();
        TestSupport.waitUntil(() -> week.getAdapter().getItemCount() >= 2);
        // The pause lets a second, late response arrive, and idling delivers it, so a doubled list
        // would show 4 rows instead of 2.
        Thread.sleep(500);
        idle(Duration.ZERO);
        assertEquals(2, week.getAdapter().getItemCount());

        // reza is added after the first load, so his row can appear only if the next click reloads
        // from the server.
        Accounts.add(server, "reza", "رضا", "boy_3", 500, 0);
        rate.findViewById(R.id.imageView38).performClick();
        idle(Duration.ZERO);
        // The click recreates the screen, so the controller now returns a new instance and the old
        // one is destroyed.
        RateActivity again = controller.get();
        assertTrue(rate.isDestroyed());
        TestSupport.waitUntil(() -> TestSupport.texts(again).contains("رضا"));
        again.findViewById(R.id.profileLabel).performClick();
        assertEquals("mbm.esmfamilonline.views.edit.EditProfileActivity", shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coinShopSetsUpBillingAndUnpaidPurchaseAddsNothing() throws Exception {
        CoinActivity shop = Robolectric.buildActivity(CoinActivity.class).setup().get();
        // Labels pair 150 coins with 1000 toman and 3500 coins with 10000 toman.
        assertEquals("خرید ۱۵۰ سکه با قیمت ۱۰۰۰ تومان", text(shop, R.id.button34));
        assertEquals("خرید ۳۵۰۰ سکه با قیمت ۱۰۰۰۰ تومان", text(shop, R.id.button35));
        Dialog loader = ShadowDialog.getLatestDialog();
        // A progress dialog covers billing setup; after one second of looper time the helper
        // exists and the dialog is gone.
        assertTrue(loader instanceof ProgressDialog && loader.isShowing());
        idle(Duration.ofSeconds(1));
        assertNotNull(shop.iabHelper);
        assertFalse(loader.isShowing());

        // With the shop's own helper no payment is made, so the not-paid message shows and both
        // balances stay at 10.
        shop.findViewById(R.id.button36).performClick();
        TestSupport.waitUntil(() -> TestSupport.texts(shop).contains(context.getString(R.string.purchase_not_paid)));
        assertFalse(loader.isShowing());
        assertEquals(10, prefs.getInt("seke", 0));
        assertEquals(10, Accounts.seke(server, "ali"));

        shop.findViewById(R.id.imageView92).performClick();
        assertEquals(MAIN, shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shop.isFinishing());
    }

    @Test
    public void paidPurchaseIsConsumedAndCredited() throws Exception {
        CoinActivity shop = Robolectric.buildActivity(CoinActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        shop.iabHelper = new PaidHelper(shop);
        // Worked case: the server holds 10 and the device 4. Buying 3500 gives the device 4 + 3500
        // = 3504 and the server 10 + 3500 = 3510, so each side adds to its own balance rather than
        // copying the other.
        prefs.edit().putInt("seke", 4).apply(); // 6 of the 10 coins spent on this device
        shop.findViewById(R.id.button35).performClick();
        TestSupport.waitUntil(() -> prefs.getInt("seke", 0) == 3504);
        assertEquals(3510, Accounts.seke(server, "ali"));
        assertEquals("۳۵۰۰ سکه به حساب شما اضافه شد", dialogText());
    }

    @Test
    public void payScreenDialogClosesAfterEightSecondsAndPurchaseStaysUnpaid() {
        ActivityController<PayCaffeBazar> controller = Robolectric.buildActivity(PayCaffeBazar.class).setup();
        PayCaffeBazar pay = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be dismissed by the user; it is still up after 7 seconds and gone
        // after 9.
        assertFalse(shadowOf(dialog).isCancelable());
        idle(Duration.ofSeconds(7));
        assertTrue(dialog.isShowing());
        idle(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());

        pay.findViewById(R.id.relativeLayout9).performClick();
        // Clicking relativeLayout9 does not mark the payment done.
        assertFalse(pay.isPaymentDone);
        pay.findViewById(R.id.imageView89).performClick();
        assertTrue(pay.isFinishing());
        controller.pause().stop();
        // Pausing and stopping the screen releases its billing helper.
        assertNull(pay.iabHelper);
    }

    @Test
    public void watchedAdsAddThreeCoinsEach() throws Exception {
        TapsellActivity screen = Robolectric.buildActivity(TapsellActivity.class).setup().get();
        // The total counts coins earned on this screen and starts at 0.
        assertEquals("۰", text(screen, R.id.total));
        screen.findViewById(R.id.btn_watch_add).performClick();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog));
        TestSupport.waitUntil(() -> "+۳".equals(text(screen, R.id.total)));
        // One ad adds 3: 10 becomes 13 on the server and on the device.
        assertEquals(13, Accounts.seke(server, "ali"));
        assertEquals(13, prefs.getInt("seke", 0));
        assertEquals("سکه با موفقیت اضافه شد", dialogText());

        screen.findViewById(R.id.ad_icon).performClick();
        TestSupport.waitUntil(() -> "+۶".equals(text(screen, R.id.total)));
        // A second ad, started from ad_icon, brings the total to +6 and the server to 16.
        assertEquals(16, Accounts.seke(server, "ali"));
        screen.onBackPressed();
        assertEquals(MAIN, shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failuresShowTheirMessages() throws Exception {
        // The server refuses the reward of an unknown account: the error dialog, no coins.
        prefs.edit().putString("username", "nobody").apply();
        TapsellActivity screen = Robolectric.buildActivity(TapsellActivity.class).setup().get();
        screen.findViewById(R.id.btn_watch_add).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && "کاربر پیدا نشد".equals(dialogText()));
        // The total stays at 0 because the reward was refused.
        assertEquals("۰", text(screen, R.id.total));

        // An unreachable server: the leaderboard says so.
        server.stop();
        RateActivity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        // With the server stopped, the leaderboard shows the server_error string.
        TestSupport.waitUntil(() -> TestSupport.texts(rate).contains(context.getString(R.string.server_error)));

        // Offline, no ad can be had: the error dialog.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TapsellActivity offline = Robolectric.buildActivity(TapsellActivity.class).setup().get();
        offline.findViewById(R.id.ad_icon).performClick();
        // The message is read right after the click with no wait, so the offline check gives its
        // dialog at once.
        assertEquals("خطایی رخ داد مجدد تلاش کنید", dialogText());

        // Offline, the shop shows the install dialog, whose button leaves for Main.
        CoinActivity shop = Robolectric.buildActivity(CoinActivity.class).setup().get();
        AlertDialog install = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("ابتدا باید کافه بازار را نصب کنید", dialogText());
        // The install dialog cannot be dismissed by the user; after its button is clicked and the
        // looper idles, Main is started.
        assertFalse(shadowOf(install).isCancelable());
        install.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertEquals(MAIN, shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }
}
