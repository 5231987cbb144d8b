/*
 * Donation screen that locks orientation with the same 7-inch diagonal rule as the splash and
 * loads a banner ad into its AdView. Its go method is a click handler that opens a donation web
 * page.
 */
package com.prinovex.startup;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Support_money extends AppCompatActivity {
    Button btn ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_money);

        btn = findViewById(R.id.btn_sadaq);




        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Dividing pixels by dpi gives each side in inches; a diagonal of 7 or more selects
        // landscape.
        float width = displayMetrics.widthPixels / displayMetrics.xdpi;
        float height = displayMetrics.heightPixels / displayMetrics.ydpi;


        double screenInches = Math.sqrt(width * width + height * height);

        if( screenInches >= 7.0){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        AdView mAdView  =findViewById(R.id.adView_activity_denation);
        AdRequest adRequest =
                new AdRequest.Builder().build() ;
        // Builds a default request with no targeting options before loading the banner.
        mAdView.loadAd(adRequest);

    }

    /**
     * Public, void and taking a View, which is the signature a layout onClick attribute needs;
     * ACTION_VIEW hands the URL to whatever app handles web links.
     */
    public void go (View view){
        Uri uri = Uri.parse("https://www.paypal.com/donate/?cmd=_s-xclick&hosted_button_id=YOUR_BUTTON_ID&source=url");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);

    }

}
