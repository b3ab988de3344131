// Stand-in for Google Mobile Ads SDK 19.x (com.google.android.gms.ads.VideoController): an ad's video control; the stand-in ads have no video.
package com.google.android.gms.ads;

public final class VideoController {
    public boolean hasVideoContent() {
        return false;
    }

    public void play() {
    }

    public void pause() {
    }

    public void mute(boolean mute) {
    }

    public boolean isMuted() {
        return true;
    }
}
