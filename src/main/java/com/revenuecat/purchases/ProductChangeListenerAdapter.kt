/*
 * Adapts a ProductChangeListener to a MakePurchaseListener: errors pass through unchanged, and a
 * completed change becomes a purchase completion.
 */
package com.revenuecat.purchases

import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.interfaces.MakePurchaseListener
import com.revenuecat.purchases.interfaces.ProductChangeListener

internal class ProductChangeListenerAdapter(private val listener: MakePurchaseListener) : ProductChangeListener {

    override fun onCompleted(purchase: Purchase?, purchaserInfo: PurchaserInfo) {
        // A null purchase is reported as a non-retryable PaymentPendingError saying the change was
        // deferred, never as a completion.
        purchase?.let { listener.onCompleted(it, purchaserInfo) }
            ?: listener.onError(
                PurchasesError(PurchasesErrorCode.PaymentPendingError, "The product change has been deferred."),
                false
            )
    }

    override fun onError(error: PurchasesError, isRetryable: Boolean) {
        listener.onError(error, isRetryable)
    }
}
