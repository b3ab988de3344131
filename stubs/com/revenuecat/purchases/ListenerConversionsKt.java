// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.ListenerConversionsKt): the Kotlin-function forms of the listener calls.
package com.revenuecat.purchases;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListenerConversionsKt {
    private ListenerConversionsKt() {
    }

    public static ReceivePurchaserInfoListener receivePurchaserInfoListener(
            final Function1<? super PurchaserInfo, Unit> onSuccess, final Function1<? super PurchasesError, Unit> onError) {
        return new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(PurchaserInfo purchaserInfo) {
                onSuccess.invoke(purchaserInfo);
            }

            @Override
            public void onError(PurchasesError error) {
                onError.invoke(error);
            }
        };
    }

    public static void getOfferingsWith(Purchases purchases, final Function1<? super PurchasesError, Unit> onError,
            final Function1<? super Offerings, Unit> onSuccess) {
        purchases.getOfferings(new ReceiveOfferingsListener() {
            @Override
            public void onReceived(Offerings offerings) {
                onSuccess.invoke(offerings);
            }

            @Override
            public void onError(PurchasesError error) {
                onError.invoke(error);
            }
        });
    }

    public static void getPurchaserInfoWith(Purchases purchases, Function1<? super PurchasesError, Unit> onError,
            Function1<? super PurchaserInfo, Unit> onSuccess) {
        purchases.getPurchaserInfo(receivePurchaserInfoListener(onSuccess, onError));
    }

    public static void restorePurchasesWith(Purchases purchases, Function1<? super PurchasesError, Unit> onError,
            Function1<? super PurchaserInfo, Unit> onSuccess) {
        purchases.restorePurchases(receivePurchaserInfoListener(onSuccess, onError));
    }

    public static void purchasePackageWith(Purchases purchases, Activity activity, Package packageToPurchase,
            final Function2<? super PurchasesError, ? super Boolean, Unit> onError,
            final Function2<? super Purchase, ? super PurchaserInfo, Unit> onSuccess) {
        purchases.purchasePackage(activity, packageToPurchase, new MakePurchaseListener() {
            @Override
            public void onCompleted(Purchase purchase, PurchaserInfo purchaserInfo) {
                onSuccess.invoke(purchase, purchaserInfo);
            }

            @Override
            public void onError(PurchasesError error, boolean userCancelled) {
                onError.invoke(error, userCancelled);
            }
        });
    }
}
