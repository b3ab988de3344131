// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.EntitlementInfo): one entitlement and its dates.
package com.revenuecat.purchases;

import java.util.Date;
import java.util.Objects;

/**
 * Keeps only seven of the entitlement's fields; RevenueCat's class also carries store, period
 * type, sandbox and billing-issue details.
 */
public final class EntitlementInfo {
    private final String identifier;
    private final boolean isActive;
    private final boolean willRenew;
    private final Date latestPurchaseDate;
    private final Date originalPurchaseDate;
    private final Date expirationDate;
    private final String productIdentifier;

    public EntitlementInfo(String identifier, boolean isActive, boolean willRenew, Date latestPurchaseDate,
            Date originalPurchaseDate, Date expirationDate, String productIdentifier) {
        this.identifier = identifier;
        this.isActive = isActive;
        this.willRenew = willRenew;
        this.latestPurchaseDate = latestPurchaseDate;
        this.originalPurchaseDate = originalPurchaseDate;
        this.expirationDate = expirationDate;
        this.productIdentifier = productIdentifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean getWillRenew() {
        return willRenew;
    }

    public Date getLatestPurchaseDate() {
        return latestPurchaseDate;
    }

    public Date getOriginalPurchaseDate() {
        return originalPurchaseDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public String getProductIdentifier() {
        return productIdentifier;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EntitlementInfo)) {
            return false;
        }
        EntitlementInfo that = (EntitlementInfo) other;
        return isActive == that.isActive && willRenew == that.willRenew && Objects.equals(identifier, that.identifier)
                && Objects.equals(latestPurchaseDate, that.latestPurchaseDate)
                && Objects.equals(originalPurchaseDate, that.originalPurchaseDate)
                && Objects.equals(expirationDate, that.expirationDate)
                && Objects.equals(productIdentifier, that.productIdentifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identifier, isActive, willRenew, latestPurchaseDate, expirationDate, productIdentifier);
    }
}
