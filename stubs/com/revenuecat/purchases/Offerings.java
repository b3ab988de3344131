// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.Offerings): the current offering and all offerings by id.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.Map;

public final class Offerings {
    private final Offering current;
    private final Map<String, Offering> all;

    public Offerings(Offering current, Map<String, Offering> all) {
        this.current = current;
        this.all = Collections.unmodifiableMap(all);
    }

    public Offering getCurrent() {
        return current;
    }

    public Map<String, Offering> getAll() {
        return all;
    }

    public Offering getOffering(String identifier) {
        return all.get(identifier);
    }

    public Offering get(String identifier) {
        return getOffering(identifier);
    }
}
