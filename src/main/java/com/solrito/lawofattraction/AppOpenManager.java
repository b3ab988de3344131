/*
 * Shows an app open ad whenever the process comes back to the foreground, unless the stored
 * preferences report a purchase. The constructor registers this object for two kinds of callback.
 * The per-activity callbacks keep currentActivity pointing at the activity that last started or
 * resumed. The process lifecycle observer sends ON_START to onStart. onStart shows the cached ad
 * in currentActivity when one is held and isShowingAd is false; otherwise it calls loadAd, whose
 * callback fills appOpenAd later so that a later start can show it.
 */
package com.solrito.lawofattraction;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.AppOpenAdCallback;
import app.media.AppPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public final String logTag = "AppOpenManager";
    public final AppPreferences mySetting;
    public final MyApp myApp;
    /**
     * Cached ad, written only by the load callback; while it is non-null, loadAd starts no new
     * request.
     */
    public AppOpenAd appOpenAd;
    /**
     * Target for show; it can be null after any activity is destroyed, until the next start or
     * resume sets it again.
     */
    public Activity currentActivity;
    public final String adUnitId;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Read by onStart to avoid showing a second ad; this class never sets it, but the show
     * callback receives this manager.
     */
    public boolean isShowingAd;

    public AppOpenManager(MyApp myApp, AppPreferences mySetting) {
        Intrinsics.checkNotNullParameter(myApp, "myApp");
        Intrinsics.checkNotNullParameter(mySetting, "mySetting");
        this.myApp = myApp;
        this.mySetting = mySetting;
        // Read once at construction, so every load request uses the same ad unit id.
        String string = myApp.getString(R.string.open_id);
        Intrinsics.checkNotNullExpressionValue(string, "myApp.getString(R.string.open_id)");
        this.adUnitId = string;
        // Both registrations happen here, so no further setup call is needed: the activity
        // callbacks track the target and the process observer triggers onStart.
        myApp.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner processOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        Intrinsics.checkNotNullExpressionValue(processOwner, "ProcessLifecycleOwner.get()");
        processOwner.getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Returns early only when an ad is cached. A request still in flight is not tracked, so
        // two starts before the first load finishes each issue a request.
        if (this.appOpenAd != null) return;
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             * @param apd the loaded app open ad.
             */
            @Override
            public void onAppOpenAdLoaded(@NonNull final AppOpenAd apd) {
                appOpenAd = apd;
            }

            /**
             * Called when an app open ad has failed to load.
             * @param loadAdError the error.
             */
            @Override
            public void onAppOpenAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
                // Failure only logs, and appOpenAd stays null, so the next onStart tries to load
                // again.
                Timber.d(logTag, "%s%s", loadAdError.getMessage(), loadAdError.getCode());
            }
        };
        final AdRequest request = new AdRequest.Builder().build();
        // The portrait ad is requested with the application context; the result arrives later
        // through loadCallback, never within this call.
        AppOpenAd.load(myApp, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity of the process starts, on a
     * cold launch and on each return from the background, not on every switch between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Purchased users get neither a shown ad nor a load request.
        if (!this.mySetting.isPurchased()) {
            if (!this.isShowingAd && this.appOpenAd != null) {
                Log.d(logTag, "Will show ad.");
                AppOpenAdCallback showCallback = new AppOpenAdCallback(this);
                AppOpenAd apd = this.appOpenAd;
                Intrinsics.checkNotNull(apd);
                apd.show(currentActivity, showCallback);
            } else
                loadAd();
        }
        Log.d(logTag, "onStart");
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Cleared whichever activity is destroyed, even if a different one is current.
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
        Log.d(logTag, activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
