// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.PurchaserInfo): the user's entitlements, dates and management URL.
package com.revenuecat.purchases;

import android.net.Uri;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PurchaserInfo {
    private final EntitlementInfos entitlements;
    private final Date requestDate;
    private final Uri managementURL;
    private final String originalAppUserId;

    public PurchaserInfo(Map<String, EntitlementInfo> entitlements, Date requestDate, Uri managementURL,
            String originalAppUserId) {
        this.entitlements = new EntitlementInfos(entitlements);
        this.requestDate = requestDate;
        this.managementURL = managementURL;
        this.originalAppUserId = originalAppUserId;
    }

    /** A purchaser without any entitlement (what the stand-in answers by default). */
    public static PurchaserInfo withoutEntitlements(String appUserId) {
        return new PurchaserInfo(Collections.<String, EntitlementInfo>emptyMap(), new Date(), null, appUserId);
    }

    public EntitlementInfos getEntitlements() {
        return entitlements;
    }

    /**
     * Takes the products of active entitlements; RevenueCat reads active subscriptions from each
     * product's expiration date, so a product with no entitlement appears there but not here.
     */
    public Set<String> getActiveSubscriptions() {
        Set<String> products = new LinkedHashSet<>();
        for (EntitlementInfo info : entitlements.getActive().values()) {
            products.add(info.getProductIdentifier());
        }
        return products;
    }

    public Date getPurchaseDateForEntitlement(String entitlement) {
        EntitlementInfo info = entitlements.get(entitlement);
        return info == null ? null : info.getLatestPurchaseDate();
    }

    public Date getExpirationDateForEntitlement(String entitlement) {
        EntitlementInfo info = entitlements.get(entitlement);
        return info == null ? null : info.getExpirationDate();
    }

    public Uri getManagementURL() {
        return managementURL;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public String getOriginalAppUserId() {
        return originalAppUserId;
    }

    /** Equal when everything but the request time matches. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PurchaserInfo)) {
            return false;
        }
        PurchaserInfo that = (PurchaserInfo) other;
        return entitlements.equals(that.entitlements) && Objects.equals(managementURL, that.managementURL)
                && Objects.equals(originalAppUserId, that.originalAppUserId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(entitlements, managementURL, originalAppUserId);
    }
}
