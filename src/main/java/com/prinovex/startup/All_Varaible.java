/*
 * Stores the app's user settings in the private SharedPreferences file "sava file" and keeps each
 * one mirrored in a static field of sebha_2019, so other code can read the field without a
 * Context. Each setter queues the value with apply(), which writes to disk in the background, and
 * copies it into the matching field. Each getter reads the stored value and falls back to that
 * field when the key was never written. The theme setter also reapplies the background at once.
 */
package com.prinovex.startup;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class All_Varaible {


    /**
     * Updates the in-memory field before saving, so sebha_2019 sees the new position at once even
     * while apply() is still writing.
     */
    public static void set_toast_location(Integer id , Context context){
        sebha_2019.toast_location = id ;
        SharedPreferences sp = context.getSharedPreferences("sava file", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("toast_location", id);
        editor.apply();
    }

    /**
     * Returns the saved position, or the current sebha_2019.toast_location when nothing has been
     * saved yet, e.g. on first launch.
     */
    public static Integer get_toast_location(Context context){
        SharedPreferences sp = context.getSharedPreferences("sava file", Activity.MODE_PRIVATE);
        return sp.getInt("toast_location", sebha_2019.toast_location );
    }

    public static  void set_target_num (int target_number , Context context){

        SharedPreferences sp = context.getSharedPreferences("sava file", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("target_num", target_number);
        editor.apply();

        sebha_2019.target_num =  target_number;
    }

    /**
     * Unlike the other getters, this one ignores sebha_2019.target_num and falls back to a fixed
     * 1000 when the key is absent.
     */
    public static int get_target_num(Context context){
        SharedPreferences sp = context.getSharedPreferences("sava file", Activity.MODE_PRIVATE);
        return sp.getInt("target_num",1000);

    }

    /**
     * Reads the key "thekr_toast"; any code that writes this flag must use the same key, or this
     * getter keeps returning the static default.
     */
    public static boolean  get_thekr_toast_active(Context context){

        SharedPreferences sp = context.getSharedPreferences("sava file", Activity.MODE_PRIVATE);
        return sp.getBoolean("thekr_toast", sebha_2019.thekr_toast_active);
    }

    public static void set_zero_after_reach (boolean x , Context context){
        SharedPreferences sp = context.getSharedPreferences("sava file", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The key ends in an underscore; get_zero_after_reach must use exactly the same string to
        // see this value.
        editor.putBoolean("zero_after_reach_",x);
        editor.apply();
        sebha_2019.zero_after_reach = x ;
    }

    public static boolean get_zero_after_reach (Context context){
        SharedPreferences sp = context.getSharedPreferences("sava file", Activity.MODE_PRIVATE);
        return sp.getBoolean("zero_after_reach_",sebha_2019.zero_after_reach);

    }

    public static void set_vib (boolean vibration , Context context){

        SharedPreferences sp = context.getSharedPreferences("sava file", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("vib", vibration);
        editor.apply();
        sebha_2019.vibration = vibration ;

    }

    public static boolean get_vib (Context context){
        SharedPreferences sp = context.getSharedPreferences("sava file", Activity.MODE_PRIVATE);
        return sp.getBoolean("vib",sebha_2019.vibration );

    }

    public static boolean get_notifi(Context context){
        SharedPreferences sp = context.getSharedPreferences("sava file", Activity.MODE_PRIVATE);
        return sp.getBoolean("notifi", sebha_2019.notifi_active);
    }

    public static void set_notifi (boolean x , Context context){

        SharedPreferences sp = context.getSharedPreferences("sava file", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("notifi",x);
        editor.apply();
        sebha_2019.notifi_active=x ;

    }

    /**
     * Picks a drawable pair and a color pair from sebha_2019.background_number and hands them to
     * sebha_2019.set_background2; numbers outside 1 to 4 match no branch and leave the background
     * as it is.
     */
    public static void set_background (){
        if (sebha_2019.background_number==1){
            sebha_2019.set_background2(R.drawable.b1,R.drawable.back55, Color.rgb(243, 203, 140), Color.parseColor("#4E0D39") );

        }else if (sebha_2019.background_number==2){
            sebha_2019.set_background2(R.drawable.b2,R.drawable.bb, Color.parseColor("#d14325"), Color.parseColor("#1a8582") );

        }else if (sebha_2019.background_number==3){
            sebha_2019.set_background2(R.drawable.meka22,R.drawable.meka, Color.BLACK, Color.WHITE );

        }else if (sebha_2019.background_number==4){
            sebha_2019.set_background2(R.drawable.yallow,R.drawable.yallow2, Color.parseColor("#F3CB8C"), Color.parseColor("#11131d") );

        }
    }

    /**
     * Saves the theme number and updates the static field, then calls set_background, which reads
     * that field, so the assignment must come before the call.
     */
    public static void set_them_background(Integer th  , Context context){
        SharedPreferences sp = context.getSharedPreferences("sava file", Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("background_number", th);
        editor.apply();

        sebha_2019.background_number = th ;
        set_background();

    }






}
