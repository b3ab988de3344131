// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener).
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.PurchaserInfo;

public interface UpdatedPurchaserInfoListener {
    void onReceived(PurchaserInfo purchaserInfo);
}
