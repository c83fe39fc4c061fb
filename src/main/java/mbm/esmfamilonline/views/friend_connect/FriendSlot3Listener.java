/*
 * Third slot: invites the username at slotUsernames index 2.
 */
package mbm.esmfamilonline.views.friend_connect;

public class FriendSlot3Listener extends FriendSlotListener {
    public FriendSlot3Listener(FriendConnectActivity activity) {
        super(activity, 2);
    }
}
