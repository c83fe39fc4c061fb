package mbm.esmfamilonline.utils.helpers;

import android.content.Context;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;

/**
 * Answers a friend's invitation: asks the server to pair this player with the inviter of that
 * name, then reports the pairing or the refusal.
 */
public class FriendRequestSender {

    public interface SuccessCallback {
        void onPaired(JsonObject pairing);
    }

    public interface FailureCallback {
        void onRefused(String message);
    }

    private final Context context;

    public FriendRequestSender(Context context) {
        this.context = context;
    }

    public void send(String name, String avatar, final SuccessCallback success, final FailureCallback failure) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        new ServerRequest(context) {
            @Override
            public void onReply(JsonObject reply) {
                success.onPaired(reply);
            }

            @Override
            public void onError(String message) {
                failure.onRefused(message);
            }
        }.post("accept", params);
    }
}
