/*
 * Drives the counter screen, sebha_2019, through button clicks, volume and back keys, the two
 * reset buttons, the total's confirm dialog and the drawer. It then checks the shown count and
 * total, the saved preferences, the vibration length and the toasts. Each test builds a new screen
 * after AppTest has put the static settings back to their first values. Settings made through
 * All_Varaible are written before counter() builds the screen.
 */
package com.prinovex.startup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CounterTest extends AppTest {

    private void press(sebha_2019 counter, int times) {
        for (int i = 0; i < times; i++) {
            counter.findViewById(R.id.btn_increase).performClick();
        }
    }

    /**
     * This reads Robolectric's record of the latest vibration length in milliseconds, and the
     * tests take 0 to mean there was no vibration at all.
     */
    private long vibrated() {
        return shadowOf((Vibrator) app.getSystemService(Vibrator.class)).getMilliseconds();
    }

    @Test
    public void buttonAndVolumeKeysCountOneEachWithAShortVibration() {
        sebha_2019 counter = counter();
        // One click and two volume keys count the same way: count and total both reach 3, and each
        // press vibrates for 40 ms.
        press(counter, 1);
        counter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        counter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals("3", text(counter, R.id.txt_num));
        assertEquals("3", text(counter, R.id.txt_sum_num));
        assertEquals(40, vibrated());
    }

    @Test
    public void noVibrationWhenSwitchedOff() {
        All_Varaible.set_vib(false, app);
        press(counter(), 1);
        assertEquals(0, vibrated());
    }

    @Test
    public void reachingTheTargetCountsThePressOnceThenToastsAndVibrates() {
        // With a target of 3 the third press reaches it. The count shows 3, neither reset to 0 nor
        // pushed to 4, one toast carries the reached message, and the vibration grows from 40 to
        // 1700 ms.
        All_Varaible.set_target_num(3, app);
        sebha_2019 counter = counter();
        press(counter, 3);
        assertEquals("3", text(counter, R.id.txt_num));
        assertEquals("3", text(counter, R.id.txt_sum_num));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("لقد وصلت للعدد الذي حددته"));
        assertEquals(1700, vibrated());
        // Moving the clock on 3 seconds lets a second, delayed toast appear.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void zeroAfterReachSavesACountOfZero() {
        All_Varaible.set_target_num(3, app);
        All_Varaible.set_zero_after_reach(true, app);
        sebha_2019 counter = counter();
        press(counter, 3);
        assertEquals("0", text(counter, R.id.txt_num));
        assertEquals("3", text(counter, R.id.txt_sum_num));
        // The default of -1 tells a missing key apart from a saved 0.
        assertEquals(0, prefs().getInt("num", -1));
    }

    @Test
    public void resetCountKeepsTheTotal() {
        sebha_2019 counter = counter();
        press(counter, 2);
        counter.findViewById(R.id.btn_zero_num).performClick();
        assertEquals("0", text(counter, R.id.txt_num));
        assertEquals("2", text(counter, R.id.txt_sum_num));
    }

    @Test
    public void resetTotalAsksFirstAndOnlyYesResets() {
        sebha_2019 counter = counter();
        press(counter, 2);
        counter.findViewById(R.id.btn_zero_sum_num).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button carries "لا" and leaves the total at 2.
        assertEquals("لا", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This runs what the click posted to the main looper before the total is read.
        idle();
        assertEquals("2", text(counter, R.id.txt_sum_num));

        counter.findViewById(R.id.btn_zero_sum_num).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button carries "نعم"; it zeroes the total but not the count, which stays at
        // 2.
        assertEquals("نعم", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("0", text(counter, R.id.txt_sum_num));
        assertEquals("2", text(counter, R.id.txt_num));
    }

    @Test
    public void countsComeBackAfterLeavingTheScreen() {
        ActivityController<sebha_2019> controller = Robolectric.buildActivity(sebha_2019.class).setup();
        press(controller.get(), 2);
        controller.get().findViewById(R.id.btn_zero_num).performClick();
        press(controller.get(), 1);
        // Worked case: 2 presses, a reset and 1 press give count 1 and total 3. Once the screen is
        // destroyed and freshInstall clears the static fields, a new screen can only show these
        // values from saved state.
        controller.pause().stop().destroy();
        freshInstall();
        sebha_2019 again = counter();
        assertEquals("1", text(again, R.id.txt_num));
        assertEquals("3", text(again, R.id.txt_sum_num));
    }

    @Test
    public void theToolbarToggleOpensTheDrawerAndBackClosesItThenLeaves() {
        sebha_2019 counter = counter();
        DrawerLayout drawer = counter.findViewById(R.id.drawer_layout1);
        Toolbar toolbar = counter.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, and the drawer toggle's button is
        // among them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back closes the open drawer and leaves the screen running; only the second
        // back finishes it.
        back(counter);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(counter.isFinishing());
        back(counter);
        assertTrue(counter.isFinishing());
    }

    /** The renderer's part: lets the drawer's animation run to its end. */
    private static void settle(DrawerLayout drawer) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        // This runs callbacks posted while the drawer settled, before its open state is read.
        idle();
    }

    private static void back(sebha_2019 counter) {
        // Both halves are sent because the framework acts on back at key up, after a tracked key
        // down.
        counter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        counter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
