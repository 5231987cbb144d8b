/*
 * Shows one of three stored texts chosen by the "str" extra, under a banner ad. Each known value
 * sets a title and loads the matching HTML row from DB_Sqlite by number into the text view.
 */
package com.prinovex.startup;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prinovex.startup.DataBase.DB_Sqlite;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class astighfar_essay extends AppCompatActivity {
TextView tv ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_astighfar_essay);

        AdView mAdView = findViewById(R.id.adView_activity_astighfar);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        DB_Sqlite sqlite=new DB_Sqlite(this);
tv=findViewById(R.id.txt_astighfar_esaay);
String form_intent ;
        form_intent = getIntent().getStringExtra("str");

       // "nav_fadel", "nav_seg" and "nav_aqwal_salaf" load rows 1, 2 and 3; any other value
       // matches no block and leaves the layout's own title and text.
       if (form_intent.equals("nav_fadel")){
            setTitle("فضل الإستغفار");
            // Android 7.0 (API 24) and later use the two-argument fromHtml with compact mode;
            // older versions have only the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv.setText(Html.fromHtml(sqlite.get_astighfar_essay(1),Html.FROM_HTML_MODE_COMPACT));
            } else {
                tv.setText(Html.fromHtml(sqlite.get_astighfar_essay(1)));
            }




        }

        if (form_intent.equals("nav_seg")){
            setTitle("صيغ الإستغفار");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv.setText(Html.fromHtml(sqlite.get_astighfar_essay(2),Html.FROM_HTML_MODE_COMPACT));
            } else {
                tv.setText(Html.fromHtml(sqlite.get_astighfar_essay(2)));
            }


        }


        if (form_intent.equals("nav_aqwal_salaf")){
            setTitle("أقوال السلف في الإستغفار");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv.setText(Html.fromHtml(sqlite.get_astighfar_essay(3),Html.FROM_HTML_MODE_COMPACT));
            } else {
                tv.setText(Html.fromHtml(sqlite.get_astighfar_essay(3)));
            }

        }

    }
}
