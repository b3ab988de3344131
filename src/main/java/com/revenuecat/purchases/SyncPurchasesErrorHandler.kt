package com.revenuecat.purchases

import c.c.b.a.a
import com.revenuecat.purchases.common.LogIntent

/**
 * Failure callback for purchase syncing; it only logs the error and reports nothing further.
 */
internal object SyncPurchasesErrorHandler : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        // Formats the message and logs it under the given intent
        a.Q(
            arrayOf<Any>(error),
            1,
            "Error syncing purchases %s",
            "java.lang.String.format(this, *args)",
            LogIntent.RC_ERROR
        )
    }
}
