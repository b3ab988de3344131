// Stand-in for Google Mobile Ads SDK 19.x (com.google.android.gms.ads.LoadAdError): the error of a failed ad load; noFill() is what every stand-in loader reports.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }

    /** No ad was available (error code 3 in the SDK's domain). */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null);
    }
}
