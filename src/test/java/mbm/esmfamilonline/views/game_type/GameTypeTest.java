/*
 * Drives the mode-picking screen under Robolectric. Each case opens a fresh screen with a chosen
 * coin balance in the "Prefs" store, clicks a mode card and reads which activity started next. The
 * first case covers modes the player can pay for, a free mode and the back button. The second
 * covers the low-balance dialog and where each of its three buttons leads.
 */
package mbm.esmfamilonline.views.game_type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class GameTypeTest {

    /**
     * The balance is written under "seke" only after setup(), so it can affect later clicks but
     * not anything onCreate already read.
     */
    private GameTypeActivity open(int coins) {
        GameTypeActivity screen = Robolectric.buildActivity(GameTypeActivity.class).setup().get();
        SharedPreferences prefs = screen.getSharedPreferences("Prefs", 0);
        prefs.edit().putInt("seke", coins).apply();
        return screen;
    }

    /**
     * Returns the class name of the activity the click started; if the click started none,
     * getNextStartedActivity gives null and getComponent throws a NullPointerException.
     */
    private String clickCard(GameTypeActivity screen, int card) {
        screen.findViewById(card).performClick();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsModesAndStartsTheOnesThePlayerCanPay() {
        GameTypeActivity screen = open(10);
        assertTrue(TestSupport.texts(screen).contains("بازی با گوشی - برنزی"));
        assertEquals("5", ((TextView) screen.findViewById(R.id.moneyText3)).getText().toString());
        assertEquals("mbm.esmfamilonline.views.auto_connect.AutoConnectActivity", clickCard(screen, R.id.modeCard1));
        // The static field keeps the picked mode after the click; card 1 gives 1.
        assertEquals(1, GameTypeActivity.selectedGameType);
        assertEquals("mbm.esmfamilonline.views.friend_connect.FriendConnectActivity", clickCard(open(10), R.id.modeCard2));
        assertEquals("mbm.esmfamilonline.views.offline_sath.OfflineSathActivity", clickCard(open(10), R.id.modeCard6));
        // With 0 coins card 10 still starts a game, so that mode costs nothing.
        assertEquals("mbm.esmfamilonline.views.auto_connect.AutoConnectActivity", clickCard(open(0), R.id.modeCard10));

        GameTypeActivity back = open(0);
        back.findViewById(R.id.backImage).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void tooFewCoinsShowsTheCostAndLeadsToTheShopTheAdAndThePayScreen() {
        GameTypeActivity screen = open(49);
        screen.findViewById(R.id.modeCard8).performClick();
        // 49 coins is one short of the 50 this card costs, so no activity starts and a dialog
        // opens instead.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text, text.endsWith("به ۵۰ سکه نیاز دارید!"));
        // The same dialog's buttons are clicked in turn. Idling the main looper runs whatever the
        // click posted. getNextStartedActivity removes the intent it returns, so each check sees
        // only the newest start.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("mbm.esmfamilonline.views.payment.CoinActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("mbm.esmfamilonline.views.tapsell_ad.TapsellActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("mbm.esmfamilonline.views.payment.PayCaffeBazar",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
