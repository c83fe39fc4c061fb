/*
 * Fifth slot: invites the username at slotUsernames index 4.
 */
package mbm.esmfamilonline.views.friend_connect;

public class FriendSlot5Listener extends FriendSlotListener {
    public FriendSlot5Listener(FriendConnectActivity activity) {
        super(activity, 4);
    }
}
