/*
 * Forwards a failed purchaser-info request's PurchasesError to LoadingStateKt.showError.
 * UpSellActivity.onResume passes the shared INSTANCE to getPurchaserInfoWith.
 */
package com.solrito.lawofattraction.ui;

import com.revenuecat.purchases.PurchasesError;

import app.purchase.LoadingStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PurchaserInfoErrorHandler extends Lambda<Unit> implements Function1<PurchasesError, Unit> {
    public static final PurchaserInfoErrorHandler INSTANCE = new PurchaserInfoErrorHandler();

    @Override
    public Unit invoke(PurchasesError error) {
        LoadingStateKt.showError(error);
        // Unit.INSTANCE is returned only to satisfy Function1's return type.
        return Unit.INSTANCE;
    }

    public PurchaserInfoErrorHandler() {
        super(1);
    }
}
