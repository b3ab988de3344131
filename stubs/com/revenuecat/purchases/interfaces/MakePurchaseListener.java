// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.interfaces.MakePurchaseListener).
package com.revenuecat.purchases.interfaces;

import com.android.billingclient.api.Purchase;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;

public interface MakePurchaseListener {
    void onCompleted(Purchase purchase, PurchaserInfo purchaserInfo);

    void onError(PurchasesError error, boolean userCancelled);
}
