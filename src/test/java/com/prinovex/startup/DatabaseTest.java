/*
 * Runs DB_Sqlite's calls against the rows insert_Data_toDB seeds, and checks that the seed is
 * written only once.
 */
package com.prinovex.startup;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.prinovex.startup.DataBase.DB_Sqlite;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DatabaseTest extends AppTest {

    @Test
    public void eachCallWorksOnTheSeededDatabase() {
        DB_Sqlite db = new DB_Sqlite(app);
        assertTrue(db.get_astighfar_essay(2).startsWith("<h3>صيغ الإستغفار</h3>"));
        // Only ids 1 to 3 are seeded, so id 4 gives an empty string.
        assertEquals("", db.get_astighfar_essay(4));
        ArrayList athkar = db.get_athkar();
        assertEquals(3, athkar.size());
        // This is the third athkar_sabah row, laid out as the thekr, " - ", the count and a
        // trailing "  :  ".
        assertEquals("سبحان الله وبحمده - مائة مرة  :  ", athkar.get(2));
        assertFalse(db.get_thekr_toast().isEmpty());
        assertTrue(db.add_thekr_toast("ذكر جديد"));

        assertTrue(db.updateData("1", "اسم", "mail@example.com"));
        SQLiteDatabase read = db.getReadableDatabase();
        Cursor row = read.rawQuery("SELECT name, email FROM mytable WHERE id = ?", new String[]{"1"});
        row.moveToFirst();
        assertEquals("اسم", row.getString(0));
        assertEquals("mail@example.com", row.getString(1));
        row.close();
        read.close();
        // Delete returns the number of rows removed: 1 for the seeded row, then 0 once it is gone.
        assertEquals(1, (int) db.Delete("1"));
        assertEquals(0, (int) db.Delete("1"));
    }

    @Test
    public void theSeedGoesInOnceEvenWhenTheFirstRunFlagIsLost() {
        new DB_Sqlite(app).add_thekr_toast("ذكر جديد");
        app.getSharedPreferences("save file", 0).edit().clear().commit();
        DB_Sqlite again = new DB_Sqlite(app);
        SQLiteDatabase read = again.getReadableDatabase();
        // The seed holds 3 essays and 5 toast lines; with the one line added before the
        // preferences were cleared, that gives 6. A second seed would double both counts.
        assertEquals(3, DatabaseUtils.queryNumEntries(read, "astighfar"));
        assertEquals(6, DatabaseUtils.queryNumEntries(read, "thekr_toast"));
        read.close();
        assertTrue(again.add_thekr_toast("ذكر آخر"));
    }
}
