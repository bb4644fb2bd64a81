/*
 * Shows a grid of design thumbnails for the category named by the key1 extra, and opens a pager on
 * the tapped picture; it also shows banner and interstitial ads and may offer a promotion screen
 * on back. onCreate builds two parallel lists of drawable ids through getdata. It gives the second
 * list to the grid adapter and hands the first, with the tapped index, to ViewPagerAcivity. When
 * the network is up, PromotionTask fetches a JSON promotion on a worker thread, stores its link
 * and img in fields and loads the image into a hidden view, setting cachecheck when that load
 * completes. onBackPressed reads that shared state, plus a flag from CheckArraylist, to decide
 * whether to open PromotionAcvity before finishing.
 */
package com.lanrobex.frontelevationdesignideas.activites;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lanrobex.frontelevationdesignideas.Adopter.AdopterGridView;
import com.lanrobex.frontelevationdesignideas.Check.CheckArraylist;
import com.lanrobex.frontelevationdesignideas.Json.JSONParser;
import com.lanrobex.frontelevationdesignideas.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ComponentCallbacks2 so that onTrimMemory runs freeMemory. The fields below are shared
 * by onCreate, the click and ad listeners, onBackPressed and the inner PromotionTask, which reads
 * and writes them from its worker thread.
 */
public class GirdViewActivity extends AppCompatActivity implements ComponentCallbacks2 {
    GridView gridView;
    ImageView imageView;
    AdopterGridView gridViewAdopter;
    InterstitialAd interstitialAd;
    /**
     * Drawable ids handed to ViewPagerAcivity. Index i must name the same design as index i of
     * data1, because the tapped grid position is passed as the pager's start index into this list.
     */
    ArrayList<Integer> data = new ArrayList<>();
    /**
     * Drawable ids shown by the grid adapter (the _re entries). getdata appends to both lists in
     * step, so for every category their lengths and orders match.
     */
    ArrayList<Integer> data1 = new ArrayList<>();
    /**
     * link and img stay null until PromotionTask reads them from the promotion response.
     */
    String link = null;
    /**
     * link and img are written on the PromotionTask worker thread and read later on the main
     * thread in onBackPressed.
     */
    String img = null;
    /**
     * Set to 1 only in onLoadingComplete of the promotion image load. While it stays 0,
     * onBackPressed never opens the promotion screen.
     */
    int cachecheck = 0;
    ProgressBar linlaHeaderProgress;
    /**
     * Taken at construction, before init runs in onCreate. getInstance returns the library's
     * singleton, so this field and the instance configured there are the same object.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Builds the screen in this order: title, layout and ads, the connectivity check and promotion
     * fetch, the category lists via getdata, and then the adapter and both listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isConnected = false;
        // The category label chosen by the caller drives both the title and which list getdata
        // fills. If the extra is null, the title reads "null Design" and check.matches throws
        // inside getdata; the catch below absorbs it, and the grid never gets its adapter.
        String fName = getIntent().getStringExtra("key1");

        // All setup sits in one try. An exception at any step is caught and ignored, and every
        // later step in this block, such as the views, adapter and listeners, is skipped.
        try {
            // For example, a key1 of "Triple Front Elevation" gives the title "Triple Front
            // Elevation Design".
            setTitle(fName+ " Design");
            setContentView(R.layout.activity_gird_view);
            AdView mAdView = findViewById(R.id.adView);
            mAdView.loadAd(new AdRequest.Builder().build());
            // The interstitial is requested now, so it may already be loaded by the time a
            // qualifying position is tapped. Its unit id comes from the more_interstitial string
            // resource.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.more_interstitial));
            interstitialAd.loadAd(new AdRequest.Builder().build());

            ConnectivityManager cm =
                    (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Network state is checked only once here. Without an active network PromotionTask
            // never runs, link stays null, and onBackPressed never opens the promotion.
            isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
            // The shared loader is configured before the task starts, because PromotionTask calls
            // displayImage on the same singleton.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
            if (isConnected) {
                new PromotionTask().execute();
            }
            gridView = findViewById(R.id.grid_view);
            imageView = findViewById(R.id.imageloader);
            // The promotion image is loaded into this view but kept invisible. The load only
            // serves to fetch and cache the image and to fire the completion callback that sets
            // cachecheck.
            imageView.setVisibility(View.INVISIBLE);
            // Both lists must be filled before the adapter is built, because the adapter is given
            // data1 just below and the listeners pass data to the pager.
            getdata(fName);

           gridViewAdopter = new AdopterGridView(this,data1);
            gridView.setAdapter(gridViewAdopter);
            // Positions are zero-based grid indexes. Because both lists are filled in step, they
            // equal indexes into data.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                    // every 11th item shows the interstitial first; the pager opens when it is closed
                    if ( position%11 == 0 && position !=0)
                    {
                        // Worked example: position 22 gives 22 % 11 == 0 and is not 0, so this
                        // branch runs. Positions 0 and 21 take the plain branch below.
                        Log.d("check","yes");
                        // The ad is shown only when it has finished loading. Otherwise the pager
                        // opens at once, so the tap still leads somewhere.
                        if (interstitialAd.isLoaded()) {

                            Toast.makeText(GirdViewActivity.this,"AD Loading",Toast.LENGTH_SHORT).show();
                            Log.d("check","yes2");
                            // The toast appears first, and the ad is shown 1200 ms later through a
                            // Handler made on the main thread, so the notice is visible before the
                            // full-screen ad covers it.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    interstitialAd.show();

                                }
                            }, 1200);
                            // The tapped position is stored in CheckArraylist because onAdClosed
                            // runs later and has no access to it. It is stored right after
                            // posting, before the delayed show, so the close callback reads this
                            // value.
                            CheckArraylist.setClick(position);
                        } else {
                            Log.d("check","yes3");
                            Log.d("kay5",""+data.size() + "ali");
                            Intent i = new Intent(GirdViewActivity.this, ViewPagerAcivity.class);
                            i.putIntegerArrayListExtra("data",data);
                            // The position is put as a String, for example "22", so it is stored
                            // as a String extra rather than an int.
                            i.putExtra("key1",""+position);
                            startActivity(i);
                        }
                    }
                    else {

                        // Every other position, including 0, opens the pager directly with the
                        // same two extras as the no-ad path above.
                        Log.d("kay5",""+data.size() + "ali");
                        Intent i = new Intent(GirdViewActivity.this, ViewPagerAcivity.class);
                        i.putIntegerArrayListExtra("data",data);
                        i.putExtra("key1",""+position);
                        startActivity(i);
                    }

                }
            });
            // The listener is set while onCreate is still running, before any tap can be handled,
            // so the close callback is already in place whenever the ad is shown.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Log.d("check4","yes");
                    // A new ad request starts as soon as one closes, so a later qualifying tap can
                    // show another ad.
                    interstitialAd.loadAd(new AdRequest.Builder().build());

                    Intent i = new Intent(GirdViewActivity.this, ViewPagerAcivity.class);
                    i.putIntegerArrayListExtra("data",data);
                    // Reads the position saved by the click handler, so the pager opens on the
                    // tapped picture only after the ad is dismissed.
                    i.putExtra("key1", ""+CheckArraylist.getClick());
                    startActivity(i);

                }

            });
        }

        catch (Exception e)
        {

        }


    }




    /**
     * Only calls the superclass; nothing is reloaded when the user returns to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Appends drawable ids for the category whose label equals check: the plain names go to data
     * and the _re names to data1, in matching order. The checks are separate ifs, but the labels
     * all differ, so at most one block runs; an unknown label leaves both lists empty and the grid
     * shows nothing. Nothing clears the lists first, so each call appends, and onCreate calls it
     * once per activity instance.
     */
    void getdata(String check)
    {
        // String.matches treats its argument as a regex that must match the whole string. These
        // labels hold only letters and spaces, so the call works as an exact, case-sensitive
        // equality test.
        if (check.matches("Commercial Front Elevation")){

            Log.d("kay5","yes bedroom");

            // 37 entries, numbered 0 to 36. pic1 below lists the _re counterpart of each, in the
            // same order.
            int[] pic = {R.drawable.commercialfronteleation0,R.drawable.commercialfronteleation1,R.drawable.commercialfronteleation2,R.drawable.commercialfronteleation3,
                    R.drawable.commercialfronteleation4,R.drawable.commercialfronteleation5,R.drawable.commercialfronteleation6,R.drawable.commercialfronteleation7,R.drawable.commercialfronteleation8,
                    R.drawable.commercialfronteleation9,R.drawable.commercialfronteleation10,R.drawable.commercialfronteleation11,R.drawable.commercialfronteleation12,
                    R.drawable.commercialfronteleation13,R.drawable.commercialfronteleation14,R.drawable.commercialfronteleation15,R.drawable.commercialfronteleation16,
                    R.drawable.commercialfronteleation17,R.drawable.commercialfronteleation18,R.drawable.commercialfronteleation19,R.drawable.commercialfronteleation20,
                    R.drawable.commercialfronteleation21,R.drawable.commercialfronteleation22,R.drawable.commercialfronteleation23,R.drawable.commercialfronteleation24,R.drawable.commercialfronteleation25,R.drawable.commercialfronteleation26,
                    R.drawable.commercialfronteleation27,R.drawable.commercialfronteleation28,R.drawable.commercialfronteleation29,R.drawable.commercialfronteleation30,R.drawable.commercialfronteleation31,R.drawable.commercialfronteleation32,
                    R.drawable.commercialfronteleation33,R.drawable.commercialfronteleation34,R.drawable.commercialfronteleation35,R.drawable.commercialfronteleation36

        };
            // i is declared outside the loop so the pic1 loop can reuse it.
            int i=0;
            for (i = 0; i < pic.length; i++)
                data.add(pic[i]);

            int[] pic1 = {R.drawable.commercialfronteleation_re0,R.drawable.commercialfronteleation_re1,R.drawable.commercialfronteleation_re2,R.drawable.commercialfronteleation_re3,
                    R.drawable.commercialfronteleation_re4,R.drawable.commercialfronteleation_re5,R.drawable.commercialfronteleation_re6,R.drawable.commercialfronteleation_re7,R.drawable.commercialfronteleation_re8,
                    R.drawable.commercialfronteleation_re9,R.drawable.commercialfronteleation_re10,R.drawable.commercialfronteleation_re11,R.drawable.commercialfronteleation_re12,
                    R.drawable.commercialfronteleation_re13,R.drawable.commercialfronteleation_re14,R.drawable.commercialfronteleation_re15,R.drawable.commercialfronteleation_re16,
                    R.drawable.commercialfronteleation_re17,R.drawable.commercialfronteleation_re18,R.drawable.commercialfronteleation_re19,R.drawable.commercialfronteleation_re20,
                    R.drawable.commercialfronteleation_re21,R.drawable.commercialfronteleation_re22,R.drawable.commercialfronteleation_re23,R.drawable.commercialfronteleation_re24,R.drawable.commercialfronteleation_re25,R.drawable.commercialfronteleation_re26,
                    R.drawable.commercialfronteleation_re27,R.drawable.commercialfronteleation_re28,R.drawable.commercialfronteleation_re29,R.drawable.commercialfronteleation_re30,R.drawable.commercialfronteleation_re31,R.drawable.commercialfronteleation_re32,
                    R.drawable.commercialfronteleation_re33,R.drawable.commercialfronteleation_re34,R.drawable.commercialfronteleation_re35,R.drawable.commercialfronteleation_re36

             };

                for (i = 0; i < pic1.length; i++)
                    data1.add(pic1[i]);
                }
        // Starts with five doublefloorfrontelevationdesign entries followed by the doblemodern
        // series. pic1 mirrors the same sequence with _re names, entry for entry.
        if (check.matches("Double Floor Front Elevation")){

                Log.d("kay5","yes bedroom");

                int[] pic = {R.drawable.doublefloorfrontelevationdesign0,R.drawable.doublefloorfrontelevationdesign1,R.drawable.doublefloorfrontelevationdesign2
                        ,R.drawable.doublefloorfrontelevationdesign3,R.drawable.doublefloorfrontelevationdesign4,R.drawable.doblemodern0,R.drawable.doblemodern1,
                        R.drawable.doblemodern2,R.drawable.doblemodern3,R.drawable.doblemodern4,R.drawable.doblemodern5,R.drawable.doblemodern6,R.drawable.doblemodern7,R.drawable.doblemodern8,R.drawable.doblemodern9,R.drawable.doblemodern10,R.drawable.doblemodern11,R.drawable.doblemodern12,
                        R.drawable.doblemodern13,R.drawable.doblemodern14,R.drawable.doblemodern15,R.drawable.doblemodern16
                        ,R.drawable.doblemodern17,R.drawable.doblemodern18,R.drawable.doblemodern19
                        ,R.drawable.doblemodern20,R.drawable.doblemodern21,R.drawable.doblemodern22,R.drawable.doblemodern23,R.drawable.doblemodern24,R.drawable.doblemodern25,R.drawable.doblemodern26,R.drawable.doblemodern27,R.drawable.doblemodern28,R.drawable.doblemodern29,
                        R.drawable.doblemodern30,R.drawable.doblemodern31,R.drawable.doblemodern32,R.drawable.doblemodern33,R.drawable.doblemodern34,R.drawable.doblemodern35,R.drawable.doblemodern36,R.drawable.doblemodern37,R.drawable.doblemodern38,R.drawable.doblemodern39
                        ,R.drawable.doblemodern40,R.drawable.doblemodern41,R.drawable.doblemodern42,R.drawable.doblemodern43,R.drawable.doblemodern43,R.drawable.doblemodern44,R.drawable.doblemodern45,R.drawable.doblemodern46,R.drawable.doblemodern47,
                        R.drawable.doblemodern48 ,R.drawable.doblemodern49 ,R.drawable.doblemodern50 ,R.drawable.doblemodern51 ,R.drawable.doblemodern52 ,R.drawable.doblemodern53 ,R.drawable.doblemodern54 ,
                        R.drawable.doblemodern55 ,R.drawable.doblemodern56 ,R.drawable.doblemodern57 ,R.drawable.doblemodern58 ,R.drawable.doblemodern59 ,R.drawable.doblemodern60 ,R.drawable.doblemodern61 };
                int i=0;
                for (i = 0; i < pic.length; i++)
                    data.add(pic[i]);

                int[] pic1 = {R.drawable.doublefloorfrontelevationdesign_re0,R.drawable.doublefloorfrontelevationdesign_re1,R.drawable.doublefloorfrontelevationdesign_re2
                        ,R.drawable.doublefloorfrontelevationdesign_re3,R.drawable.doublefloorfrontelevationdesign_re4,R.drawable.doblemodern_re0,R.drawable.doblemodern_re1,
                        R.drawable.doblemodern_re2,R.drawable.doblemodern_re3,R.drawable.doblemodern_re4,R.drawable.doblemodern_re5,R.drawable.doblemodern_re6,R.drawable.doblemodern_re7,R.drawable.doblemodern_re8,R.drawable.doblemodern_re9,R.drawable.doblemodern_re10,R.drawable.doblemodern_re11,R.drawable.doblemodern_re12,
                        R.drawable.doblemodern_re13,R.drawable.doblemodern_re14,R.drawable.doblemodern_re15,R.drawable.doblemodern_re16
                        ,R.drawable.doblemodern_re17,R.drawable.doblemodern_re18,R.drawable.doblemodern_re19
                        ,R.drawable.doblemodern_re20,R.drawable.doblemodern_re21,R.drawable.doblemodern_re22,R.drawable.doblemodern_re23,R.drawable.doblemodern_re24,R.drawable.doblemodern_re25,R.drawable.doblemodern_re26,R.drawable.doblemodern_re27,R.drawable.doblemodern_re28,R.drawable.doblemodern_re29,
                        R.drawable.doblemodern_re30,R.drawable.doblemodern_re31,R.drawable.doblemodern_re32,R.drawable.doblemodern_re33,R.drawable.doblemodern_re34,R.drawable.doblemodern_re35,R.drawable.doblemodern_re36,R.drawable.doblemodern_re37,R.drawable.doblemodern_re38,R.drawable.doblemodern_re39
                        ,R.drawable.doblemodern_re40,R.drawable.doblemodern_re41,R.drawable.doblemodern_re42,R.drawable.doblemodern_re43,R.drawable.doblemodern_re43,R.drawable.doblemodern_re44,R.drawable.doblemodern_re45,R.drawable.doblemodern_re46,R.drawable.doblemodern_re47,
                        R.drawable.doblemodern_re48 ,R.drawable.doblemodern_re49 ,R.drawable.doblemodern_re50 ,R.drawable.doblemodern_re51 ,R.drawable.doblemodern_re52 ,R.drawable.doblemodern_re53 ,R.drawable.doblemodern_re54 ,
                        R.drawable.doblemodern_re55 ,R.drawable.doblemodern_re56 ,R.drawable.doblemodern_re57 ,R.drawable.doblemodern_re58 ,R.drawable.doblemodern_re59 ,R.drawable.doblemodern_re60 ,R.drawable.doblemodern_re61 };
                for (i = 0; i < pic1.length; i++)
                    data1.add(pic1[i]);
            }
        // Terrace category: two fronelevationwithterrace entries followed by modrenwithtras 0 to
        // 14, which gives 17 entries in each list.
        if (check.matches("Front Elevation With Terrace")){

                Log.d("kay5","yes bedroom");

                int[] pic = {R.drawable.fronelevationwithterrace0,R.drawable.fronelevationwithterrace1,R.drawable.modrenwithtras0,R.drawable.modrenwithtras1,R.drawable.modrenwithtras2,
                        R.drawable.modrenwithtras3,R.drawable.modrenwithtras4,R.drawable.modrenwithtras5,R.drawable.modrenwithtras6,R.drawable.modrenwithtras7,R.drawable.modrenwithtras8,R.drawable.modrenwithtras9,R.drawable.modrenwithtras10,R.drawable.modrenwithtras11,
                        R.drawable.modrenwithtras12,R.drawable.modrenwithtras13,R.drawable.modrenwithtras14

                };
                int i=0;
                for (i = 0; i < pic.length; i++)
                    data.add(pic[i]);

                int[] pic1 = {R.drawable.fronelevationwithterrace_re0,R.drawable.fronelevationwithterrace_re1,R.drawable.modrenwithtras_re0,R.drawable.modrenwithtras_re1,R.drawable.modrenwithtras_re2,
                        R.drawable.modrenwithtras_re3,R.drawable.modrenwithtras_re4,R.drawable.modrenwithtras_re5,R.drawable.modrenwithtras_re6,R.drawable.modrenwithtras_re7,R.drawable.modrenwithtras_re8,R.drawable.modrenwithtras_re9,R.drawable.modrenwithtras_re10
                        ,R.drawable.modrenwithtras_re11,
                        R.drawable.modrenwithtras_re12,R.drawable.modrenwithtras_re13,R.drawable.modrenwithtras_re14

                };
                for (i = 0; i < pic1.length; i++)
                    data1.add(pic1[i]);
            }
        // Tiles category: frontelevationwithtiles 0 to 21, 22 entries per list. Grid positions run
        // 0 to 21, so 11 is the only position that can trigger the interstitial.
        if (check.matches("Front Elevation with tiles")){

            Log.d("kay5","yes bedroom");

            int[] pic = {R.drawable.frontelevationwithtiles0,R.drawable.frontelevationwithtiles1,R.drawable.frontelevationwithtiles2,R.drawable.frontelevationwithtiles3,R.drawable.frontelevationwithtiles4,
                    R.drawable.frontelevationwithtiles5,R.drawable.frontelevationwithtiles6,R.drawable.frontelevationwithtiles7,R.drawable.frontelevationwithtiles8,R.drawable.frontelevationwithtiles9,R.drawable.frontelevationwithtiles10,R.drawable.frontelevationwithtiles11,R.drawable.frontelevationwithtiles12,R.drawable.frontelevationwithtiles13,
                    R.drawable.frontelevationwithtiles14,R.drawable.frontelevationwithtiles15,R.drawable.frontelevationwithtiles16 ,R.drawable.frontelevationwithtiles17
                    ,R.drawable.frontelevationwithtiles18,R.drawable.frontelevationwithtiles19,R.drawable.frontelevationwithtiles20,R.drawable.frontelevationwithtiles21

            };
            int i=0;
            for (i = 0; i < pic.length; i++)
                data.add(pic[i]);

            int[] pic1 = {R.drawable.frontelevationwithtiles_re0,R.drawable.frontelevationwithtiles_re1,R.drawable.frontelevationwithtiles_re2,R.drawable.frontelevationwithtiles_re3,R.drawable.frontelevationwithtiles_re4,
                    R.drawable.frontelevationwithtiles_re5,R.drawable.frontelevationwithtiles_re6,R.drawable.frontelevationwithtiles_re7,R.drawable.frontelevationwithtiles_re8,R.drawable.frontelevationwithtiles_re9,R.drawable.frontelevationwithtiles_re10,R.drawable.frontelevationwithtiles_re11,R.drawable.frontelevationwithtiles_re12
                    ,R.drawable.frontelevationwithtiles_re13,
                    R.drawable.frontelevationwithtiles_re14,R.drawable.frontelevationwithtiles_re15,R.drawable.frontelevationwithtiles_re16 ,R.drawable.frontelevationwithtiles_re17
                    ,R.drawable.frontelevationwithtiles_re18,R.drawable.frontelevationwithtiles_re19,R.drawable.frontelevationwithtiles_re20,R.drawable.frontelevationwithtiles_re21

            };
            for (i = 0; i < pic1.length; i++)
                data1.add(pic1[i]);
        }
        // Modern category reuses drawables from other categories: the modrenwithtras series from
        // the terrace list, then the doblemodern series from the double floor list. pic1 follows
        // the same order in _re form.
        if (check.matches("Modern Front Elevation")){

                Log.d("kay5","yes bedroom");

                int[] pic = {R.drawable.modrenwithtras0,R.drawable.modrenwithtras1,R.drawable.modrenwithtras2,R.drawable.modrenwithtras3,R.drawable.modrenwithtras4,
                        R.drawable.modrenwithtras5,R.drawable.modrenwithtras6,R.drawable.modrenwithtras7,R.drawable.modrenwithtras8,R.drawable.modrenwithtras9,R.drawable.modrenwithtras10,R.drawable.modrenwithtras11,R.drawable.modrenwithtras12,R.drawable.modrenwithtras13,
                        R.drawable.modrenwithtras14,

                        R.drawable.doblemodern0,R.drawable.doblemodern1,
                        R.drawable.doblemodern2,R.drawable.doblemodern3,R.drawable.doblemodern4,R.drawable.doblemodern5,R.drawable.doblemodern6,R.drawable.doblemodern7,R.drawable.doblemodern8,R.drawable.doblemodern9,R.drawable.doblemodern10,R.drawable.doblemodern11,R.drawable.doblemodern12,
                        R.drawable.doblemodern13,R.drawable.doblemodern14,R.drawable.doblemodern15,R.drawable.doblemodern16
                        ,R.drawable.doblemodern17,R.drawable.doblemodern18,R.drawable.doblemodern19
                        ,R.drawable.doblemodern20,R.drawable.doblemodern21,R.drawable.doblemodern22,R.drawable.doblemodern23,R.drawable.doblemodern24,R.drawable.doblemodern25,R.drawable.doblemodern26,R.drawable.doblemodern27,R.drawable.doblemodern28,R.drawable.doblemodern29,
                        R.drawable.doblemodern30,R.drawable.doblemodern31,R.drawable.doblemodern32,R.drawable.doblemodern33,R.drawable.doblemodern34,R.drawable.doblemodern35,R.drawable.doblemodern36,R.drawable.doblemodern37,R.drawable.doblemodern38,R.drawable.doblemodern39
                        ,R.drawable.doblemodern40,R.drawable.doblemodern41,R.drawable.doblemodern42,R.drawable.doblemodern43,R.drawable.doblemodern43,R.drawable.doblemodern44,R.drawable.doblemodern45,R.drawable.doblemodern46,R.drawable.doblemodern47,
                        R.drawable.doblemodern48 ,R.drawable.doblemodern49 ,R.drawable.doblemodern50 ,R.drawable.doblemodern51 ,R.drawable.doblemodern52 ,R.drawable.doblemodern53 ,R.drawable.doblemodern54 ,
                        R.drawable.doblemodern55 ,R.drawable.doblemodern56 ,R.drawable.doblemodern57 ,R.drawable.doblemodern58 ,R.drawable.doblemodern59 ,R.drawable.doblemodern60 ,R.drawable.doblemodern61
                };

                int i=0;
                for (i = 0; i < pic.length; i++)
                    data.add(pic[i]);

                int[] pic1 = {R.drawable.modrenwithtras_re0,R.drawable.modrenwithtras_re1,R.drawable.modrenwithtras_re2,R.drawable.modrenwithtras_re3,R.drawable.modrenwithtras_re4,
                        R.drawable.modrenwithtras_re5,R.drawable.modrenwithtras_re6,R.drawable.modrenwithtras_re7,R.drawable.modrenwithtras_re8,R.drawable.modrenwithtras_re9,R.drawable.modrenwithtras_re10,R.drawable.modrenwithtras_re11,R.drawable.modrenwithtras_re12,
                        R.drawable.modrenwithtras_re13,
                        R.drawable.modrenwithtras_re14,

                        R.drawable.doblemodern_re0,R.drawable.doblemodern_re1,R.drawable.doblemodern_re2,R.drawable.doblemodern_re3,R.drawable.doblemodern_re4,R.drawable.doblemodern_re5,R.drawable.doblemodern_re6,R.drawable.doblemodern_re7,R.drawable.doblemodern_re8,R.drawable.doblemodern_re9,R.drawable.doblemodern_re10,R.drawable.doblemodern_re11,R.drawable.doblemodern_re12
                        ,R.drawable.doblemodern_re13,R.drawable.doblemodern_re14,R.drawable.doblemodern_re15 ,R.drawable.doblemodern_re16,R.drawable.doblemodern_re17 ,R.drawable.doblemodern_re18,R.drawable.doblemodern_re19 ,
                        R.drawable.doblemodern_re20 ,R.drawable.doblemodern_re21 ,R.drawable.doblemodern_re22 ,R.drawable.doblemodern_re23 ,R.drawable.doblemodern_re24 ,R.drawable.doblemodern_re25 ,R.drawable.doblemodern_re26 ,R.drawable.doblemodern_re27 ,R.drawable.doblemodern_re28 ,
                        R.drawable.doblemodern_re29, R.drawable.doblemodern_re30,
                        R.drawable.doblemodern_re31, R.drawable.doblemodern_re32,
                        R.drawable.doblemodern_re33, R.drawable.doblemodern_re34,
                        R.drawable.doblemodern_re35, R.drawable.doblemodern_re36,
                        R.drawable.doblemodern_re37, R.drawable.doblemodern_re38,
                        R.drawable.doblemodern_re39, R.drawable.doblemodern_re40,
                        R.drawable.doblemodern_re41, R.drawable.doblemodern_re42,
                        R.drawable.doblemodern_re43,R.drawable.doblemodern_re43,R.drawable.doblemodern_re44,R.drawable.doblemodern_re45,R.drawable.doblemodern_re46,R.drawable.doblemodern_re47,
                        R.drawable.doblemodern_re48 ,R.drawable.doblemodern_re49 ,R.drawable.doblemodern_re50 ,R.drawable.doblemodern_re51 ,R.drawable.doblemodern_re52 ,R.drawable.doblemodern_re53 ,R.drawable.doblemodern_re54 ,
                        R.drawable.doblemodern_re55 ,R.drawable.doblemodern_re56 ,R.drawable.doblemodern_re57 ,R.drawable.doblemodern_re58 ,R.drawable.doblemodern_re59 ,R.drawable.doblemodern_re60 ,R.drawable.doblemodern_re61
                };
                for (i = 0; i < pic1.length; i++)
                    data1.add(pic1[i]);
            }
        // Thirty entries each: singlefloorfrontelevation 0 to 29 and their _re versions.
        if (check.matches("Single Front Elevation")){

                Log.d("kay5","yes bedroom");

                int[] pic = {R.drawable.singlefloorfrontelevation0,R.drawable.singlefloorfrontelevation1,R.drawable.singlefloorfrontelevation2,R.drawable.singlefloorfrontelevation3,R.drawable.singlefloorfrontelevation4,
                        R.drawable.singlefloorfrontelevation5,R.drawable.singlefloorfrontelevation6,R.drawable.singlefloorfrontelevation7,R.drawable.singlefloorfrontelevation8,R.drawable.singlefloorfrontelevation9,R.drawable.singlefloorfrontelevation10,R.drawable.singlefloorfrontelevation11,R.drawable.singlefloorfrontelevation12,R.drawable.singlefloorfrontelevation13,
                        R.drawable.singlefloorfrontelevation14,R.drawable.singlefloorfrontelevation15,R.drawable.singlefloorfrontelevation16 ,R.drawable.singlefloorfrontelevation17,R.drawable.singlefloorfrontelevation18,R.drawable.singlefloorfrontelevation19
                        ,R.drawable.singlefloorfrontelevation20,R.drawable.singlefloorfrontelevation21,R.drawable.singlefloorfrontelevation22,R.drawable.singlefloorfrontelevation23,R.drawable.singlefloorfrontelevation24,R.drawable.singlefloorfrontelevation25,R.drawable.singlefloorfrontelevation26,R.drawable.singlefloorfrontelevation27,R.drawable.singlefloorfrontelevation28,R.drawable.singlefloorfrontelevation29

                };
                int i=0;
                for (i = 0; i < pic.length; i++)
                    data.add(pic[i]);

                int[] pic1 = {R.drawable.singlefloorfrontelevation_re0,R.drawable.singlefloorfrontelevation_re1,R.drawable.singlefloorfrontelevation_re2,R.drawable.singlefloorfrontelevation_re3,R.drawable.singlefloorfrontelevation_re4,
                        R.drawable.singlefloorfrontelevation_re5,R.drawable.singlefloorfrontelevation_re6,R.drawable.singlefloorfrontelevation_re7,R.drawable.singlefloorfrontelevation_re8,R.drawable.singlefloorfrontelevation_re9,R.drawable.singlefloorfrontelevation_re10,R.drawable.singlefloorfrontelevation_re11,R.drawable.singlefloorfrontelevation_re12
                        ,R.drawable.singlefloorfrontelevation_re13,
                        R.drawable.singlefloorfrontelevation_re14,R.drawable.singlefloorfrontelevation_re15,R.drawable.singlefloorfrontelevation_re16 ,R.drawable.singlefloorfrontelevation_re17
                        ,R.drawable.singlefloorfrontelevation_re18,R.drawable.singlefloorfrontelevation_re19, R.drawable.singlefloorfrontelevation_re20,R.drawable.singlefloorfrontelevation_re21, R.drawable.singlefloorfrontelevation_re22,R.drawable.singlefloorfrontelevation_re23, R.drawable.singlefloorfrontelevation_re24,R.drawable.singlefloorfrontelevation_re25, R.drawable.singlefloorfrontelevation_re26,R.drawable.singlefloorfrontelevation_re27, R.drawable.singlefloorfrontelevation_re28,R.drawable.singlefloorfrontelevation_re29,

                };
                for (i = 0; i < pic1.length; i++)
                    data1.add(pic1[i]);
            }


        // Triple category: eight entries per list, so grid positions run 0 to 7. They never reach
        // 11, so no interstitial can be triggered from this grid.
        if (check.matches("Triple Front Elevation")){

            Log.d("kay5","yes bedroom");

            int[] pic = {R.drawable.triplefloorfrontelevation0,R.drawable.triplefloorfrontelevation1,R.drawable.triplefloorfrontelevation2,R.drawable.triplefloorfrontelevation3,R.drawable.triplefloorfrontelevation4,
                    R.drawable.triplefloorfrontelevation5,R.drawable.triplefloorfrontelevation6,R.drawable.triplefloorfrontelevation7


            };

            int i=0;
            for (i = 0; i < pic.length; i++)
                data.add(pic[i]);

            int[] pic1 = {R.drawable.triplefloorfrontelevation_re0,R.drawable.triplefloorfrontelevation_re1,R.drawable.triplefloorfrontelevation_re2,R.drawable.triplefloorfrontelevation_re3,R.drawable.triplefloorfrontelevation_re4,
                    R.drawable.triplefloorfrontelevation_re5,R.drawable.triplefloorfrontelevation_re6,R.drawable.triplefloorfrontelevation_re7

            };

            for (i = 0; i < pic1.length; i++)
                data1.add(pic1[i]);
        }



    }
    /**
     * Opens the promotion screen before finishing only when all five conditions hold. The
     * promotion image has loaded (cachecheck is 1), CheckArraylist reports a promotion check of 0,
     * link was received, link is not this app's package name, and the device is online now.
     */
    @Override
    public void onBackPressed() {
        // Connectivity is read again rather than reused from onCreate, because the network may
        // have changed since the screen opened.
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        int promotioncheck = CheckArraylist.getPromotioncheck();
        // matches needs the whole link to match the package name, so a link that is exactly this
        // app's package name is skipped.
        if (cachecheck==1 && promotioncheck==0  && link != null && !link.matches( getPackageName() ) && isConnected)
        {
            Log.d("chechr",""+link);
            // A link equal to the literal "yes", or a null img, also keeps the promotion screen
            // from opening. Otherwise both values go to PromotionAcvity as extras.
            if (!link.matches("yes") && img != null) {

                Intent i = new Intent(GirdViewActivity.this, PromotionAcvity.class);
                i.putExtra("link", link);
                i.putExtra("img", img);
                startActivity(i);

            }

        }



        // Runs in every case, so this activity finishes even when PromotionAcvity was started just
        // above.
        super.onBackPressed();
    }
    /**
     * Every trim level, from the mildest to the most severe, calls freeMemory.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        freeMemory();
    }
    /**
     * Asks the runtime to run pending finalizers and then requests garbage collection twice. Both
     * gc calls are hints the VM may ignore, and nothing here drops references held by this
     * activity.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

    }
    /**
     * Fetches the promotion on a worker thread and starts the image load. It returns no result,
     * and its onPreExecute and onPostExecute only call their superclass, so all of its output
     * reaches the activity through link, img and cachecheck.
     */
    class PromotionTask extends AsyncTask<String, String, String>
    {

        /**
         * Starts as an empty object, is replaced by the parsed response, and is then replaced
         * again by the response's nested adds object.
         */
        JSONObject json = new JSONObject();
        JSONArray jsonArray = null;
        JSONParser jsonParser = null;

        /**
         * Image options for the promotion load. The target view is cleared before loading and
         * results are cached in memory and on disk. The launcher icon shows for an empty URI,
         * bigerror for a failed load, and color_preloader_start while loading.
         */
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.drawable.bigerror)
                .showImageOnLoading(R.color.color_preloader_start)
                .build();
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

        }


        @Override
        protected String doInBackground(String... params) {

            // A new parser is made on each run, and the URL comes from the urlpromotion string
            // resource.
            jsonParser=new JSONParser();

            String url =getString(R.string.urlpromotion);
            // Should getJSONFromUrl return null, the getJSONObject call below throws a
            // NullPointerException, and the catch absorbs it as well.
            json = jsonParser.getJSONFromUrl(url);

            try{
                // The response must hold an object under adds with string keys link and img. A
                // missing key throws JSONException and ends the try at that point.
                json = json.getJSONObject("adds");
                Log.d("yes5",""+json);
                link = json.getString("link");
                // link is assigned before img is read, so a response that has link but no img
                // leaves link set and img null.
                img = json.getString("img");

                // The hidden imageView is the target. Only onLoadingComplete does anything and the
                // started and failed callbacks are empty, so a failed load leaves cachecheck at 0
                // and no promotion is offered on back.
                imageLoader.displayImage(img, imageView, options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }
                    @Override
                    public void onLoadingComplete(String imageUri, View view,

                                                  Bitmap loadedImage) {

                        // The flag changes only here, after the image has loaded, and that is what
                        // allows onBackPressed to open PromotionAcvity.
                        cachecheck=1;
                        Log.d("yes5",""+cachecheck);


                    }
                });


            }
            catch(Exception ex){

                // Errors are only printed; link and img keep whatever values were set before the
                // failure.
                ex.printStackTrace();

            }
            // The result goes nowhere: onPostExecute receives null and only calls super.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);



        }


    }
}
