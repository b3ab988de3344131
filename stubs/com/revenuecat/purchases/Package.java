// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.Package): a package of an offering and its store product.
package com.revenuecat.purchases;

import com.android.billingclient.api.SkuDetails;

/**
 * Lacks equals and hashCode, so packages with equal fields differ, unlike RevenueCat's data class.
 */
public final class Package {
    private final String identifier;
    private final PackageType packageType;
    private final SkuDetails product;
    private final String offering;

    public Package(String identifier, PackageType packageType, SkuDetails product, String offering) {
        this.identifier = identifier;
        this.packageType = packageType;
        this.product = product;
        this.offering = offering;
    }

    public String getIdentifier() {
        return identifier;
    }

    public PackageType getPackageType() {
        return packageType;
    }

    public SkuDetails getProduct() {
        return product;
    }

    public String getOffering() {
        return offering;
    }

    @Override
    public String toString() {
        return "Package(identifier=" + identifier + ", packageType=" + packageType + ", product=" + product
                + ", offering=" + offering + ")";
    }
}
