/*
 * Fills a list with the string array ramadan_dua_title through a one-line ArrayAdapter. A tap on a
 * row starts RamadanDailyDuaActivity with the tapped row's position under the "index" extra. The
 * index-screen analytics hit is sent on each onCreate, so a recreated activity sends it again.
 */
package com.renritix.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.guidedkeys.main.R;

/**
 * Launcher: lists the daily dua titles, and a tap opens the reader at that entry.
 */
public class Main2Activity extends AppCompatActivity {

    ListView listViewRamadanDua;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        AnalyticSingalton.getInstance(this).sendScreenAnalytics(AnalyticSingalton.INDEX_SCREEN);

        listViewRamadanDua = findViewById(R.id.list_ramadan_dua);
        listViewRamadanDua.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.ramadan_dua_title)));
        listViewRamadanDua.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Main2Activity.this, RamadanDailyDuaActivity.class);
                // The position is zero-based and is passed unchanged, so tapping the fifth row
                // sends 4, which the reader shows as its fifth entry.
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
    }
}
