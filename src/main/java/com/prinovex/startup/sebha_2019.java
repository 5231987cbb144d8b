/*
 * An Android counter activity: each tap on the count button or a volume key adds one to the
 * current count and to a running total, shows both, and the two are saved to the "sava file"
 * preferences when the activity pauses. Reaching target_num shows two toasts, gives a long
 * vibration and, if set, resets the count. Settings come from All_Varaible in initlize_value,
 * which also fills the static views and layout that the static set_background2 restyles from
 * elsewhere, so onCreate must have run first. show_toastmsg and set_thekr_toast_active start or
 * stop the reminder toasts through call_toast, toast_class_show and one shared static executor.
 */
package com.prinovex.startup;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinovex.startup.thekr_toast_msg.call_toast;
import com.prinovex.startup.thekr_toast_msg.toast_class_show;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class sebha_2019 extends add_menu{

    //#########  variable ######
    public static int num;
    /**
     * The running total, stored under "sum_num". It grows with every increment and is cleared only
     * through the dialog in but_zero_sum_num.
     */
    static int  sum_num;
    static Button btn;
    static TextView txt_num;
    public  static  boolean zero_after_reach;
    InterstitialAd mInterstitialAd;
    AlarmManager alarmManager;
    PendingIntent pi;
    Timer t;
    TimerTask task;
    static    Intent ii;
    static TextView txt_sum_num;
  public static   Integer toast_location = Gravity.BOTTOM ;
    static boolean thekr_toast_active = true ;
    /**
     * Compared for equality in fun_increase, so the target fires only when num lands on it
     * exactly. Counting past it does not fire again until num is reset.
     */
    public static int target_num;
    public static boolean vibration = true;
    public static boolean notifi_active = true;

    /**
     * The fallback value for get_them_background when no "background_number" has been saved yet.
     */
    public  static int background_number = 4;
    public  static  ConstraintLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

     // ############# specified the size scereen in inch size ######

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen size in inches from pixels divided by dpi. For example, 1080x1920 at 440 dpi
        // gives 2.45 and 4.36 inches, a diagonal of about 5.0, so portrait is chosen.
        float bheight_in=dm.heightPixels/dm.ydpi;
        float bwidth_in= dm.widthPixels/dm.xdpi;
        double bscreenInches = Math.sqrt(bwidth_in *bwidth_in  + bheight_in*bheight_in     );
        if (bscreenInches<7){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }


        // The orientation is requested before super.onCreate and setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sebha_2019);

        add_menu_();
         // Must run before the checks below: it reads thekr_toast_active and the other settings,
         // and it assigns the static views used by set_background2.
         initlize_value();
        //########## loading ads
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd =new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);

        sendBroadcast(new Intent());
        All_Varaible.set_background();

       if (thekr_toast_active){
           //  ###############  call function show toast (اذكار) On spicify duration?
           show_toastmsg(sebha_2019.this);

       }

    }

    public   void initlize_value(){





        alarmManager =  (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // The static intent that show_toastmsg hands to call_toast.onReceive.
        ii =  new Intent(sebha_2019.this,call_toast.class);

        // When no "num" key exists, get_num falls back to the current static num, which is 0 on a
        // fresh process.
        num = get_num();

        btn = findViewById(R.id.btn_increase);
        txt_num = findViewById(R.id.txt_num); txt_num.setText(num+"");

        sum_num = get_sum_num();
        txt_sum_num = findViewById(R.id.txt_sum_num); txt_sum_num.setText(sum_num+"");

        Typeface myFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "20903_JOKERMAN.ttf");
        txt_num.setTypeface(myFont);

        // set liquidcrystal font.tff to txt_sum_num
         myFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "liquidcrystal.ttf");
        txt_sum_num.setTypeface(myFont);

        zero_after_reach= All_Varaible.get_zero_after_reach(this);
        target_num =  All_Varaible.get_target_num(this);
        vibration = All_Varaible.get_vib(this);
        notifi_active = All_Varaible.get_notifi(this);
        thekr_toast_active =All_Varaible.get_thekr_toast_active(sebha_2019.this);

        toast_location = All_Varaible.get_toast_location(this);

        // ############### fetch from SharedPreferences old value and set to variable
        background_number = get_them_background(this);
        layout = findViewById(R.id.constrant_layout);
    }


    public void set_thekr_toast_active(boolean is_checked,Context context ) {

        // Every getter and setter in this class uses the same "sava file" store, so the keys must
        // stay distinct.
        SharedPreferences get_or_gave = context.getSharedPreferences("sava file"    ,Context.MODE_PRIVATE    );
        SharedPreferences.Editor gave = get_or_gave.edit();

        gave.putBoolean("thekr_toast",is_checked );

        gave.apply();
        // ####### set varibale
        thekr_toast_active = is_checked;

        // The stop calls below go to newly created instances of these classes.
        call_toast call_toast = new call_toast();
        toast_class_show toast_class_show = new toast_class_show();

        // #### stopped toast_message
        if (!thekr_toast_active){
            call_toast.stopTimer_toastclass1();
            toast_class_show.stopTimer_toastclass2();
            scheduledExecutorService.shutdownNow();

        }
        // start toast_msg
        else if (thekr_toast_active){
            show_toastmsg(context);

        }

    }


    public void reach_to_target (){
        // With zero_after_reach, the count resets to 0 and is saved at once. Otherwise it stays
        // at the target, which fun_increase has already counted.
        if (zero_after_reach==true)
            set_num(0);
        // The Handler is bound to the main thread. The second toast is posted 3000 ms later so it
        // follows the first LENGTH_LONG toast.
        final Handler handler = new Handler();
        final Toast t =Toast.makeText(this, "بوركت و تقبل الله منك  \uD83C\uDF3A ,  استمر  \uD83D\uDE09 \uD83D\uDC4D ", Toast.LENGTH_LONG);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                t.show();
            }
        }, 3000);
        Toast.makeText(this, "لقد وصلت للعدد الذي حددته  \uD83D\uDCFF"+target_num +"\uD83D\uDCFF", Toast.LENGTH_LONG).show();

        // This 1700 ms vibration is not gated by the vibration setting, unlike the short tap buzz.
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(1700, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(1700);
        }
    }


    public int get_num (){

        SharedPreferences get_or_gave = getSharedPreferences("sava file"    ,Context.MODE_PRIVATE    );
        return get_or_gave.getInt("num",num);}

    /**
     * Saves with apply, which writes asynchronously, then updates the static count and its view
     * together.
     */
    public void set_num (int number ){

        SharedPreferences get_or_gave = getSharedPreferences("sava file"    ,Context.MODE_PRIVATE    );
        SharedPreferences.Editor gave = get_or_gave.edit();

        gave.putInt("num",number  );
        gave.apply();
        num= number;
        txt_num.setText(num+"");
    }


    public int get_sum_num (){

        SharedPreferences get_or_gave = getSharedPreferences("sava file"    ,Context.MODE_PRIVATE    );
        return get_or_gave.getInt("sum_num",sum_num);}

    /**
     * Same pattern as set_num, for the total under "sum_num".
     */
    public void set_sum_num (int number ){

        SharedPreferences get_or_gave = getSharedPreferences("sava file"    ,Context.MODE_PRIVATE    );
        SharedPreferences.Editor gave = get_or_gave.edit();

        gave.putInt("sum_num",number  );
        gave.apply();
        sum_num= number;
        txt_sum_num.setText(sum_num+"");
    }




    /**
     * Clears the count only in memory and on screen; the zero reaches preferences at the next
     * onPause. The ad is shown only if isLoaded reports true at this moment.
     */
    public void fun_zero_num (View view) {
        num = 0;
        txt_num.setText(num+"");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }




    public void fun_increase(View view) {

        // Worked case with target 33: num goes from 32 to 33, the short buzz is skipped and
        // reach_to_target runs. With zero_after_reach set, num becomes 0 and is saved.
        num ++;
        txt_num.setText(num+"");
        sum_num ++;
        txt_sum_num.setText(sum_num+"");

        // ########## vibration
        if (vibration==true&&num!=target_num) {
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(40);
            }
        }

        if (num==target_num){
            txt_num.setText(num+"");
            reach_to_target();
        }

    }

    @Override
    protected void onPause() {

        super.onPause();
        // The only place the current count and the total are written during normal counting; each
        // increment changes memory only.
        set_num(num);
        set_sum_num(sum_num);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

      @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // A null view is passed; fun_increase never reads its view argument.
            fun_increase(null);
            return true;
        }
        // Only the volume keys count; every other key, Back among them, gets the normal handling.
        return super.onKeyDown(keyCode, event);
    }

    public void but_zero_sum_num(View view) {
        // show() does not block, so the ad code below runs at once, before the user picks a
        // button.
        new AlertDialog.Builder(sebha_2019.this)
                .setMessage("\"هل تود تصفير العدد الكلي  ؟ ")
                .setTitle("تصفير العدد الكلي ")
                .setPositiveButton("لا", new DialogInterface.OnClickListener()
                {
                    // This button's listener has an empty body, so choosing it leaves the total
                    // unchanged.
                    public void onClick(DialogInterface dialog, int which)
                    {}

                }).setNegativeButton("نعم", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // Clears the total only in memory and on screen; onPause later saves it through
                // set_sum_num.
                sum_num = 0;
                txt_sum_num.setText(sum_num+"");
            }

        })
                .show();
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }

    //  ###############  call function show toast (اذكار) On spicify duration
    static   ScheduledExecutorService scheduledExecutorService ;

    public  void show_toastmsg(Context context) {
        // Calls call_toast.onReceive directly with the static intent ii, on the caller's thread,
        // before the executor is created.
        new call_toast().onReceive(context,ii);
        // Each call makes a new executor in the shared static reference, so the previous one is
        // shut down first; the latest one is reached by shutdownNow in set_thekr_toast_active.
        if (scheduledExecutorService != null)
            scheduledExecutorService.shutdownNow();
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {

            @Override
            public void run() {
                runOnUiThread( new Runnable()  {
                    @Override
                    public void run() {
                    }
                });

            }
        }, 1000,1000*60,  TimeUnit.SECONDS);

    }

    /**
     * Static so other classes can restyle the screen without holding this activity. It needs
     * initlize_value to have assigned txt_num, txt_sum_num, btn and layout.
     */
    public static void set_background2(int background,  int button_background, int text_color,int layout_color){


        txt_num.setBackgroundResource(background);
        txt_sum_num.setBackgroundResource(background);
        btn.setBackgroundResource (button_background);

        txt_num.setTextColor          (text_color);
        txt_sum_num.setTextColor     (text_color);
        layout.setBackgroundColor(layout_color);

    }

    public static Integer get_them_background(Context context){

        SharedPreferences get_or_gave = context.getSharedPreferences("sava file"    ,Context.MODE_PRIVATE    );
        // Falls back to the current static background_number, which starts at 4, when the key is
        // absent.
        return get_or_gave.getInt("background_number",background_number);}


}
