// Stand-in for Google Mobile Ads SDK 19.x (com.google.android.gms.ads.MobileAds): initialize only marks the SDK started.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
