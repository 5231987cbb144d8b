/*
 * Follows the daily reminder from a boot broadcast, which only arms AlertReceiver's alarm, to the
 * alarm firing, which posts a reminder and arms the next alarm. It checks that nothing is posted
 * or armed while notifications are off. It also feeds MyFirebaseMessagingService one message
 * holding only data and one with a notification part.
 */
package com.prinovex.startup;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.prinovex.startup.notification.AlertReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import firebase.MyFirebaseMessagingService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationsTest extends AppTest {

    private List<Notification> posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static String opens(Notification notification) {
        // Returns the class that tapping the notification would start.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void afterBootTheDailyAlarmIsSetAgainAndPostsAReminder() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertTrue(posted().isEmpty());
        ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(AlertReceiver.class);
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        // The alarm is a one-shot alarm that may fire in idle mode, not a repeating one.
        assertTrue(alarm.allowWhileIdle && alarm.interval == 0);

        // A one-shot alarm is gone once delivered: the receiver arms the next day's itself.
        app.getSystemService(AlarmManager.class).cancel(alarm.operation);
        // This fires the alarm's PendingIntent by hand. Because that alarm was cancelled first,
        // the alarm found next must have been armed by the receiver.
        alarm.operation.send();
        idle();
        assertTrue(alarmFor(AlertReceiver.class).allowWhileIdle);
        Notification reminder = posted().get(0);
        // The title ends with a space and one emoji written as a UTF-16 surrogate pair.
        assertTrue(reminder.extras.getString(Notification.EXTRA_TITLE).endsWith(" \uD83D\uDC8C"));
        assertTrue(reminder.extras.getString(Notification.EXTRA_BIG_TEXT).trim().length() > 2);
        assertEquals(sebha_2019.class.getName(), opens(reminder));
    }

    @Test
    public void nothingWhenNotificationsAreOff() {
        AlertReceiver.set_notifi(false, app);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Neither the boot broadcast nor a direct broadcast to the receiver may post a
        // notification or arm an alarm.
        app.sendBroadcast(new Intent(app, AlertReceiver.class));
        idle();
        assertTrue(posted().isEmpty());
        assertNull(alarmFor(AlertReceiver.class));
    }

    @Test
    public void aPushMessageBecomesANotificationThatOpensTheCounter() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle message = new Bundle();
        message.putString("offer", "1");
        // A message holding only data posts nothing.
        service.onMessageReceived(new RemoteMessage(message));
        assertTrue(posted().isEmpty());

        // The gcm.n keys give the same bundle a notification part with a title and a body, and
        // that part is posted on channel id_product.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "تذكير");
        message.putString("gcm.n.body", "سبحان الله");
        service.onMessageReceived(new RemoteMessage(message));
        Notification push = posted().get(0);
        assertEquals("id_product", push.getChannelId());
        assertEquals("تذكير", push.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("سبحان الله", push.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(sebha_2019.class.getName(), opens(push));

        service.onNewToken("token");
        // onNewToken is expected to log under the TOKEN tag.
        assertEquals("New token received", ShadowLog.getLogsForTag("TOKEN").get(0).msg);
    }
}
