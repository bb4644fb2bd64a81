// Stand-in for the ad SDK's ad listener: only the close callback is used.
package com.google.android.gms.ads;

/**
 * The SDK's listener also declares load and failure callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
