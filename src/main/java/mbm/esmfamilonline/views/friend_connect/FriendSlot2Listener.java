/*
 * Second slot: invites the username at slotUsernames index 1.
 */
package mbm.esmfamilonline.views.friend_connect;

public class FriendSlot2Listener extends FriendSlotListener {
    public FriendSlot2Listener(FriendConnectActivity activity) {
        super(activity, 1);
    }
}
