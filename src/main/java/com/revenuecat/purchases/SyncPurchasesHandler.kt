/*
 * Posts each purchase-history record to the backend as receipt data for the current app user,
 * along with that user's unsynced subscriber attributes and the record's SKU. On success, the
 * attributes are marked synced and the token is recorded as posted. The returned purchaser info is
 * then cached and sent to the delegate only if it changed. On error, the same attribute and token
 * bookkeeping runs only when the backend says the purchase should be consumed, and the failure is
 * logged. An empty list does nothing.
 */
package com.revenuecat.purchases

import c.c.b.a.a
import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.ProductInfo
import com.revenuecat.purchases.common.PurchaseHistoryRecordWrapper
import com.revenuecat.purchases.subscriberattributes.getAttributeErrors
import com.revenuecat.purchases.subscriberattributes.toBackendMap

internal class SyncPurchasesHandler(
    private val purchases: Purchases
) : (List<PurchaseHistoryRecordWrapper>) -> Unit {
    override fun invoke(allPurchases: List<PurchaseHistoryRecordWrapper>) {
        @Suppress("NestedBlockDepth")
        if (allPurchases.isNotEmpty()) {
            // The user ID is read once before the loop, so every post and every callback in this
            // batch uses the same ID.
            val appUserID = purchases.identityManager.currentAppUserID
            for (purchase in allPurchases) {
                // The attributes are read inside the loop, so each post sends whatever is unsynced
                // at that moment, and that exact set is what its callback marks as synced.
                val subscriberAttributes = purchases.subscriberAttributesManager.getUnsyncedSubscriberAttributes(appUserID)
                // The fourth argument is the negation of finishTransactions, and the SKU is
                // wrapped in ProductInfo.
                purchases.backend.postReceiptData(
                    purchase.purchaseToken,
                    appUserID,
                    purchases.allowSharingPlayStoreAccount,
                    !purchases.finishTransactions,
                    subscriberAttributes.toBackendMap(),
                    ProductInfo(purchase.sku),
                    { info, body ->
                        purchases.subscriberAttributesManager.markAsSynced(
                            appUserID,
                            subscriberAttributes,
                            body.getAttributeErrors()
                        )
                        purchases.deviceCache.addSuccessfullyPostedToken(purchase.purchaseToken)
                        purchases.cachePurchaserInfo(info)
                        purchases.sendUpdatedPurchaserInfoToDelegateIfChanged(info)

                        // Formats the message and logs it under the given intent
                        a.Q(
                            arrayOf<Any>(purchase),
                            1,
                            "Purchase %s synced",
                            "java.lang.String.format(this, *args)",
                            LogIntent.PURCHASE
                        )
                    },
                    { error, shouldConsumePurchase, body ->
                        if (shouldConsumePurchase) {
                            // Attribute errors parsed from the response body go to markAsSynced
                            // together with the attributes that were sent.
                            purchases.subscriberAttributesManager.markAsSynced(
                                appUserID,
                                subscriberAttributes,
                                body.getAttributeErrors()
                            )
                            purchases.deviceCache.addSuccessfullyPostedToken(purchase.purchaseToken)
                        }

                        a.Q(
                            arrayOf<Any>(purchase, error),
                            2,
                            "Error syncing purchases %s. Error: %s",
                            "java.lang.String.format(this, *args)",
                            LogIntent.RC_ERROR
                        )
                    }
                )
            }
        }
    }
}
