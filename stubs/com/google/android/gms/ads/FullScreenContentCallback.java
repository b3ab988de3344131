// Stand-in for Google Mobile Ads SDK 19.x (com.google.android.gms.ads.FullScreenContentCallback): full-screen ad show/dismiss callbacks.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdImpression() {
    }
}
