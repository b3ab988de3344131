// Stand-in for Google Mobile Ads SDK 19.x (com.google.android.gms.ads.InterstitialAd): never loads (isLoaded() stays false); show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Keeps the SDK's set-once unit ID check, but loadAd only posts a no-fill failure, so isLoaded
 * stays false and show just logs.
 */
public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        AdListener.failNoFill(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
        Log.w("Ads", "The interstitial has not loaded.");
    }
}
