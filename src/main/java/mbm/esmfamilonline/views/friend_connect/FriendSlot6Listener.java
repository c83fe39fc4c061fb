/*
 * Sixth slot: invites the username at slotUsernames index 5.
 */
package mbm.esmfamilonline.views.friend_connect;

public class FriendSlot6Listener extends FriendSlotListener {
    public FriendSlot6Listener(FriendConnectActivity activity) {
        super(activity, 5);
    }
}
