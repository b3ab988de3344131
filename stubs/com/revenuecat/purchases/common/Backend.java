// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.common.Backend): there is no RevenueCat server here, so every post ends in a NetworkError.
package com.revenuecat.purchases.common;

import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;

import org.json.JSONObject;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Backend {
    public void postReceiptData(String purchaseToken, String appUserID, boolean isRestore, boolean observerMode,
            Map<String, ? extends Map<String, ?>> subscriberAttributes, ProductInfo productInfo,
            Function2<? super PurchaserInfo, ? super JSONObject, Unit> onSuccess,
            Function3<? super PurchasesError, ? super Boolean, ? super JSONObject, Unit> onError) {
        onError.invoke(new PurchasesError(PurchasesErrorCode.NetworkError, "No RevenueCat backend in this build"),
                false, null);
    }
}
