// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.subscriberattributes.SubscriberAttributesManager): per-user attributes kept in memory, marked synced once posted.
package com.revenuecat.purchases.subscriberattributes;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SubscriberAttributesManager {
    private final Map<String, Map<String, SubscriberAttribute>> byUser = new HashMap<>();

    public synchronized void setAttribute(String appUserID, String key, String value) {
        attributesOf(appUserID).put(key, new SubscriberAttribute(key, value, new Date(), false));
    }

    public synchronized Map<String, SubscriberAttribute> getUnsyncedSubscriberAttributes(String appUserID) {
        Map<String, SubscriberAttribute> unsynced = new LinkedHashMap<>();
        for (Map.Entry<String, SubscriberAttribute> entry : attributesOf(appUserID).entrySet()) {
            if (!entry.getValue().isSynced()) {
                unsynced.put(entry.getKey(), entry.getValue());
            }
        }
        return unsynced;
    }

    /** Marks the given attributes synced, unless one was set again since it was read. */
    public synchronized void markAsSynced(String appUserID, Map<String, SubscriberAttribute> attributesToMarkAsSynced,
            List<SubscriberAttributeError> attributeErrors) {
        Map<String, SubscriberAttribute> current = attributesOf(appUserID);
        for (Map.Entry<String, SubscriberAttribute> entry : attributesToMarkAsSynced.entrySet()) {
            SubscriberAttribute stored = current.get(entry.getKey());
            if (stored == entry.getValue()) {
                current.put(entry.getKey(), new SubscriberAttribute(stored.getKey(), stored.getValue(),
                        stored.getSetTime(), true));
            }
        }
    }

    private Map<String, SubscriberAttribute> attributesOf(String appUserID) {
        Map<String, SubscriberAttribute> attributes = byUser.get(appUserID);
        if (attributes == null) {
            attributes = new LinkedHashMap<>();
            byUser.put(appUserID, attributes);
        }
        return attributes;
    }
}
