/*
 * Reacts to an app-open ad's full-screen events by updating the shared AppOpenManager. When the ad
 * appears, it marks the manager as showing. When the ad is dismissed, it clears the ad and the
 * flag and then calls loadAd. A failure to show leaves the manager unchanged.
 */
package app.core;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solrito.lawofattraction.AppOpenManager;

/** Open Ad Callback */
public final class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    /**
     * Open Ad failed to show
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    /**
     * Open Ad shown
     */
    @Override
    public void onAdShowedFullScreenContent() {
        manager.isShowingAd = true;
    }

    /**
     * Open Ad dismissed
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.loadAd();
    }

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }
}
