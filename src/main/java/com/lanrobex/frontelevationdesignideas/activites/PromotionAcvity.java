package com.lanrobex.frontelevationdesignideas.activites;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows the promotion picture from the "img" extra; a tap opens the store page of the app named
 * by the "link" extra.
 */
public class PromotionAcvity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once and captured by the click listener, so the link stays fixed for the life of
        // the screen.
        final String link = getIntent().getStringExtra("link");
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        // The grid's PromotionTask has already loaded the picture into the loader's disk cache.
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("img"), imageView,
                new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
            }
        });
    }
}
