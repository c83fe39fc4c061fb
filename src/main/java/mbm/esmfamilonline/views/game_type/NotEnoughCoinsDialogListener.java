package mbm.esmfamilonline.views.game_type;

import android.content.DialogInterface;
import android.content.Intent;

import mbm.esmfamilonline.views.payment.CoinActivity;

/**
 * The not-enough-coins dialog's button leads to the coin shop.
 */
class NotEnoughCoinsDialogListener implements DialogInterface.OnClickListener {

    private final GameTypeActivity activity;

    NotEnoughCoinsDialogListener(GameTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, CoinActivity.class));
    }
}
