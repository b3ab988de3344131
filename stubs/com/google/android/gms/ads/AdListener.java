// Stand-in for Google Mobile Ads SDK 19.x (com.google.android.gms.ads.AdListener): ad lifecycle callbacks, all empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    /** @deprecated use {@link #onAdFailedToLoad(LoadAdError)}; the stand-in still calls both. */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    /** Tells the listener, on the main thread, that nothing loaded (how every stand-in load ends). */
    static void failNoFill(final AdListener listener) {
        if (listener == null) {
            return;
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoadAdError error = LoadAdError.noFill();
                listener.onAdFailedToLoad(error.getCode());
                listener.onAdFailedToLoad(error);
            }
        });
    }
}
