// Stand-in for Google Mobile Ads SDK 19.x (com.google.android.gms.ads.MediaContent): the main image/video of a native ad.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();

    VideoController getVideoController();

    Drawable getMainImage();
}
