// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.common.caching.DeviceCache): remembers the purchase tokens already posted (in memory).
package com.revenuecat.purchases.common.caching;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DeviceCache {
    private final Set<String> postedTokens = new LinkedHashSet<>();

    public synchronized void addSuccessfullyPostedToken(String token) {
        postedTokens.add(token);
    }

    public synchronized Set<String> getPreviouslySentTokens() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(postedTokens));
    }
}
