/*
 * Seventh slot: invites the username at slotUsernames index 6.
 */
package mbm.esmfamilonline.views.friend_connect;

public class FriendSlot7Listener extends FriendSlotListener {
    public FriendSlot7Listener(FriendConnectActivity activity) {
        super(activity, 6);
    }
}
