/*
 * A broadcast receiver that, on each broadcast, builds a long toast with a random phrase from
 * DB_Sqlite and shows it one second later. Static fields keep the context, database, toast and
 * handlers, so the delayed runnable and stopTimer_toastclass2 act on the last broadcast's objects.
 * The toast is shown only while the toast setting is on and this toast is not already on screen.
 */
package com.prinovex.startup.thekr_toast_msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.prinovex.startup.All_Varaible;
import com.prinovex.startup.DataBase.DB_Sqlite;
import com.prinovex.startup.setting_activity;

import java.util.Timer;
import java.util.TimerTask;

public class toast_class_show extends BroadcastReceiver {

    static Context context;
    static DB_Sqlite d;
    static Toast mToastToShow;
    static Handler handler;
    private static Timer timer;
    private static TimerTask timerTask;
    /**
     * Created when the class loads and bound to the looper of the thread that loads it.
     */
    private static Handler handler2 = new Handler();

    @Override
    public void onReceive(Context context, Intent intent) {
        toast_class_show.context = context;
        startTimer();
    }

    /**
     * Cancels the timer and task when set and clears queued callbacks on both handlers, which
     * drops a toast still waiting out its one-second delay.
     */
    public void stopTimer_toastclass2() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (handler2 != null)
            handler2.removeCallbacksAndMessages(null);
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

    }

    public void startTimer() {
        try {
            // Bound to the calling thread's looper, which in onReceive is the main thread.
            handler = new Handler();
            d = new DB_Sqlite(context);
            mToastToShow = Toast.makeText(context, d.get_thekr_toast(), Toast.LENGTH_LONG);
            mToastToShow.setGravity(setting_activity.get_toast_location(context), 0, 0);

            handler2.post(new Runnable() {

                @Override
                public void run() {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            mToastToShow.setGravity(setting_activity.get_toast_location(context), 0, 0);
                            // Re-read after the delay, so turning the setting off within that
                            // second stops the toast.
                            if (All_Varaible.get_thekr_toast_active(context))
                                if (!mToastToShow.getView().isShown()) {
                                    // Each showing fetches a new random phrase, replacing the one
                                    // picked at build time.
                                    mToastToShow.setText(d.get_thekr_toast());
                                    mToastToShow.show();
                                }
                        }
                    }, 1000);

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs startTimer to have set d first.
     */
    String get_toast() {
        return d.get_thekr_toast();
    }

}
