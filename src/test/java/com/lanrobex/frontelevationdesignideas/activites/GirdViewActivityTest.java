/*
 * Drives GirdViewActivity under Robolectric. open builds it for a category name, tap clicks a grid
 * cell and returns the intent that click started, and the shown-drawable helpers read which
 * resource an ImageView was made from. The tests cover the thumbnails, the hand-off to the pager,
 * the interstitial before design 11, the fallback when no ad is ready and the memory-trim hook.
 * The interstitial under stubs is ready as soon as loadAd is called and closes itself on show,
 * which the timings here depend on.
 */
package com.lanrobex.frontelevationdesignideas.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;
import com.lanrobex.frontelevationdesignideas.Check.CheckArraylist;
import com.lanrobex.frontelevationdesignideas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GirdViewActivityTest {
    /**
     * Sends the category in "key1", as MainActivity does, and runs setup so the grid is laid out
     * and its adapter filled.
     */
    static GirdViewActivity open(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GirdViewActivity.class).putExtra("key1", category);
        return Robolectric.buildActivity(GirdViewActivity.class, intent).setup().get();
    }

    /**
     * Clicks by position with no child view, then takes the next started intent; null means the
     * tap has started nothing yet.
     */
    static Intent tap(GirdViewActivity grid, int position) {
        ((GridView) grid.findViewById(R.id.grid_view)).performItemClick(null, position, position);
        return shadowOf(grid).getNextStartedActivity();
    }

    static int shownResId(ImageView imageView) {
        // This works because the adapters use setImageResource, which lets the shadow drawable
        // record the resource id.
        return shadowOf(imageView.getDrawable()).getCreatedFromResId();
    }

    /**
     * Idles the main looper so the pager lays out after a page change. It then returns the
     * drawable of the page whose left edge equals the scroll offset, which is the page on screen,
     * or 0 if no page matches.
     */
    static int shownPage(ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int k = 0; k < pager.getChildCount(); k++) {
            View page = pager.getChildAt(k);
            if (page.getLeft() == pager.getScrollX()) {
                return shownResId((ImageView) page);
            }
        }
        return 0;
    }

    @Test
    public void gridShowsTheThumbnailsAndAnUnknownNameNone() {
        GirdViewActivity grid = open("Triple Front Elevation");
        GridView gridView = grid.findViewById(R.id.grid_view);
        assertEquals(R.drawable.triplefloorfrontelevation_re5,
                shownResId((ImageView) gridView.getAdapter().getView(5, null, gridView)));
        // The grid loads its interstitial when it is created, and loadAd under stubs makes it
        // ready at once.
        assertTrue(grid.interstitialAd.isLoaded());

        // An unknown category gives an empty grid, not a crash.
        assertEquals(0, ((GridView) open("Villa Front Elevation").findViewById(R.id.grid_view)).getCount());
    }

    @Test
    public void tappedThumbnailOpensThePagerAtItsDesignAndSwipesOn() {
        GirdViewActivity grid = open("Modern Front Elevation");
        Intent next = tap(grid, 3);
        assertEquals(ViewPagerAcivity.class.getName(), next.getComponent().getClassName());
        // The pager position is sent as text, so tapping cell 3 sends "3".
        assertEquals("3", next.getStringExtra("key1"));

        ViewPagerAcivity pagerActivity = Robolectric.buildActivity(ViewPagerAcivity.class, next).setup().get();
        ViewPager pager = (ViewPager) ((ViewGroup) pagerActivity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, pager.getCurrentItem());
        // grid.data holds the full-size drawables passed to the pager, so page 3 must show
        // data.get(3). The false in setCurrentItem skips the animation, so the next check already
        // sees page 4.
        assertEquals((int) grid.data.get(3), shownPage(pager));
        pager.setCurrentItem(4, false);
        assertEquals((int) grid.data.get(4), shownPage(pager));
    }

    @Test
    public void everyEleventhDesignShowsTheInterstitialBeforeThePager() {
        GirdViewActivity grid = open("Double Floor Front Elevation");
        // Position 11 with a loaded ad starts nothing at first: a toast shows and the pager waits
        // behind a delay.
        assertNull(tap(grid, 11));
        assertEquals("AD Loading", ShadowToast.getTextOfLatestToast());
        // Together with the 1 ms step below, this pins the delay at exactly 1200 ms: nothing has
        // started at 1199 ms, and the pager starts at 1200.
        ShadowLooper.idleMainLooper(1199, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(grid).getNextStartedActivity());

        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(ViewPagerAcivity.class.getName(), next.getComponent().getClassName());
        // The position stored by setClick survives the ad and becomes the pager's start page.
        // isLoaded is true again only because the grid reloads the ad after show cleared it.
        assertEquals(11, CheckArraylist.getClick());
        assertEquals("11", next.getStringExtra("key1"));
        assertTrue(grid.interstitialAd.isLoaded());
    }

    @Test
    public void withNoAdLoadedOrAtTheFirstDesignThePagerOpensAtOnce() {
        GirdViewActivity grid = open("Double Floor Front Elevation");
        // Position 0 opens the pager at once even though an ad is loaded.
        assertEquals("0", tap(grid, 0).getStringExtra("key1"));
        // A fresh InterstitialAd has never been loaded, so isLoaded is false and position 11 goes
        // straight to the pager with no toast.
        grid.interstitialAd = new InterstitialAd(grid);
        assertEquals("11", tap(grid, 11).getStringExtra("key1"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trimMemoryFreesMemory() {
        final boolean[] freed = {false};
        // The anonymous subclass records the call instead of freeing anything. The activity is
        // never set up, so this tests only that onTrimMemory reaches freeMemory.
        GirdViewActivity grid = new GirdViewActivity() {
            @Override
            public void freeMemory() {
                freed[0] = true;
            }
        };
        grid.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertTrue(freed[0]);
    }
}
