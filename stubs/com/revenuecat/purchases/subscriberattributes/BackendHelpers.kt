// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.subscriberattributes backend helpers): attribute maps to and from the backend's JSON shape.
package com.revenuecat.purchases.subscriberattributes

import org.json.JSONObject

fun Map<String, SubscriberAttribute>.toBackendMap(): Map<String, Map<String, Any?>> =
    mapValues { (_, attribute) -> mapOf("value" to attribute.value, "updated_at_ms" to attribute.setTime.time) }

fun JSONObject?.getAttributeErrors(): List<SubscriberAttributeError> {
    val errors = this?.optJSONObject("attributes_error_response")?.optJSONArray("attribute_errors")
        ?: this?.optJSONArray("attribute_errors")
        ?: return emptyList()
    return (0 until errors.length()).mapNotNull { index ->
        errors.optJSONObject(index)?.let { SubscriberAttributeError(it.optString("key_name"), it.optString("message")) }
    }
}
