/*
 * Runs a local HTTP server that answers every path from files under stubs/promotion and rewrites
 * the package name in JSON replies, so each test chooses the promoted link. The tests open a grid,
 * wait for its background fetch and press back. They then check that back opened the promotion and
 * that the promotion's tap leads to the store, or that back only finishes when the link is "yes"
 * or nothing answers.
 */
package com.lanrobex.frontelevationdesignideas.activites;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Serves the promotion stand-in's files in stubs/promotion on the urlpromotion port. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    HttpServer server;

    void serve(final String link) throws Exception {
        // The port must match the address the app fetches from, as the expected picture URL shows;
        // backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/", exchange -> {
            // The request path maps straight to a file, so /promotion.png reads
            // stubs/promotion/promotion.png relative to the working directory.
            byte[] body = Files.readAllBytes(Paths.get("stubs/promotion", exchange.getRequestURI().getPath()));
            if (exchange.getRequestURI().getPath().endsWith(".json")) {
                // Only JSON is rewritten: every com.example.promoted becomes the test's link, so a
                // "yes" reply needs no separate file.
                body = new String(body, UTF_8).replace("com.example.promoted", link).getBytes(UTF_8);
            }
            // The length is taken after the rewrite, so it matches the bytes actually sent.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Polls up to 200 times at 50 ms, about 10 seconds, and idles the main looper each round so
     * results posted back from background work can run; fails if the condition never holds.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Serves a promotion for link, opens a grid, waits until its picture is loaded and presses back. */
    GirdViewActivity backAfterPromotionLoaded(String link) throws Exception {
        serve(link);
        GirdViewActivity grid = GirdViewActivityTest.open("Triple Front Elevation");
        // cachecheck becomes 1 once the promotion picture is loaded, and back is pressed only then
        // so the grid has something to offer.
        await(() -> grid.cachecheck == 1);
        grid.onBackPressed();
        assertTrue(grid.isFinishing());
        return grid;
    }

    @Test
    public void backOffersTheLoadedPromotionWhoseTapOpensTheStorePage() throws Exception {
        // With a real package as the link, back both finishes the grid and starts PromotionAcvity
        // with the link and the picture URL.
        Intent next = shadowOf(backAfterPromotionLoaded("com.example.promoted")).getNextStartedActivity();
        assertEquals(PromotionAcvity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.example.promoted", next.getStringExtra("link"));
        assertEquals("http://localhost:8765/promotion.png", next.getStringExtra("img"));

        PromotionAcvity promotion = Robolectric.buildActivity(PromotionAcvity.class, next).setup().get();
        ImageView picture = (ImageView) ((ViewGroup) promotion.findViewById(android.R.id.content)).getChildAt(0);
        // Waits for the image loader to fill the view before tapping.
        await(() -> picture.getDrawable() != null);
        picture.performClick();
        Intent store = shadowOf(promotion).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.promoted", store.getDataString());
    }

    @Test
    public void backOnlyFinishesWhenTheLinkIsYesOrTheServerIsDown() throws Exception {
        // The link "yes" makes back only finish, with no promotion started.
        assertNull(shadowOf(backAfterPromotionLoaded("yes")).getNextStartedActivity());

        // With nothing listening, the new grid's fetch fails and its link stays null.
        server.stop(0);
        GirdViewActivity down = GirdViewActivityTest.open("Triple Front Elevation");
        CountDownLatch fetched = new CountDownLatch(1);
        // Queued on AsyncTask's serial executor, which runs one task at a time in order, so the
        // latch opens only after the grid's earlier task has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(fetched::countDown);
        assertTrue(fetched.await(10, TimeUnit.SECONDS));
        assertNull(down.link);
        down.onBackPressed();
        assertTrue(down.isFinishing());
        assertNull(shadowOf(down).getNextStartedActivity());
    }
}
