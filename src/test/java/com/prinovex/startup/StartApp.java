package com.prinovex.startup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as the host: it launches the launcher activity as Android
 * would, lets the splash's 400 ms pass, starts the screen that the splash asked for and prints
 * what shows. Not part of the test run; the README gives its command.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = show(launch);
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        show(next);
    }

    private Activity show(Intent intent) throws Exception {
        Activity activity = open(intent);
        System.out.println("screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println("  " + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
