package com.solrito.lawofattraction;

import app.core.BaseApplication;
import app.media.AppPreferences;
import app.media.StyleConfig;

import com.google.android.gms.ads.MobileAds;
import com.revenuecat.purchases.Purchases;

/**
 * The application. BaseApplication creates the component and injects mySetting before onCreate goes on; then the
 * content address, the ads SDK, billing and the app-open ad manager are started.
 */
public final class MyApp extends BaseApplication {
    public AppPreferences mySetting;
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        StyleConfig.appContext = this;
        super.onCreate();
        MobileAds.initialize(this);
        Purchases.Companion.configure(this, getString(R.string.revenuecat_api_key));
        appOpenManager = new AppOpenManager(this, mySetting);
    }
}
