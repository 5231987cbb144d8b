/*
 * Creates the thekr_toast, astighfar and mytable tables and four athkar tables in a database the
 * caller has opened, and fills them inside one transaction. check_it_read separately opens data.db
 * read-only and looks for the astighfar table. Each CREATE TABLE is plain, so insert fails on a
 * database that already has these tables, and check_it_read has to answer false before insert
 * runs. The single transaction makes all the tables appear together or not at all, which lets one
 * table stand for the whole seed.
 */
package com.prinovex.startup.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Seeds "data.db" with the tables that DB_Sqlite reads and writes. DB_Sqlite calls it once, on
 * the first run.
 */
public class insert_Data_toDB {

    /**
     * True when data.db already holds the seeded tables, so they are never inserted twice.
     */
    public static boolean check_it_read(Context context) {
        // The file is opened by path rather than through a helper, and without OPEN_CREATE, so
        // data.db must already exist when this runs.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("data.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        // sqlite_master lists schema objects, so counting rows of type table named astighfar gives
        // 0 or 1.
        Cursor cr = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new String[]{"table", "astighfar"});
        // count(*) returns exactly one row, so moveToFirst lands on it before getInt(0) reads it.
        cr.moveToFirst();
        boolean read = cr.getInt(0) > 0;
        cr.close();
        db.close();
        return read;
    }

    public void insert(SQLiteDatabase db, Context context) {
        // If any statement below throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back every table and row.
        db.beginTransaction();
        try {
            db.execSQL("CREATE TABLE thekr_toast (str TEXT)");
            db.execSQL("CREATE TABLE astighfar (id INTEGER PRIMARY KEY, title TEXT, essay TEXT)");
            db.execSQL("CREATE TABLE mytable (id INTEGER PRIMARY KEY, name TEXT, email TEXT)");

            // Five toast lines go in, and DatabaseTest counts on this when it expects six rows
            // after adding one.
            for (String thekr : new String[]{"سبحان الله", "الحمد لله", "لا إله إلا الله",
                    "الله أكبر", "أستغفر الله وأتوب إليه"}) {
                ContentValues v = new ContentValues();
                v.put("str", thekr);
                db.insert("thekr_toast", null, v);
            }

            // The essays get ids 1 to 3, and each HTML body opens with an h3 that holds the same
            // text as its title.
            add_essay(db, 1, "فضل الإستغفار", "<h3>فضل الإستغفار</h3><p>قال تعالى: <b>فَقُلْتُ اسْتَغْفِرُوا رَبَّكُمْ إِنَّهُ كَانَ غَفَّارًا</b>.</p><p>الإستغفار سبب لمغفرة الذنوب وتفريج الهموم وسعة الرزق.</p>");
            add_essay(db, 2, "صيغ الإستغفار", "<h3>صيغ الإستغفار</h3><p>أستغفر الله وأتوب إليه.</p><p>أستغفر الله العظيم الذي لا إله إلا هو الحي القيوم وأتوب إليه.</p><p>رب اغفر لي وتب علي إنك أنت التواب الرحيم.</p>");
            add_essay(db, 3, "أقوال السلف في الإستغفار", "<h3>أقوال السلف في الإستغفار</h3><p>قال الحسن البصري: أكثروا من الإستغفار في بيوتكم وعلى موائدكم وفي طرقكم وفي أسواقكم وفي مجالسكم، فإنكم لا تدرون متى تنزل المغفرة.</p>");

            // The one seeded mytable row, id 1, is the row DatabaseTest updates and then deletes.
            ContentValues row = new ContentValues();
            row.put("id", 1);
            row.put("name", "user");
            row.put("email", "user@example.com");
            db.insert("mytable", null, row);

            // Four athkar tables of three rows each are created; the count column holds words
            // rather than a number, so add_athkar types it TEXT.
            add_athkar(db, "athkar_sabah", new String[][]{
                    {"أصبحنا وأصبح الملك لله، والحمد لله، لا إله إلا الله وحده لا شريك له", "مرة واحدة"},
                    {"اللهم بك أصبحنا وبك أمسينا وبك نحيا وبك نموت وإليك النشور", "مرة واحدة"},
                    {"سبحان الله وبحمده", "مائة مرة"}});
            add_athkar(db, "athkar_masaa", new String[][]{
                    {"أمسينا وأمسى الملك لله، والحمد لله، لا إله إلا الله وحده لا شريك له", "مرة واحدة"},
                    {"اللهم بك أمسينا وبك أصبحنا وبك نحيا وبك نموت وإليك المصير", "مرة واحدة"},
                    {"أعوذ بكلمات الله التامات من شر ما خلق", "ثلاث مرات"}});
            add_athkar(db, "athkar_sallah", new String[][]{
                    {"أستغفر الله", "ثلاث مرات"},
                    {"اللهم أنت السلام ومنك السلام تباركت يا ذا الجلال والإكرام", "مرة واحدة"},
                    {"سبحان الله، والحمد لله، والله أكبر", "ثلاثا وثلاثين مرة"}});
            add_athkar(db, "athkar_konoz", new String[][]{
                    {"لا حول ولا قوة إلا بالله", "كنز من كنوز الجنة"},
                    {"سبحان الله وبحمده سبحان الله العظيم", "كلمتان حبيبتان إلى الرحمن"},
                    {"سبحان الله العظيم وبحمده", "غرست له نخلة في الجنة"}});
            db.setTransactionSuccessful();
        } finally {
            // This runs even when an exception escapes, so the transaction is always ended; the
            // exception still propagates to the caller.
            db.endTransaction();
        }
    }

    /**
     * The id is passed in explicitly so that essays can be looked up by 1, 2 or 3.
     */
    private void add_essay(SQLiteDatabase db, int id, String title, String essay) {
        ContentValues v = new ContentValues();
        v.put("id", id);
        v.put("title", title);
        v.put("essay", essay);
        db.insert("astighfar", null, v);
    }

    /**
     * An athkar list: an id, then the thekr and how often it is said, the two columns that
     * DB_Sqlite.get_athkar shows.
     */
    private void add_athkar(SQLiteDatabase db, String table, String[][] rows) {
        // The table name is concatenated into the SQL, and here it only comes from the four
        // literal names in insert.
        db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY, thekr TEXT, count TEXT)");
        for (String[] r : rows) {
            // id is left out of the values, so INTEGER PRIMARY KEY takes the next rowid: 1, 2, 3
            // in array order. Each inner array needs at least two entries, with the thekr first.
            ContentValues v = new ContentValues();
            v.put("thekr", r[0]);
            v.put("count", r[1]);
            db.insert(table, null, v);
        }
    }
}
