// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.common.PurchaseHistoryRecordWrapper): one past purchase (sku, token, time, type).
package com.revenuecat.purchases.common;

public final class PurchaseHistoryRecordWrapper {
    private final String sku;
    private final String purchaseToken;
    private final long purchaseTime;
    private final String type;

    public PurchaseHistoryRecordWrapper(String sku, String purchaseToken, long purchaseTime, String type) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecordWrapper(sku=" + sku + ", purchaseTime=" + purchaseTime + ", type=" + type + ")";
    }
}
