/*
 * Feeds MyFirebaseMessagingService messages built from Bundles and inspects what Robolectric's
 * notification manager holds. A message with a notification title and body is posted with those
 * texts and a content intent to NotificationActivity carrying type "0". A data-only message adds
 * nothing. Opening NotificationActivity with the saved intent starts SplashActivity in a new,
 * cleared task and finishes the activity.
 */
package vn.net.zalnenor.base.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.net.zalnenor.base.activity.NotificationActivity;
import vn.net.zalnenor.base.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Test
    public void messageIsPostedAndItsIntentRestartsTheApp() {
        Bundle bundle = new Bundle();
        // RemoteMessage reads a notification payload from bundle keys that start with
        // "gcm.notification.".
        bundle.putString("gcm.notification.title", "Kick-off");
        bundle.putString("gcm.notification.body", "France v Romania starts now");
        // create() runs the service's onCreate; the message is then delivered by a direct call
        // instead of through Firebase.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Kick-off", shadowOf(notification).getContentTitle().toString());
        assertEquals("France v Romania starts now", shadowOf(notification).getContentText().toString());
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());
        // The first message set no notification_type, yet the extra reads "0".
        assertEquals("0", intent.getStringExtra(NotificationActivity.NOTIFY_TYPE));

        // A data-only message has no title or body to show, and posts nothing.
        Bundle data = new Bundle();
        data.putString("notification_type", "1");
        service.onMessageReceived(new RemoteMessage(data));
        // The count stays at one, so the second message posted nothing.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        NotificationActivity opened = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        Intent splash = shadowOf(opened).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Comparing with equality means the intent carries exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
        assertEquals(true, opened.isFinishing());
    }
}
