/*
 * Backs a grid with one ImageView per drawable resource id, so cell k shows data.get(k); the list
 * is held by reference, not copied, so the caller's changes reach the grid.
 */
package com.lanrobex.frontelevationdesignideas.Adopter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The grid's adapter: one ImageView per drawable id in the list, in order.
 */
public class AdopterGridView extends BaseAdapter {
    Context context;
    ArrayList<Integer> data;

    public AdopterGridView(Context context, ArrayList<Integer> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a design only while the list
        // keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused with only its picture replaced; the cast holds because this
        // adapter only ever creates ImageViews.
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        imageView.setImageResource(data.get(position));
        return imageView;
    }
}
