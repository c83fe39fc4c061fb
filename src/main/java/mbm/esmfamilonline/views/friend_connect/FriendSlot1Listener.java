/*
 * First slot: invites the username at slotUsernames index 0.
 */
package mbm.esmfamilonline.views.friend_connect;

public class FriendSlot1Listener extends FriendSlotListener {
    public FriendSlot1Listener(FriendConnectActivity activity) {
        super(activity, 0);
    }
}
