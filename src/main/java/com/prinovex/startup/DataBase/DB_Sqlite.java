/*
 * Opens the app's SQLite file "data.db" and serves read and write calls on its tables: random
 * toast phrases, athkar lists, astighfar texts, and edits to "mytable". The helper's onCreate
 * builds nothing, so on first run the constructor fills the database through insert_Data_toDB and
 * records a "my_first_time" flag in shared preferences so seeding is not repeated. Each public
 * method opens its own connection and closes it before returning, so callers hold no database
 * state between calls.
 */
package com.prinovex.startup.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DB_Sqlite extends SQLiteOpenHelper {
    private static final String DBNAME = "data.db";

    public DB_Sqlite(Context context) {
        super(context, DBNAME, null, 1);

        //add data to db
        SharedPreferences shared = context.getSharedPreferences("save file", Context.MODE_PRIVATE);
        // The seeding block runs only while "my_first_time" is absent; in that case getBoolean
        // returns its default true, so the inner check passes, and after seeding the flag is
        // stored as false.
        if (!(shared.contains("my_first_time"))) {
            if (shared.getBoolean("my_first_time", true)) {
                Log.d("Comments", "First time");
                insert_Data_toDB data_toDB = new insert_Data_toDB();
                SQLiteDatabase db = this.getWritableDatabase();
                if (!insert_Data_toDB.check_it_read(context)) {
                    data_toDB.insert(db, context);
                }
                // commit writes the flag synchronously, so another DB_Sqlite built right after
                // this one sees it and skips seeding.
                shared.edit().putBoolean("my_first_time", false).commit();
                db.close();
            }
        }

    }


    public boolean add_thekr_toast(String thekr) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("str", thekr);
        // insertOrThrow throws on failure instead of returning -1, so an error reaches the caller
        // as an exception, not as false.
        long inserID = db.insertOrThrow("thekr_toast", null, v);
        db.close();
        return inserID != -1;
    }

    /**
     * Picks one random row of thekr_toast; returns "" when the table has no rows or the query
     * throws.
     */
    public String get_thekr_toast() {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.getReadableDatabase();
            cursor = db.rawQuery("SELECT str FROM thekr_toast ORDER BY RANDOM() LIMIT 1", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String thekr = cursor.getString(0);
                cursor.close();
                db.close();
                return thekr;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public ArrayList get_athkar() {
        return read_athkar("select * from athkar_sabah");
    }

    /**
     * The other athkar lists, each in its own table shaped like athkar_sabah.
     */
    public ArrayList get_athkar(String table) {
        // The table name is placed into the SQL text as given, so it must name an existing table;
        // otherwise the query throws and an empty list comes back.
        return read_athkar("select * from " + table);
    }

    /**
     * Turns each row into "column1 - column2  :  "; for a row (1, "a", "b") that gives "a - b  :
     * ". On an exception it returns whatever rows were collected so far, possibly none.
     */
    private ArrayList read_athkar(String query) {
        ArrayList list = new ArrayList<>();
        try {

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);

            //loop through the returned rows
            cursor.moveToFirst();
            while (!(cursor.isAfterLast())) {
                list.add("" + cursor.getString(1) + " - " + cursor.getString(2) + "  :  ");
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public String get_astighfar_essay(Integer i) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "select * from  astighfar " + "where id=?";
        String essay = "";
        // The id is bound as text, so 3 is sent as "3".
        Cursor cr = db.rawQuery(selectQuery, new String[]{i + ""});
        if (cr != null) {
            if (cr.moveToFirst()) {
                // Column 2 of the matching row; essay stays "" when no row has this id.
                essay += cr.getString(2);
                int i2 = cr.getInt(0);
                String s = cr.getString(1);
                Log.d("vvvvvvvv", "v vValue: " + i2 + " " + s);
            }
            // Closed whether or not a row matched.
            cr.close();
        }
        db.close();
        return essay;
    }

    public boolean updateData(String id, String name, String email) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("email", email);
        db.update("mytable", contentValues, "id= ?", new String[]{id});
        db.close();
        // Returns true whether or not any row had that id.
        return true;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Only mytable is dropped, and the empty onCreate does not rebuild it.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mytable");
        onCreate(sqLiteDatabase);
        sqLiteDatabase.close();
    }

    public Integer Delete(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Count of rows removed; 0 when no row has that id.
        Integer deleted = db.delete("mytable", "id=?", new String[]{id});
        db.close();
        return deleted;
    }
}
