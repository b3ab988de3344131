// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.Offering): an offering's packages, looked up by type.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.List;

public final class Offering {
    private final String identifier;
    private final String serverDescription;
    private final List<Package> availablePackages;

    public Offering(String identifier, String serverDescription, List<Package> availablePackages) {
        this.identifier = identifier;
        this.serverDescription = serverDescription;
        this.availablePackages = Collections.unmodifiableList(availablePackages);
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getServerDescription() {
        return serverDescription;
    }

    public List<Package> getAvailablePackages() {
        return availablePackages;
    }

    private Package findPackage(PackageType type) {
        for (Package pkg : availablePackages) {
            if (type.getIdentifier() != null && type.getIdentifier().equals(pkg.getIdentifier())) {
                return pkg;
            }
        }
        return null;
    }

    public Package getLifetime() {
        return findPackage(PackageType.LIFETIME);
    }

    public Package getAnnual() {
        return findPackage(PackageType.ANNUAL);
    }

    public Package getSixMonth() {
        return findPackage(PackageType.SIX_MONTH);
    }

    public Package getThreeMonth() {
        return findPackage(PackageType.THREE_MONTH);
    }

    public Package getTwoMonth() {
        return findPackage(PackageType.TWO_MONTH);
    }

    public Package getMonthly() {
        return findPackage(PackageType.MONTHLY);
    }

    public Package getWeekly() {
        return findPackage(PackageType.WEEKLY);
    }

    /** Throws NoSuchElementException when the offering has no package with that identifier. */
    public Package getPackage(String packageIdentifier) {
        for (Package pkg : availablePackages) {
            if (pkg.getIdentifier().equals(packageIdentifier)) {
                return pkg;
            }
        }
        throw new java.util.NoSuchElementException("No package with identifier " + packageIdentifier);
    }
}
