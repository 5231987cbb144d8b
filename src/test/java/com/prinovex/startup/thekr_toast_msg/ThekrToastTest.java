/*
 * Robolectric tests for the repeating thekr toast. Each test opens the counter screen, then fire()
 * finds the alarm that screen scheduled for toast_class_show, sends its pending intent and idles
 * the main looper until the toast is due. fire() must therefore run after counter(), since the
 * alarm exists only from then on.
 */
package com.prinovex.startup.thekr_toast_msg;

import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.prinovex.startup.AppTest;
import com.prinovex.startup.setting_activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ThekrToastTest extends AppTest {

    /** Fires the repeating alarm that the counter screen set, and lets its toast come due. */
    private void fire() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(toast_class_show.class);
        // The alarm must repeat every minute: 60 * 1000 ms.
        assertEquals(60 * 1000, alarm.interval);
        alarm.operation.send();
        idle();
        // The platform's part: on a device the toast has a view.
        toast_class_show.mToastToShow.setView(new TextView(app));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void theRepeatingAlarmShowsAThekrAtTheChosenPosition() throws Exception {
        setting_activity.set_toast_location(Gravity.CENTER, app);
        counter();
        fire();
        Toast shown = ShadowToast.getLatestToast();
        // Any of these five texts passes, because the test does not pin down which one is shown.
        assertTrue(Arrays.asList("سبحان الله", "الحمد لله", "لا إله إلا الله", "الله أكبر",
                "أستغفر الله وأتوب إليه").contains(ShadowToast.getTextOfLatestToast()));
        assertEquals(Gravity.CENTER, shown.getGravity());
    }

    @Test
    public void noThekrToastOnceSwitchedOff() throws Exception {
        counter();
        // The switch is turned off after the alarm is already scheduled, so the setting must be
        // checked when the alarm fires.
        prefs().edit().putBoolean("thekr_toast", false).commit();
        fire();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
