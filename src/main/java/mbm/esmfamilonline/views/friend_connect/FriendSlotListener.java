package mbm.esmfamilonline.views.friend_connect;

import android.view.View;

/** A tap on a friend's slot invites that friend and waits for the answer. */
class FriendSlotListener implements View.OnClickListener {

    private final FriendConnectActivity activity;
    private final int slot;

    FriendSlotListener(FriendConnectActivity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.invite(activity.slotUsernames[slot]);
        activity.showFoundView();
    }
}
