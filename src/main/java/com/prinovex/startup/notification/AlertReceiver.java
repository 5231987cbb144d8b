package com.prinovex.startup.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.Objects;

/**
 * Handles two broadcasts. On boot it re-arms the daily alarm, and on its own alarm it posts the
 * reminder and arms the next day's. Both are gated on "notif" in "file", which defaults to true.
 */
public class AlertReceiver extends BroadcastReceiver {

    static boolean notifi_active = true;
    SharedPreferences mPrefs;
    Context context;
    Calendar c;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        c = Calendar.getInstance();
        mPrefs = context.getSharedPreferences("time", Context.MODE_PRIVATE);
        // Alarm time comes from the "time" prefs and defaults to 12:00.
        int hour = mPrefs.getInt("hour", 12);
        int min = mPrefs.getInt("minute", 0);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, min);
        c.set(Calendar.SECOND, 0);
        // Alarms are cleared by a reboot, so the boot broadcast re-schedules. Any other action
        // posts the notification and arms the next one.
        if (Objects.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED) && get_notifi(context)) {
            startAlarm(c);
        } else {
            if (get_notifi(context)) {
                NotificationHelper notificationHelper = new NotificationHelper(context);
                NotificationCompat.Builder nb = notificationHelper.getChannelNotification();
                // Fixed id 1, so each reminder replaces the previous one.
                notificationHelper.getManager().notify(1, nb.build());
                // Today's time has passed now, so startAlarm moves it to tomorrow.
                startAlarm(c);
            }
        }

    }

    public void startAlarm(Calendar c) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, this.getClass());
        // The same request code and intent are used on every call, so each set below replaces the
        // alarm already pending for this PendingIntent.
        PendingIntent pi = PendingIntent.getBroadcast(context, 1, intent, 0);
        // A time already past today moves to tomorrow. Set at 09:30 for 08:00, it fires at 08:00
        // the next day.
        if (c.before(Calendar.getInstance())) {
            c.add(Calendar.DATE, 1);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
            // Repeats every INTERVAL_DAY from the same start time.
            am.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis()

                    , AlarmManager.INTERVAL_DAY, pi);
        } else if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT &&

                Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            am.setExact(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)

        {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
        }
        // From API 19 the alarm is exact and one-shot: onReceive arms the next day's when it fires.

    }


    public static boolean get_notifi(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("file", Context.MODE_PRIVATE);
        return mPrefs.getBoolean("notif", true);
    }

    public static void set_notifi(boolean notifi_active, Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean("notif", notifi_active);
        editor.apply();
        // The static field is updated alongside the prefs; get_notifi reads the prefs, not this
        // field.
        AlertReceiver.notifi_active = notifi_active;
    }


}
