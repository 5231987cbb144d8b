/*
 * Splash activity that fixes the screen orientation from the physical display size and shows its
 * layout. After a short pause on a background thread, it opens the main sebha_2019 screen and
 * closes itself.
 */
package com.prinovex.startup;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

public class Splash_screen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Each side in inches is pixels divided by pixels per inch; e.g. 1080 px at 400 dpi is 2.7
        // in and 1920 px is 4.8 in, a diagonal of about 5.5 in, so portrait.
        float width = displayMetrics.widthPixels / displayMetrics.xdpi;
        float height = displayMetrics.heightPixels / displayMetrics.ydpi;


        double screenInches = Math.sqrt(width * width + height * height);

        // Displays of 7 inches diagonal or more are locked to landscape, smaller ones to portrait.
        if( screenInches >= 7.0){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        
        super.onCreate(savedInstanceState);
        getSupportActionBar();

        setContentView(R.layout.activity_splash_screen);

        Thread thread = new Thread(){
            @Override
            public void run() {

                try {
                    // The 400 ms wait runs off the main thread so the layout can draw; finish()
                    // removes the splash from the back stack.
                    sleep(400);
                    Intent i  = new Intent(getApplicationContext(),sebha_2019.class);
                    startActivity(i);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }; thread.start();
    }
}
