/*
 * Robolectric tests of the Firebase messaging service. Each test builds a data map, feeds it to
 * onMessageReceived, and then looks up the posted notification by the idNotification value to
 * check its title, its body and the intent saved in its content PendingIntent. Other cases check
 * that a message lacking a key posts nothing, and that the data-binding mapper has a single
 * dependency.
 */
package mbm.esmfamilonline.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import mbm.esmfamilonline.DataBinderMapperImpl;
import mbm.esmfamilonline.network.firebase.MyFirebaseMessagingService;
import mbm.esmfamilonline.views.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    /**
     * Taken from the service itself, so its shadow records what the service posts.
     */
    private final NotificationManager manager =
            (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Title and body derive from the id, so message("1", ...) gives "title 1" and "body 1", which
     * posted(1) then expects; image is a single space in every message.
     */
    private static Map<String, String> message(String id, String idVideo, String link) {
        Map<String, String> data = new HashMap<>();
        data.put("idNotification", id);
        data.put("idVideo", idVideo);
        data.put("link", link);
        data.put("image", " ");
        data.put("title", "title " + id);
        data.put("body", "body " + id);
        return data;
    }

    /**
     * Fails with a NullPointerException if nothing was posted under that id.
     */
    private Intent posted(int id) {
        Notification notification = shadowOf(manager).getNotification(id);
        assertEquals("title " + id, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("body " + id, notification.extras.getString(Notification.EXTRA_TEXT));
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void videoLinkAndDefaultMessagesPostTheirNotifications() {
        service.onMessageReceived(new RemoteMessage(message("1", "v42", "http://example.com/x")));
        Intent video = posted(1);
        assertEquals(SplashActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v42", video.getStringExtra("video_id"));
        // An empty link with a video id still gives video_id v43; the recheck of id 1 shows the
        // later notification left the earlier intent's extra at v42.
        service.onMessageReceived(new RemoteMessage(message("4", "v43", "")));
        assertEquals("v43", posted(4).getStringExtra("video_id"));
        assertEquals("v42", posted(1).getStringExtra("video_id"));

        // A blank-space video id with a link gives an ACTION_VIEW intent whose data is the link.
        service.onMessageReceived(new RemoteMessage(message("2", " ", "http://example.com/x")));
        Intent link = posted(2);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://example.com/x", link.getDataString());

        // With both video id and link empty, the tap falls back to SplashActivity.
        service.onMessageReceived(new RemoteMessage(message("3", "", "")));
        assertEquals(SplashActivity.class.getName(), posted(3).getComponent().getClassName());
    }

    @Test
    public void messageMissingAKeyPostsNothing() {
        Map<String, String> data = message("4", "", "");
        data.remove("title");
        service.onMessageReceived(new RemoteMessage(data));
        Map<String, String> noLink = message("5", "", "");
        noLink.remove("link");
        service.onMessageReceived(new RemoteMessage(noLink));
        assertNull(shadowOf(manager).getNotification(4));
        assertNull(shadowOf(manager).getNotification(5));
        // A size of 0 shows that neither incomplete message posted anything, under any id.
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void dataBinderMapperReturnsTheBaseAdaptersMapper() {
        // The generated mapper must list exactly one dependency, the base adapters mapper.
        assertEquals(1, new DataBinderMapperImpl().collectDependencies().size());
        assertTrue(new DataBinderMapperImpl().collectDependencies().get(0)
                instanceof com.android.databinding.library.baseAdapters.DataBinderMapperImpl);
    }
}
