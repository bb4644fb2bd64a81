/*
 * Builds its screen in code as a ListView over the categories string array. A tap sends the
 * category's name, not its index, to GirdViewActivity in the "key1" extra.
 */
package com.lanrobex.frontelevationdesignideas.activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanrobex.frontelevationdesignideas.R;

/**
 * The launcher: lists the categories and opens the tapped one in GirdViewActivity.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final so the click listener can read it; indexing it by the list position works because
        // the ArrayAdapter shows the array in order with no filtering.
        final String[] categories = getResources().getStringArray(R.array.categories);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categories));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, GirdViewActivity.class);
                // The grid reads this exact name, so renaming an entry in the array changes which
                // designs that row opens.
                i.putExtra("key1", categories[position]);
                startActivity(i);
            }
        });
        setContentView(listView);
    }
}
