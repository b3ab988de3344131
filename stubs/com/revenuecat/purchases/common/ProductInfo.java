// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.common.ProductInfo): the product facts posted with a receipt.
package com.revenuecat.purchases.common;

public final class ProductInfo {
    private final String productID;
    private final String offeringIdentifier;
    private final Double price;
    private final String currency;

    public ProductInfo(String productID, String offeringIdentifier, Double price, String currency) {
        this.productID = productID;
        this.offeringIdentifier = offeringIdentifier;
        this.price = price;
        this.currency = currency;
    }

    public ProductInfo(String productID) {
        this(productID, null, null, null);
    }

    public String getProductID() {
        return productID;
    }

    public String getOfferingIdentifier() {
        return offeringIdentifier;
    }

    public Double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }
}
