/*
 * Starts the purchase of one package when its button is tapped. UpSellActivity.bindPackageButton
 * creates one listener per button, holding the activity, the button and the package. onClick marks
 * the button as loading and hands the package to the shared Purchases instance, with
 * PurchaseErrorHandler for failures and a PurchaseSuccessHandler built from the same activity and
 * button for completion.
 */
package com.solrito.lawofattraction.ui;

import android.view.View;
import android.widget.Button;

import app.purchase.PurchaseErrorHandler;
import app.purchase.PurchaseSuccessHandler;
import app.purchase.LoadingStateKt;

import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;

public final class PurchaseClickListener implements View.OnClickListener {
    public final UpSellActivity activity;
    public final Button button;
    public final com.revenuecat.purchases.Package pkg;

    @Override
    public final void onClick(View view) {
        UpSellActivity activity = this.activity;
        com.revenuecat.purchases.Package pkg = this.pkg;
        Button button = this.button;
        int defaultFlag = UpSellActivity.DEFAULT_FLAG;
        // Loading is switched on before the request starts, so the button shows it for the whole
        // purchase flow.
        LoadingStateKt.setLoading(button, true);
        ListenerConversionsKt.purchasePackageWith(Purchases.Companion.getSharedInstance(), activity, pkg, PurchaseErrorHandler.INSTANCE,
                new PurchaseSuccessHandler(activity, button));
    }

    public PurchaseClickListener(SkuDetails skuDetails, UpSellActivity activity, Button button,
            com.revenuecat.purchases.Package pkg) {
        this.activity = activity;
        this.button = button;
        this.pkg = pkg;
    }
}
