// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.subscriberattributes.SubscriberAttribute): key, value, time set, synced flag.
package com.revenuecat.purchases.subscriberattributes;

import java.util.Date;

public final class SubscriberAttribute {
    private final String key;
    private final String value;
    private final Date setTime;
    private final boolean isSynced;

    public SubscriberAttribute(String key, String value, Date setTime, boolean isSynced) {
        this.key = key;
        this.value = value;
        this.setTime = setTime;
        this.isSynced = isSynced;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Date getSetTime() {
        return setTime;
    }

    public boolean isSynced() {
        return isSynced;
    }
}
