// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.identity.IdentityManager): the current app user id (given, or an anonymous "$RCAnonymousID:" one).
package com.revenuecat.purchases.identity;

import java.util.UUID;

public final class IdentityManager {
    private String currentAppUserID;

    public IdentityManager(String appUserID) {
        this.currentAppUserID = appUserID != null ? appUserID
                : "$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized String getCurrentAppUserID() {
        return currentAppUserID;
    }
}
