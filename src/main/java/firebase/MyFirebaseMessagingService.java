/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification that opens
 * sebha_2019 when tapped. Only messages with both a data payload and a notification part are
 * shown; on Android O and later the "id_product" channel is created before posting. Every
 * notification uses id 1, so a new message replaces the previous one. A refreshed registration
 * token is only noted in the log.
 */
package firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.prinovex.startup.R;
import com.prinovex.startup.sebha_2019;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        //only handle messages that carry a data payload and a notification part
        if (remoteMessage.getData().size() > 0 && remoteMessage.getNotification() != null) {
            // Title and body come from the notification part; the data payload is checked for size
            // but not read.
            String title = remoteMessage.getNotification().getTitle();
            String mes = remoteMessage.getNotification().getBody();
            Intent intent = new Intent(this, sebha_2019.class);
            // CLEAR_TOP brings an existing sebha_2019 to the top, closing activities above it,
            // rather than stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // ONE_SHOT lets this pending intent be sent only once.
            PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            // The channel id must match the one created below, or the notification has no channel
            // on Android O and later.
            NotificationCompat.Builder nb = new NotificationCompat.Builder(this, "id_product");
            nb.setSmallIcon(R.mipmap.ic_launcher22);
            nb.setContentTitle(title);
            nb.setContentText(mes);
            nb.setContentIntent(pi);
            nb.setDefaults(NotificationCompat.DEFAULT_SOUND);
            nb.setAutoCancel(true);

            // Create channel to show notifications, before the notification is posted to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = new NotificationChannel("id_product",
                        "Product", NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.setDescription("Notifications regarding our products");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);

                // Creating a channel that already exists leaves it in place, so running this on
                // every message is harmless.
                notificationManager.createNotificationChannel(notificationChannel);

            }
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Cancelling id 1 first removes the earlier notification before posting this one under
            // the same id.
            nm.cancel(1);
            nm.notify(1, nb.build());
        }
    }

    private void scheduleJob() {
    }

    private void handleNow() {
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // Logs a fixed message; the token itself is neither logged nor stored here.
        Log.e("TOKEN", "New token received");

    }

}
