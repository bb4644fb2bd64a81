/*
 * Finds the launcher activity the way the system does, through the package's MAIN/LAUNCHER intent
 * filter, so it runs whichever activity the manifest marks instead of naming one. It then reads
 * the first child of the content frame as the category list and renders the whole window to a PNG.
 */
package com.lanrobex.frontelevationdesignideas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command, not a test (surefire's default includes leave it out): starts the launcher
 * activity as Android's launcher does, under Robolectric, prints the title and the categories
 * shown and saves the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Flags 0 adds no extra match rules. A null result would mean no launcher activity is
        // declared, and the next line would throw.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        // setup() runs create, start, resume and visible, so the views are attached and laid out
        // before they are read and drawn.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        System.out.println("Title: " + activity.getTitle());
        // This relies on the launcher setting a ListView directly as its content view, as
        // MainActivity does.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + list.getAdapter().getItem(i));
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode lets draw paint
        // real pixels instead of only recording the calls.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream creates the file but not the target folder, so the run must start where
        // that folder exists.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start.png");
    }
}
