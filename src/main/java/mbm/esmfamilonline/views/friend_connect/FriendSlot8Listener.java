/*
 * Eighth slot: invites the username at slotUsernames index 7.
 */
package mbm.esmfamilonline.views.friend_connect;

public class FriendSlot8Listener extends FriendSlotListener {
    public FriendSlot8Listener(FriendConnectActivity activity) {
        super(activity, 7);
    }
}
