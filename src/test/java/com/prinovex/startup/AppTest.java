package com.prinovex.startup;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as a new user would have it: the screens keep their settings in
 * static fields too, so each test starts them from their first values.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void freshInstall() {
        app = RuntimeEnvironment.getApplication();
        sebha_2019.num = 0;
        sebha_2019.sum_num = 0;
        sebha_2019.zero_after_reach = false;
        sebha_2019.vibration = true;
        sebha_2019.notifi_active = true;
        sebha_2019.thekr_toast_active = true;
        sebha_2019.background_number = 4;
        setting_activity.toast_location1 = Gravity.TOP;
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences("sava file", Activity.MODE_PRIVATE);
    }

    protected sebha_2019 counter() {
        return Robolectric.buildActivity(sebha_2019.class).setup().get();
    }

    /** Starts the screen that an intent names, as Android would. */
    protected Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The alarm set for a receiver, or null. */
    protected ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
