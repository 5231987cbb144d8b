/*
 * Exercises setting_activity, opened after the counter screen as a user would open it. It goes
 * through the theme buttons, the target and add-thekr input dialogs, the switches, the toast
 * position spinner and the reminder time picker. Each test checks what the setting leaves behind:
 * the "sava file" preferences, the alarms for toast_class_show and AlertReceiver, rows in
 * thekr_toast and the text on the settings screen. The theme test also opens a new counter screen
 * to see the saved choice applied.
 */
package com.prinovex.startup;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.prinovex.startup.DataBase.DB_Sqlite;
import com.prinovex.startup.notification.AlertReceiver;
import com.prinovex.startup.thekr_toast_msg.toast_class_show;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    /** Settings as a user reaches them: from the counter screen. */
    private setting_activity settings() {
        counter();
        setting_activity settings = Robolectric.buildActivity(setting_activity.class).setup().get();
        // This runs work that both screens posted while starting, before the test touches
        // anything.
        idle();
        return settings;
    }

    /** Opens the dialog behind a view, types the input and presses "موافق". */
    private static void answer(setting_activity settings, int view, String input) {
        settings.findViewById(view).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(input);
        // The "موافق" action sits on BUTTON_NEGATIVE.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    private int thekrRows(String str) {
        // This goes through DB_Sqlite, so the seeded tables exist, and it counts only rows whose
        // str equals the argument exactly.
        SQLiteDatabase db = new DB_Sqlite(app).getReadableDatabase();
        int rows = (int) DatabaseUtils.queryNumEntries(db, "thekr_toast", "str = ?", new String[]{str});
        db.close();
        return rows;
    }

    @Test
    public void aThemeButtonRestylesTheCounterScreen() {
        setting_activity settings = settings();
        settings.findViewById(R.id.imageButton2).performClick();
        assertEquals(2, prefs().getInt("background_number", 0));

        // freshInstall puts the static background_number back to 4, so the new counter screen can
        // only show theme 2 by reading the saved value.
        freshInstall();
        sebha_2019 counter = counter();
        TextView num = counter.findViewById(R.id.txt_num);
        assertEquals(Color.parseColor("#d14325"), num.getCurrentTextColor());
        assertEquals(R.drawable.b2, shadowOf(num.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bb,
                shadowOf(counter.findViewById(R.id.btn_increase).getBackground()).getCreatedFromResId());
        assertEquals(Color.parseColor("#1a8582"),
                ((ColorDrawable) counter.findViewById(R.id.constrant_layout).getBackground()).getColor());
    }

    @Test
    public void theTargetDialogSavesANumberAndRefusesEmptyOrTooLarge() {
        setting_activity settings = settings();
        answer(settings, R.id.button_target, "");
        assertEquals("لم تدخل الرقم !", ShadowToast.getTextOfLatestToast());
        // 2147483648 is Integer.MAX_VALUE + 1. Like the empty answer, it only gets a toast, and
        // target_num is never written.
        answer(settings, R.id.button_target, "2147483648");
        assertEquals("أقصى قيمة للرقم 2,147,483,647", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("target_num"));

        answer(settings, R.id.button_target, "33");
        assertEquals(33, prefs().getInt("target_num", 0));
        assertEquals("33", text(settings, R.id.textview_target));
    }

    @Test
    public void eachSwitchIsSavedAndTheTimedOnesArmOrCancelTheirAlarms() {
        setting_activity settings = settings();
        // Both alarms exist from the start, and AppTest's reset leaves the toast and notification
        // statics on.
        assertTrue(alarmFor(toast_class_show.class) != null && alarmFor(AlertReceiver.class) != null);

        // One click flips each switch from its first value: vibration off, zero-after-reach on,
        // toasts off and notifications off.
        settings.findViewById(R.id.switch_vibration).performClick();
        settings.findViewById(R.id.switch_set0).performClick();
        settings.findViewById(R.id.switch_thekr).performClick();
        settings.findViewById(R.id.switch_notifaction).performClick();
        idle();
        assertFalse(prefs().getBoolean("vib", true));
        assertTrue(prefs().getBoolean("zero_after_reach_", false));
        assertFalse(prefs().getBoolean("thekr_toast", true));
        assertFalse(prefs().getBoolean("notifi", true));
        assertFalse(AlertReceiver.get_notifi(app));
        // Turning toasts and notifications off cancels their alarms rather than leaving them set.
        assertEquals(null, alarmFor(toast_class_show.class));
        assertEquals(null, alarmFor(AlertReceiver.class));
        assertEquals("تم الغاء الإشعار", text(settings, R.id.textview_notification));

        // A second click turns the two timed settings back on and must arm both alarms again.
        settings.findViewById(R.id.switch_thekr).performClick();
        settings.findViewById(R.id.switch_notifaction).performClick();
        idle();
        assertTrue(prefs().getBoolean("thekr_toast", false));
        assertTrue(AlertReceiver.get_notifi(app));
        assertTrue(alarmFor(toast_class_show.class) != null && alarmFor(AlertReceiver.class) != null);
    }

    @Test
    public void eachToastPositionRowIsSavedAndMapsBack() {
        setting_activity settings = settings();
        Spinner spinner = settings.findViewById(R.id.spinner1);
        // The spinner rows map to gravity as 0 to BOTTOM, 1 to CENTER and 2 to TOP, and
        // toast_loc_to_id maps each gravity back to its row.
        int[] gravity = {Gravity.BOTTOM, Gravity.CENTER, Gravity.TOP};
        for (int row : new int[]{2, 0, 1}) {
            spinner.setSelection(row);
            idle();
            assertEquals(gravity[row], prefs().getInt("toast_location1", -1));
            assertEquals(row, (int) settings.toast_loc_to_id(gravity[row]));
        }
        // The loop ended on row 1, CENTER. Setting the static to TOP, which is row 2, before
        // reopening shows that the spinner's start comes from the saved CENTER.
        setting_activity.toast_location1 = Gravity.TOP;
        Spinner reopened = settings().findViewById(R.id.spinner1);
        assertEquals(1, reopened.getSelectedItemPosition());
    }

    @Test
    public void aPickedTimeIsSavedShownAndArmsTheDailyAlarmTomorrowWhenPast() {
        setting_activity settings = settings();
        settings.findViewById(R.id.button_timepicker).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Midnight has passed by the time the test runs, so the alarm must land on the next 00:00.
        // At 15:20, for example, it is set 8 h 40 min ahead, which is within INTERVAL_DAY.
        picker.updateTime(0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        SharedPreferences time = app.getSharedPreferences("time", 0);
        assertEquals(0, time.getInt("hour", -1));
        assertEquals(0, time.getInt("minute", -1));
        assertEquals(time.getString("time_TExt", ""), text(settings, R.id.textview_notification));
        // Midnight must not be shown in the afternoon form "12:00 م".
        assertNotEquals("12:00 م", text(settings, R.id.textview_notification));

        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarmFor(AlertReceiver.class).triggerAtTime);
        assertEquals(0, alarmFor(AlertReceiver.class).interval);
        Calendar now = Calendar.getInstance();
        assertTrue(at.after(now));
        assertTrue(at.getTimeInMillis() - now.getTimeInMillis() <= AlarmManager.INTERVAL_DAY);
        // Hour plus minute is 0 only when both are 0, that is, at 00:00.
        assertEquals(0, at.get(Calendar.HOUR_OF_DAY) + at.get(Calendar.MINUTE));
    }

    @Test
    public void addingAThekrStoresItAndEmptyTextAddsNothing() {
        setting_activity settings = settings();
        answer(settings, R.id.button_add_thekr, "");
        // An empty thekr gets no toast at all and writes no empty row.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, thekrRows(""));

        answer(settings, R.id.button_add_thekr, "سبحان الله العظيم");
        // A real thekr gets a confirmation that quotes it in braces, and exactly one matching row
        // is stored.
        assertEquals("تمت إضافة { سبحان الله العظيم }.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, thekrRows("سبحان الله العظيم"));
    }
}
