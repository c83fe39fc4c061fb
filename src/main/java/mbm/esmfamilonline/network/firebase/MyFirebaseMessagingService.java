/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived picks one of
 * three builders from the payload: a non-blank idVideo comes first, then a non-blank link, and
 * otherwise the default. Each builder reads title, body, image and idNotification from the data
 * map. When image is non-blank it downloads the picture synchronously through loadBitmap and shows
 * it as a big picture, then posts the notification under the parsed idNotification. Any exception,
 * such as a missing key or an id that is not an integer, is swallowed, and no notification is
 * posted.
 */
package mbm.esmfamilonline.network.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import mbm.esmfamilonline.R;
import mbm.esmfamilonline.views.splash.SplashActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Builds a notification that opens SplashActivity with the video id attached. The steps are
     * the same as the other two builders; only the tap intent and its request code differ.
     */
    private void showVideoNotification(RemoteMessage remoteMessage) {
        try {
            Bitmap remotePicture = null;
            // A blank image value skips the download and leaves remotePicture null. A missing
            // image key makes get return null, toString throws, and the outer catch drops the
            // whole notification.
            if (!remoteMessage.getData().get("image").toString().trim().equals("")) {
                remotePicture = loadBitmap(remoteMessage.getData().get("image").toString());
            }
            // The idVideo value is passed to SplashActivity as the video_id extra, so a tap starts
            // the splash screen with that id.
            String idVideo = remoteMessage.getData().get("idVideo").toString();
            Intent intent = new Intent(this, SplashActivity.class);
            // With CLEAR_TOP, if SplashActivity is already in the task, the activities above it
            // are finished instead of a second copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("video_id", idVideo);
            // The notification id is the request code, so each posted notification keeps its own
            // video_id extra; a repeated id replaces both the notification and its extra.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(remoteMessage.getData().get("idNotification").toString()) /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this);

            mBuilder.setContentTitle(remoteMessage.getData().get("title").toString());
            mBuilder.setContentText(remoteMessage.getData().get("body").toString());
            // The big picture style is applied under the same non-blank image test that guarded
            // the download, so a message without an image gets a plain text notification.
            if (!remoteMessage.getData().get("image").toString().trim().equals("")) {
                NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle();
                s.bigPicture(remotePicture);
                mBuilder.setStyle(s);
                mBuilder.build();
            }

            // Auto-cancel dismisses the notification once the user taps it.
            mBuilder.setAutoCancel(true);
            mBuilder.setSmallIcon(R.drawable.ic_stat_name);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setColor(Color.WHITE);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The notification id is parsed from the payload again. For example, "42" posts under
            // id 42 and replaces any notification still showing under 42. A non-numeric value has
            // already thrown when the request code was parsed, so execution never gets this far.
            notificationManager.notify(Integer.parseInt(remoteMessage.getData().get("idNotification").toString()) /* ID of notification */, mBuilder.build());
        } catch (Exception ignored) {
        }
    }

    /**
     * Downloads an image on the calling thread and decodes it. Returns null on any IOException,
     * and also when BitmapFactory cannot decode the bytes. A URL whose connection is not an
     * HttpURLConnection fails the cast, and that exception goes to the caller.
     */
    public static Bitmap loadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            // The try-with-resources closes the input stream before the finally block disconnects
            // the connection.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            // A malformed URL is also an IOException, so a bad image address gives a null picture
            // rather than an error.
            return null;
        } finally {
            // The connection is null only when creating the URL or opening the connection threw;
            // in every other case it is disconnected here.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Builds the fallback notification. A tap opens SplashActivity with no extras.
     */
    private void showDefaultNotification(RemoteMessage remoteMessage) {
        try {
            Bitmap remotePicture = null;
            if (!remoteMessage.getData().get("image").toString().trim().equals("")) {
                remotePicture = loadBitmap(remoteMessage.getData().get("image").toString());
            }
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 is enough here. This intent targets SplashActivity with no data, so
            // it never matches the ACTION_VIEW intent of a link notification. Every default
            // notification shares one PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            android.support.v4.app.NotificationCompat.Builder mBuilder =
                    new android.support.v4.app.NotificationCompat.Builder(this);
            mBuilder.setContentTitle(remoteMessage.getData().get("title").toString());
            mBuilder.setContentText(remoteMessage.getData().get("body").toString());
            if (!remoteMessage.getData().get("image").toString().trim().equals("")) {
                android.support.v4.app.NotificationCompat.BigPictureStyle s = new android.support.v4.app.NotificationCompat.BigPictureStyle();
                s.bigPicture(remotePicture);
                mBuilder.setStyle(s);
                mBuilder.build();
            }
            mBuilder.setAutoCancel(true);
            mBuilder.setSmallIcon(R.drawable.ic_stat_name);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setColor(Color.WHITE);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(Integer.parseInt(remoteMessage.getData().get("idNotification").toString()) /* ID of notification */, mBuilder.build());
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a notification whose tap hands the payload link to any app that handles that URI.
     */
    private void showLinkNotification(RemoteMessage remoteMessage) {
        try {
            Bitmap remotePicture = null;
            if (!remoteMessage.getData().get("image").toString().trim().equals("")) {
                remotePicture = loadBitmap(remoteMessage.getData().get("image").toString());
            }
            String link = remoteMessage.getData().get("link").toString();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The link is parsed as given. Its scheme decides which app the view intent reaches.
            intent.setData(Uri.parse(link));

            // PendingIntents are matched by action, data and component, not by extras. Two link
            // notifications with different URIs therefore get separate PendingIntents even though
            // both use request code 0, while ones with the same URI share one.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            android.support.v4.app.NotificationCompat.Builder mBuilder =
                    new android.support.v4.app.NotificationCompat.Builder(this);
            mBuilder.setContentTitle(remoteMessage.getData().get("title").toString());
            mBuilder.setContentText(remoteMessage.getData().get("body").toString());
            if (!remoteMessage.getData().get("image").toString().trim().equals("")) {
                android.support.v4.app.NotificationCompat.BigPictureStyle s = new android.support.v4.app.NotificationCompat.BigPictureStyle();
                s.bigPicture(remotePicture);
                mBuilder.setStyle(s);
                mBuilder.build();
            }
            mBuilder.setAutoCancel(true);
            mBuilder.setSmallIcon(R.drawable.ic_stat_name);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setColor(Color.WHITE);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(Integer.parseInt(remoteMessage.getData().get("idNotification").toString()) /* ID of notification */, mBuilder.build());

        } catch (Exception ignored) {
        }
    }

    /**
     * Picks the notification kind from the payload and delegates. Each helper catches its own
     * failures, so this catch only covers the selection lookups.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The superclass call runs first; the notification logic follows.
        super.onMessageReceived(remoteMessage);
        try {
            // Every message must carry an idVideo key, and also a link key when idVideo is blank.
            // Otherwise toString on a missing value throws, and no notification of any kind is
            // posted.
            if (!remoteMessage.getData().get("idVideo").toString().trim().equals("")) {
                showVideoNotification(remoteMessage);
            } else if (!remoteMessage.getData().get("link").toString().trim().equals("")) {
                showLinkNotification(remoteMessage);
            } else {
                showDefaultNotification(remoteMessage);
            }
        } catch (Exception ignored) {
        }
    }
}
