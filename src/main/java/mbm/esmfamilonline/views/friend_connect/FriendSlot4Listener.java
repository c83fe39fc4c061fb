/*
 * Fourth slot: invites the username at slotUsernames index 3.
 */
package mbm.esmfamilonline.views.friend_connect;

public class FriendSlot4Listener extends FriendSlotListener {
    public FriendSlot4Listener(FriendConnectActivity activity) {
        super(activity, 3);
    }
}
