// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.common.LogUtilsKt): log(intent, message) to logcat under "[Purchases] - ".
package com.revenuecat.purchases.common;

import android.util.Log;

public final class LogUtilsKt {
    private static final String TAG = "[Purchases] - ";

    private LogUtilsKt() {
    }

    public static void log(LogIntent intent, String message) {
        String text = intent.getEmoji() + " " + message;
        switch (intent) {
            case GOOGLE_ERROR:
            case RC_ERROR:
                Log.e(TAG, text);
                break;
            case GOOGLE_WARNING:
            case WARNING:
                Log.w(TAG, text);
                break;
            case DEBUG:
                Log.d(TAG, text);
                break;
            default:
                Log.i(TAG, text);
                break;
        }
    }
}
