/*
 * Turns each push message that has a notification part into a system notification that opens
 * NotificationActivity. onMessageReceived passes the title, body and data map to sendNotification.
 * That method copies the data's notification_type into the intent extra and posts the
 * notification. MyApplication.notificationId serves as both the request code and the notification
 * id, and it is advanced after each post.
 */
package vn.net.zalnenor.base.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import vn.net.zalnenor.base.MyApplication;
import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.activity.NotificationActivity;
import vn.net.zalnenor.base.utility.Logger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private void sendNotification(String title, String content, Map<String, String> data) {

        Intent intent = new Intent(this, NotificationActivity.class);
        // Used when the data has no notification_type, so the activity always gets the extra.
        String notifyType = "0";
        if(data.get("notification_type") != null) {
            notifyType = data.get("notification_type");
        }
        intent.putExtra(NotificationActivity.NOTIFY_TYPE, notifyType);

        // A distinct request code per notification keeps each PendingIntent, and its extra,
        // separate; FLAG_ONE_SHOT lets it be sent only once.
        PendingIntent contentIntent = PendingIntent.getActivity(this, MyApplication.notificationId, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(contentIntent);
        // Both branches set the same icon; only API 21 and up also sets a color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            builder.setSmallIcon(R.drawable.notify_icon );
            builder.setColor(this.getResources().getColor(R.color.black));
        }
        else {
            builder.setSmallIcon(R.drawable.notify_icon);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The post-increment posts with the current id, say 5, and leaves 6 for the next message.
        notificationManager.notify(MyApplication.notificationId ++, builder.build());

    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();
        // A data-only message has no title or body to show.
        if (remoteMessage.getNotification() == null) return;

        String title = remoteMessage.getNotification().getTitle();
        String msg = remoteMessage.getNotification().getBody();

        Logger.d("title:" + title + " + msg:" + msg + " + data:" + data.toString());
        sendNotification(title, msg, data);


    }

    @Override
    public void onNewToken(String token){
        super.onNewToken(token);
    }
}
