/*
 * Picks a screen title and an athkar table from the "str" extra, asks DB_Sqlite for that table's
 * rows and shows each row as a single line of text.
 */
package com.prinovex.startup;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.prinovex.startup.DataBase.DB_Sqlite;

import java.util.ArrayList;

/**
 * Shows one athkar list from DB_Sqlite, one thekr to a row, chosen by the "str" extra.
 */
public class athkar extends AppCompatActivity {
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_athkar);

        DB_Sqlite sqlite = new DB_Sqlite(this);
        list = findViewById(R.id.list_athkar);
        // Any other value leaves the title and the list unset.
        String form_intent = getIntent().getStringExtra("str");
        ArrayList rows = null;

        if (form_intent.equals("nav_sabah")) {
            setTitle("أذكار الصباح");
            // The morning list uses the no-argument get_athkar, which DatabaseTest shows returns
            // the athkar_sabah rows.
            rows = sqlite.get_athkar();
        } else if (form_intent.equals("nav_masaa")) {
            setTitle("أذكار المساء");
            rows = sqlite.get_athkar("athkar_masaa");
        } else if (form_intent.equals("nav_sallah")) {
            setTitle("أذكار بعد الصلاة");
            rows = sqlite.get_athkar("athkar_sallah");
        } else if (form_intent.equals("nav_konoz_thekr")) {
            setTitle("كنوز الذكر");
            rows = sqlite.get_athkar("athkar_konoz");
        }

        if (rows != null) {
            // simple_list_item_1 puts each element's toString into one TextView, so every row
            // appears exactly as DB_Sqlite formatted it.
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        }
    }
}
