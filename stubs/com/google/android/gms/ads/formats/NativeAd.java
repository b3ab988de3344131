// Stand-in for Google Mobile Ads SDK 19.x (com.google.android.gms.ads.formats.NativeAd): base of native ads and its Image asset.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
