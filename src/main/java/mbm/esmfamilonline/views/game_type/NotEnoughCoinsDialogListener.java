/*
 * Routes the not-enough-coins dialog's buttons: neutral opens the ad screen, negative opens the
 * pay screen, and any other button opens the coin screen.
 */
package mbm.esmfamilonline.views.game_type;

import android.content.DialogInterface;
import android.content.Intent;

import mbm.esmfamilonline.views.payment.CoinActivity;
import mbm.esmfamilonline.views.payment.PayCaffeBazar;
import mbm.esmfamilonline.views.tapsell_ad.TapsellActivity;

/**
 * The not-enough-coins dialog's buttons lead to the coin shop, the rewarded ad and the pay screen.
 */
class NotEnoughCoinsDialogListener implements DialogInterface.OnClickListener {

    private final GameTypeActivity activity;

    NotEnoughCoinsDialogListener(GameTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any value besides neutral and negative, positive included, falls through to the coin
        // screen.
        Class<?> screen = which == DialogInterface.BUTTON_NEUTRAL ? TapsellActivity.class
                : which == DialogInterface.BUTTON_NEGATIVE ? PayCaffeBazar.class : CoinActivity.class;
        // The new screen opens on top, and this activity stays open beneath it.
        activity.startActivity(new Intent(activity, screen));
    }
}
