// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.subscriberattributes.SubscriberAttributeError): one attribute the backend refused.
package com.revenuecat.purchases.subscriberattributes;

public final class SubscriberAttributeError {
    private final String keyName;
    private final String message;

    public SubscriberAttributeError(String keyName, String message) {
        this.keyName = keyName;
        this.message = message;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getMessage() {
        return message;
    }
}
