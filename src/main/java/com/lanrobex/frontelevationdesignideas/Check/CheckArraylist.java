/*
 * Static fields live as long as the process, so the stored position outlasts the activity that set
 * it until the next setClick; both start at 0.
 */
package com.lanrobex.frontelevationdesignideas.Check;

/**
 * State shared across the app: the grid position whose interstitial is showing, and the promotion
 * check, which stays 0 since nothing in the app sets it.
 */
public class CheckArraylist {
    static int click;
    static int promotioncheck;

    public static void setClick(int position) {
        click = position;
    }

    public static int getClick() {
        return click;
    }

    public static int getPromotioncheck() {
        return promotioncheck;
    }
}
