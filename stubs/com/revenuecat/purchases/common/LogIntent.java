// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.common.LogIntent): the log categories and their prefixes.
package com.revenuecat.purchases.common;

public enum LogIntent {
    DEBUG("ℹ️"),
    GOOGLE_ERROR("🤖‼️"),
    GOOGLE_WARNING("🤖"),
    INFO("ℹ️"),
    PURCHASE("💰"),
    RC_ERROR("😿‼️"),
    RC_PURCHASE_SUCCESS("💰"),
    RC_SUCCESS("😻"),
    USER("👤"),
    WARNING("⚠️");

    private final String emoji;

    LogIntent(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
