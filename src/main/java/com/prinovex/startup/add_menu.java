/*
 * Base activity that wires a toolbar and a navigation drawer, and routes drawer and action bar
 * choices to other screens. An activity extending it first sets a layout containing toolbar,
 * drawer_layout1 and nav_view, then calls add_menu_. After that, onNavigationItemSelected receives
 * drawer taps, onOptionsItemSelected receives toolbar menu taps, and onBackPressed closes an open
 * drawer before leaving. Content screens receive a "str" extra that names which section to show.
 */
package com.prinovex.startup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class add_menu extends AppCompatActivity implements  NavigationView.OnNavigationItemSelectedListener {
    /**
     * Looks up views in the current content view, so it only works after setContentView. The
     * toggle puts the drawer button on the toolbar, and syncState matches its icon to whether the
     * drawer is open or closed.
     */
    public void add_menu_(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout1);


        NavigationView navigationView = findViewById(R.id.nav_view);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it fall through to
        // the normal back behaviour.
        DrawerLayout drawer = findViewById(R.id.drawer_layout1);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.side_menu, menu);
        // Returning true makes the inflated side_menu items appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        Intent i = new Intent(add_menu.this, setting_activity.class);
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            startActivity(i);
            return true;
        }

        // Ids other than action_settings, such as the toolbar's home button, are left to the
        // default handling.
        return super.onOptionsItemSelected(item);
    }



@SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
// Three prepared intents: i1 for the essay screen, i2 for the athkar lists, i3 for the donation
// screen; the branches below add the "str" extra the target reads to pick its content.
Intent i1 = new Intent(add_menu.this,astighfar_essay.class);
Intent i2 = new Intent(add_menu.this,athkar.class);
Intent i3 = new Intent(add_menu.this,Support_money.class);

        if (id == R.id.nav_money) {
// send string to athkar
            i2.putExtra("str","nav_money ");
            startActivity(i3);

        } else if  (id == R.id.nav_home) {

        } else if (id == R.id.nav_fadel) {
            i1.putExtra("str","nav_fadel");
            startActivity(i1);

        } else if (id == R.id.nav_seg) {
            i1.putExtra("str","nav_seg");
            startActivity(i1);

        } else if (id == R.id.nav_aqwal_salaf) {
            i1.putExtra("str","nav_aqwal_salaf");
            startActivity(i1);

        } else if (id == R.id.nav_sabah) {
            i2.putExtra("str","nav_sabah");
            startActivity(i2);


        } else if (id == R.id.nav_masaa) {
            i2.putExtra("str","nav_masaa");
            startActivity(i2);

        } else if (id == R.id.nav_after_sallah) {
            i2.putExtra("str","nav_sallah");
            startActivity(i2);

        } else if (id == R.id.nav_konoz_thekr) {
            i2.putExtra("str","nav_konoz_thekr");
            startActivity(i2);

        }


         else if (id == R.id.nav_seeting) {
            Intent   i =new Intent(add_menu.this,setting_activity.class);
            startActivity(i);
        } else if (id == R.id.nav_share) {

            // The share text is this fixed message followed by the store link built from the app's
            // package name.
            String msg = " حمل هذا التطبيق  مسبحة الاستغفار الذكية 😍😘  لكي تملأ حياتك سعادة ورضا ❣ ️فقد قال سبحانه وتعالى ( فَقُلْتُ اسْتَغْفِرُوا رَبَّكُمْ إِنَّهُ كَانَ غَفَّارًا . يُرْسِلِ السَّمَاءَ عَلَيْكُمْ مِدْرَارًا . وَيُمْدِدْكُمْ بِأَمْوَالٍ وَبَنِينَ وَيَجْعَلْ لَكُمْ جَنَّاتٍ وَيَجْعَلْ لَكُمْ أَنْهَارًا )\n رابط التنزيل  \n\n";

            String my_link= "http://play.google.com/store/apps/details?id="+this.getPackageName();
            String body=msg+my_link ;



            Intent share1  = new Intent(Intent.ACTION_SEND);
            share1.setType("text/plain");

            String shareSub = "تطبيق مسبحةالاستغفارالذكية";
            share1.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            share1.putExtra(Intent.EXTRA_TEXT, body);
            // createChooser makes the user pick the sharing app each time instead of using a saved
            // default.
            startActivity(Intent.createChooser(share1, "Share using"));


        } else if (id == R.id.nav_exit) {
            Toast.makeText(this, "لا تنس ذكر الله في جميع أوقاتك .. 💚 🖐" ,Toast.LENGTH_LONG).show();

            // finish closes only this activity, not other screens still on the back stack.
            finish();

        }else if (id == R.id.nav_evualate) {
           // Opens the main screen first, then the store page on top of it.
           Intent i = new Intent(add_menu.this,sebha_2019.class);

            startActivity(i);
            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task in recents.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }

        }



 // Runs after every item, including nav_home, whose branch does nothing, so choosing home just
 // closes the drawer.
 DrawerLayout drawer = findViewById(R.id.drawer_layout1);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
