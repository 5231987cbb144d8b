/*
 * A broadcast receiver that, while the toast setting is on, sets a repeating alarm that broadcasts
 * toast_class_show once a minute. The intent, handler, alarm manager and pending intent are kept
 * in static fields, so stopTimer_toastclass1 can cancel the alarm that alarm_toast set, even from
 * a different instance.
 */
package com.prinovex.startup.thekr_toast_msg;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.prinovex.startup.All_Varaible;

public class call_toast extends BroadcastReceiver {

    public static Intent i;
    public static Handler h;
    public static AlarmManager alarmManager;
    static PendingIntent pi;
    private final Integer FIVE_SECONDS = 5 * 1000;

    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (All_Varaible.get_thekr_toast_active(context)) {
            System.out.println(All_Varaible.get_thekr_toast_active(context));
            alarm_toast();
        }

    }

    public void alarm_toast() {
        i = new Intent(context, toast_class_show.class);
        pi = PendingIntent.getBroadcast(context, 0, i, 0);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The alarm is set from the application's main looper, not from the receiver's call.
        h = new Handler(context.getApplicationContext().getMainLooper());
        h.post(new Runnable() {

            @Override
            public void run() {
                i = new Intent(context, toast_class_show.class);
                // First delivery is due at once, then every 60,000 ms.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60 * 1000, pi);
            }
        });

    }

    /**
     * Drops any queued posts and cancels the alarm; it needs alarm_toast to have run first so pi
     * is the pending intent that was scheduled.
     */
    public static void stopTimer_toastclass1() {
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }
        if (alarmManager != null) {
            alarmManager.cancel(pi);
            alarmManager = null;
        }
    }

}
