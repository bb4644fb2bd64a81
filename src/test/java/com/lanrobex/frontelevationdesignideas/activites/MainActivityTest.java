/*
 * Walks every category in MainActivity's list and follows each tap to a built GirdViewActivity.
 * For each grid it checks the title, the number of designs, and that every thumbnail pairs with
 * the full-size drawable at the same index.
 */
package com.lanrobex.frontelevationdesignideas.activites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.lanrobex.frontelevationdesignideas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachCategoryOpensItsGridOfThumbnailsMatchingTheFullSizeDesigns() {
        // Expected designs per category in list order; the list must have exactly this many rows.
        int[] counts = {37, 68, 17, 22, 78, 30, 8};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        Resources res = main.getResources();
        assertEquals(counts.length, list.getCount());
        for (int c = 0; c < counts.length; c++) {
            list.performItemClick(null, c, c);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(GirdViewActivity.class.getName(), next.getComponent().getClassName());
            // The extra must carry the row's text itself, since the grid picks its designs by
            // name.
            assertEquals(list.getItemAtPosition(c), next.getStringExtra("key1"));

            GirdViewActivity grid = Robolectric.buildActivity(GirdViewActivity.class, next).setup().get();
            // The grid titles itself with the category name followed by " Design".
            assertEquals(next.getStringExtra("key1") + " Design", grid.getTitle().toString());
            assertEquals(counts[c], ((GridView) grid.findViewById(R.id.grid_view)).getCount());
            assertEquals(counts[c], grid.data.size());
            for (int k = 0; k < counts[c]; k++) {
                // Pairs the two lists by resource name: a full-size entry ending in digits, say
                // house12, must sit at the same index as a thumbnail named house_re12, so data and
                // data1 must keep the same order. Names without trailing digits are compared
                // unchanged.
                assertEquals(res.getResourceEntryName(grid.data.get(k)).replaceFirst("(\\d+)$", "_re$1"),
                        res.getResourceEntryName(grid.data1.get(k)));
            }
        }
    }
}
