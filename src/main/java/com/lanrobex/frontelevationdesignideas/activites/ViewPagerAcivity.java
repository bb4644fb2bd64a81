/*
 * Pages through full-size drawables in a ViewPager built in code. The adapter creates an ImageView
 * when the pager asks for a page and removes it when the page leaves the pager's kept range, so
 * only a few pages exist at a time. The start page comes from "key1", which holds the number as
 * text.
 */
package com.lanrobex.frontelevationdesignideas.activites;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pages through the full-size drawables in the "data" extra, opening at the position sent as the
 * String "key1".
 */
public class ViewPagerAcivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<Integer> data = getIntent().getIntegerArrayListExtra("data");
        ViewPager viewPager = new ViewPager(this);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by its own view, because instantiateItem returns the
                // ImageView it added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerAcivity.this);
                imageView.setImageResource(data.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView in instantiateItem; without it, pages the pager drops would
                // stay in the container.
                container.removeView((View) object);
            }
        });
        // The position arrives as a String, so "3" opens page 3. A missing or non-numeric extra
        // makes parseInt throw and the activity does not start. This works before setContentView
        // because the adapter is already set.
        viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("key1")));
        setContentView(viewPager);
    }
}
