// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.Purchases): no store, no server; the user is unpaid unless a test sets a paid PurchaserInfo.
package com.revenuecat.purchases;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.common.Backend;
import com.revenuecat.purchases.common.LogIntent;
import com.revenuecat.purchases.common.LogUtilsKt;
import com.revenuecat.purchases.common.caching.DeviceCache;
import com.revenuecat.purchases.identity.IdentityManager;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener;
import com.revenuecat.purchases.subscriberattributes.SubscriberAttributesManager;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.UninitializedPropertyAccessException;

public final class Purchases {
    /** Entitlement the test hook grants. */
    public static final String TEST_ENTITLEMENT = "Unlimited";

    public static final Companion Companion = new Companion();
    private static volatile Purchases backingFieldSharedInstance;
    private static boolean debugLogsEnabled;

    /** Kotlin companion of the real SDK: configure and the shared instance. */
    public static final class Companion {
        private Companion() {
        }

        public Purchases getSharedInstance() {
            Purchases instance = backingFieldSharedInstance;
            if (instance == null) {
                throw new UninitializedPropertyAccessException(
                        "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.");
            }
            return instance;
        }

        public boolean isConfigured() {
            return backingFieldSharedInstance != null;
        }

        public Purchases configure(Context context, String apiKey) {
            return configure(context, apiKey, null, false);
        }

        public Purchases configure(Context context, String apiKey, String appUserID) {
            return configure(context, apiKey, appUserID, false);
        }

        public Purchases configure(Context context, String apiKey, String appUserID, boolean observerMode) {
            if (context == null || apiKey == null) {
                throw new IllegalArgumentException("context and apiKey are required");
            }
            Purchases purchases = new Purchases(context.getApplicationContext(), apiKey, appUserID, observerMode);
            backingFieldSharedInstance = purchases;
            return purchases;
        }

        public boolean getDebugLogsEnabled() {
            return debugLogsEnabled;
        }

        public void setDebugLogsEnabled(boolean enabled) {
            debugLogsEnabled = enabled;
        }
    }

    public static Purchases getSharedInstance() {
        return Companion.getSharedInstance();
    }

    public static boolean isConfigured() {
        return Companion.isConfigured();
    }

    public static Purchases configure(Context context, String apiKey) {
        return Companion.configure(context, apiKey);
    }

    public static Purchases configure(Context context, String apiKey, String appUserID) {
        return Companion.configure(context, apiKey, appUserID);
    }

    public static Purchases configure(Context context, String apiKey, String appUserID, boolean observerMode) {
        return Companion.configure(context, apiKey, appUserID, observerMode);
    }

    public static boolean getDebugLogsEnabled() {
        return debugLogsEnabled;
    }

    public static void setDebugLogsEnabled(boolean enabled) {
        debugLogsEnabled = enabled;
    }

    /**
     * Test hook (only tests call it): makes the configured instance answer with this purchaser info (null: back to
     * unpaid) and tells the updated-info listener, as a purchase made elsewhere would.
     */
    public static void setTestPurchaserInfo(PurchaserInfo purchaserInfo) {
        Purchases purchases = Companion.getSharedInstance();
        PurchaserInfo info = purchaserInfo != null ? purchaserInfo
                : PurchaserInfo.withoutEntitlements(purchases.getAppUserID());
        purchases.cachePurchaserInfo(info);
        purchases.sendUpdatedPurchaserInfoToDelegateIfChanged(info);
    }

    /** Test hook (only tests call it): paid means an active "Unlimited" entitlement on a monthly product. */
    public static void setPaidForTesting(boolean paid) {
        if (!paid) {
            setTestPurchaserInfo(null);
            return;
        }
        Purchases purchases = Companion.getSharedInstance();
        Date now = new Date();
        Date expires = new Date(now.getTime() + 30L * 24 * 60 * 60 * 1000);
        Map<String, EntitlementInfo> entitlements = new LinkedHashMap<>();
        entitlements.put(TEST_ENTITLEMENT, new EntitlementInfo(TEST_ENTITLEMENT, true, true, now, now, expires,
                "loa_monthly"));
        setTestPurchaserInfo(new PurchaserInfo(entitlements, now, null, purchases.getAppUserID()));
    }

    private final Context context;
    private final String apiKey;
    private final boolean finishTransactions;
    private final IdentityManager identityManager;
    private final SubscriberAttributesManager subscriberAttributesManager = new SubscriberAttributesManager();
    private final Backend backend = new Backend();
    private final DeviceCache deviceCache = new DeviceCache();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean allowSharingPlayStoreAccount;
    private UpdatedPurchaserInfoListener updatedPurchaserInfoListener;
    private PurchaserInfo cachedPurchaserInfo;
    private PurchaserInfo lastSentPurchaserInfo;

    private Purchases(Context context, String apiKey, String appUserID, boolean observerMode) {
        this.context = context;
        this.apiKey = apiKey;
        this.finishTransactions = !observerMode;
        this.identityManager = new IdentityManager(appUserID);
        this.cachedPurchaserInfo = PurchaserInfo.withoutEntitlements(identityManager.getCurrentAppUserID());
    }

    public String getAppUserID() {
        return identityManager.getCurrentAppUserID();
    }

    public boolean getAllowSharingPlayStoreAccount() {
        return allowSharingPlayStoreAccount;
    }

    public void setAllowSharingPlayStoreAccount(boolean allow) {
        allowSharingPlayStoreAccount = allow;
    }

    public boolean getFinishTransactions() {
        return finishTransactions;
    }

    public IdentityManager getIdentityManager() {
        return identityManager;
    }

    public SubscriberAttributesManager getSubscriberAttributesManager() {
        return subscriberAttributesManager;
    }

    public Backend getBackend() {
        return backend;
    }

    public DeviceCache getDeviceCache() {
        return deviceCache;
    }

    public synchronized UpdatedPurchaserInfoListener getUpdatedPurchaserInfoListener() {
        return updatedPurchaserInfoListener;
    }

    /** Like the real SDK, a new listener at once gets the cached purchaser info. */
    public void setUpdatedPurchaserInfoListener(UpdatedPurchaserInfoListener listener) {
        PurchaserInfo info;
        synchronized (this) {
            updatedPurchaserInfoListener = listener;
            info = cachedPurchaserInfo;
            lastSentPurchaserInfo = null;
        }
        if (listener != null) {
            sendUpdatedPurchaserInfoToDelegateIfChanged(info);
        }
    }

    public synchronized void removeUpdatedPurchaserInfoListener() {
        updatedPurchaserInfoListener = null;
    }

    public synchronized void cachePurchaserInfo(PurchaserInfo info) {
        cachedPurchaserInfo = info;
    }

    public void sendUpdatedPurchaserInfoToDelegateIfChanged(final PurchaserInfo info) {
        final UpdatedPurchaserInfoListener listener;
        synchronized (this) {
            listener = updatedPurchaserInfoListener;
            if (listener == null || info == null || info.equals(lastSentPurchaserInfo)) {
                return;
            }
            lastSentPurchaserInfo = info;
        }
        dispatch(new Runnable() {
            @Override
            public void run() {
                listener.onReceived(info);
            }
        });
    }

    public void getPurchaserInfo(final ReceivePurchaserInfoListener listener) {
        final PurchaserInfo info;
        synchronized (this) {
            info = cachedPurchaserInfo;
        }
        dispatch(new Runnable() {
            @Override
            public void run() {
                listener.onReceived(info);
            }
        });
    }

    /** The current offering "default" has the weekly, monthly and three-month packages. */
    public void getOfferings(final ReceiveOfferingsListener listener) {
        final Offerings offerings;
        try {
            offerings = buildOfferings();
        } catch (JSONException e) {
            dispatch(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new PurchasesError(PurchasesErrorCode.UnexpectedBackendResponseError, e.getMessage()));
                }
            });
            return;
        }
        dispatch(new Runnable() {
            @Override
            public void run() {
                listener.onReceived(offerings);
            }
        });
    }

    /** Nothing to buy with: ends in a StoreProblemError that is not a user cancel. */
    public void purchasePackage(Activity activity, Package packageToPurchase, final MakePurchaseListener listener) {
        LogUtilsKt.log(LogIntent.PURCHASE, "Purchasing package " + packageToPurchase.getIdentifier());
        final PurchasesError error = new PurchasesError(PurchasesErrorCode.StoreProblemError,
                "Google Play billing is not available in this build");
        LogUtilsKt.log(LogIntent.RC_ERROR, error.toString());
        dispatch(new Runnable() {
            @Override
            public void run() {
                listener.onError(error, false);
            }
        });
    }

    /** Restoring finds no purchases: the listener gets the current (by default entitlement-free) info. */
    public void restorePurchases(final ReceivePurchaserInfoListener listener) {
        getPurchaserInfo(listener);
    }

    private Offerings buildOfferings() throws JSONException {
        List<Package> packages = new ArrayList<>();
        packages.add(new Package(PackageType.WEEKLY.getIdentifier(), PackageType.WEEKLY,
                sku("loa_weekly", "1.99", 1990000L, "Weekly", "P1W"), "default"));
        packages.add(new Package(PackageType.MONTHLY.getIdentifier(), PackageType.MONTHLY,
                sku("loa_monthly", "4.99", 4990000L, "Monthly", "P1M"), "default"));
        packages.add(new Package(PackageType.THREE_MONTH.getIdentifier(), PackageType.THREE_MONTH,
                sku("loa_three_month", "11.99", 11990000L, "Three months", "P3M"), "default"));
        Offering current = new Offering("default", "Unlimited access", packages);
        return new Offerings(current, Collections.singletonMap("default", current));
    }

    private static SkuDetails sku(String id, String price, long micros, String title, String period)
            throws JSONException {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"price\":\"$" + price
                + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"USD\",\"title\":\"" + title
                + "\",\"description\":\"" + title + " unlimited access\",\"subscriptionPeriod\":\"" + period + "\"}");
    }

    /** On the main thread runs at once, else posts to it (as the real SDK's dispatch). */
    private void dispatch(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
