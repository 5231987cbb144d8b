/*
 * Opens the app's screens the way a user reaches them, from the launcher or from the counter
 * screen's drawer and options menu. It checks both the intents that get started and what the
 * opened screens show. pick returns the intent that a drawer tap started, and AppTest.open builds
 * the screen that intent names, so several tests chain the two to follow a tap into its screen.
 * The essay and athkar checks rest on the rows insert_Data_toDB seeds.
 */
package com.prinovex.startup;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTest {

    /** Picks a drawer item on the counter screen and returns the screen it asked for. */
    private Intent pick(sebha_2019 counter, int item) {
        NavigationView nav = counter.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        // getNextStartedActivity takes the next started intent off Robolectric's queue and returns
        // null when none is left, so a tap that starts nothing gives null.
        return shadowOf(counter).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTheSplashThenTheCounter() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        assertEquals(Splash_screen.class.getName(), launch.getComponent().getClassName());
        // The splash content is a plain TextView, the first child of android.R.id.content, showing
        // app_name.
        TextView shown = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.app_name), shown.getText().toString());
        // The test waits in real time rather than by advancing the paused looper; by then the
        // counter is expected to have been started and the splash to be finishing.
        Thread.sleep(1000);
        assertEquals(sebha_2019.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void drawerItemsAndTheOptionsMenuOpenTheirScreens() {
        sebha_2019 counter = counter();
        // Three arrays are matched by index: the drawer item, the screen it opens and its "str"
        // extra. The money and settings screens get no extra.
        int[] items = {R.id.nav_money, R.id.nav_seeting, R.id.nav_fadel, R.id.nav_sabah, R.id.nav_after_sallah};
        Class<?>[] screens = {Support_money.class, setting_activity.class, astighfar_essay.class, athkar.class, athkar.class};
        String[] extras = {null, null, "nav_fadel", "nav_sabah", "nav_sallah"};
        for (int i = 0; i < items.length; i++) {
            Intent next = pick(counter, items[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(extras[i], next.getStringExtra("str"));
        }
        // The home item starts nothing, so the queue gives null.
        assertNull(pick(counter, R.id.nav_home));

        shadowOf(counter).clickMenuItem(R.id.action_settings);
        assertEquals(setting_activity.class.getName(),
                shadowOf(counter).getNextStartedActivity().getComponent().getClassName());

        Intent share = pick(counter, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the SEND intent, whose text ends with this package's store path.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.prinovex.startup"));

        pick(counter, R.id.nav_exit);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("لا تنس ذكر الله"));
        assertTrue(counter.isFinishing());
    }

    @Test
    public void rateOpensTheStoreOrElseItsWebPage() {
        sebha_2019 counter = counter();
        // Robolectric starts any intent by default, so the market link goes through, and a second
        // started intent, for sebha_2019, is expected after it.
        assertEquals("market://details?id=com.prinovex.startup", pick(counter, R.id.nav_evualate).getData().toString());
        assertEquals(sebha_2019.class.getName(),
                shadowOf(counter).getNextStartedActivity().getComponent().getClassName());

        // No store on this device: only a browser takes the link.
        shadowOf(app).checkActivities(true);
        // A resolver is registered only for the http page. With checkActivities on, nothing takes
        // the market intent, and the web intent is what comes back.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.prinovex.startup"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), pick(counter, R.id.nav_evualate).getData());
    }

    @Test
    public void essaysComeFromTheDatabaseUnderTheirTitles() throws Exception {
        sebha_2019 counter = counter();
        int[] items = {R.id.nav_fadel, R.id.nav_seg, R.id.nav_aqwal_salaf};
        String[] titles = {"فضل الإستغفار", "صيغ الإستغفار", "أقوال السلف في الإستغفار"};
        for (int i = 0; i < items.length; i++) {
            Activity essay = open(pick(counter, items[i]));
            assertEquals(titles[i], essay.getTitle().toString());
            // The seeded essay starts with its title inside an h3. A shown text that starts with
            // the title and a newline means the HTML is shown as text, not as raw tags.
            assertTrue(text(essay, R.id.txt_astighfar_esaay).startsWith(titles[i] + "\n"));
        }
    }

    @Test
    public void anUnknownEssayLeavesTitleAndTextUnset() {
        // The screen is built directly with an extra that no branch knows, so nothing replaces the
        // app_name title or the empty text.
        Activity essay = Robolectric.buildActivity(astighfar_essay.class,
                new Intent(app, astighfar_essay.class).putExtra("str", "nav_other")).setup().get();
        assertEquals(app.getString(R.string.app_name), essay.getTitle().toString());
        assertEquals("", text(essay, R.id.txt_astighfar_esaay));
    }

    @Test
    public void eachAthkarListShowsItsOwnRows() throws Exception {
        sebha_2019 counter = counter();
        int[] items = {R.id.nav_sabah, R.id.nav_masaa, R.id.nav_after_sallah, R.id.nav_konoz_thekr};
        String[] titles = {"أذكار الصباح", "أذكار المساء", "أذكار بعد الصلاة", "كنوز الذكر"};
        // These are the first seeded thekr of each athkar table, and each table holds 3 rows.
        String[] first = {"أصبحنا", "أمسينا", "أستغفر الله", "لا حول ولا قوة إلا بالله"};
        for (int i = 0; i < items.length; i++) {
            Activity list = open(pick(counter, items[i]));
            assertEquals(titles[i], list.getTitle().toString());
            ListView rows = list.findViewById(R.id.list_athkar);
            assertEquals(3, rows.getAdapter().getCount());
            assertTrue(rows.getAdapter().getItem(0).toString().startsWith(first[i]));
        }
    }

    @Test
    public void supportOpensTheDonateLink() throws Exception {
        Activity support = open(pick(counter(), R.id.nav_money));
        support.findViewById(R.id.btn_sadaq).performClick();
        Intent donate = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, donate.getAction());
        // The donate button opens a web link with ACTION_VIEW.
        assertTrue(donate.getData().toString().startsWith("https://www.paypal.com/donate/"));
    }
}
