// Stand-in for RevenueCat purchases-android (com.revenuecat.purchases.PurchasesError): an error code plus the underlying message.
package com.revenuecat.purchases;

public final class PurchasesError {
    private final PurchasesErrorCode code;
    private final String underlyingErrorMessage;

    public PurchasesError(PurchasesErrorCode code, String underlyingErrorMessage) {
        this.code = code;
        this.underlyingErrorMessage = underlyingErrorMessage;
    }

    public PurchasesError(PurchasesErrorCode code) {
        this(code, null);
    }

    public PurchasesErrorCode getCode() {
        return code;
    }

    /** The code's description, as the real SDK gives it. */
    public String getMessage() {
        return code.getDescription();
    }

    public String getUnderlyingErrorMessage() {
        return underlyingErrorMessage;
    }

    @Override
    public String toString() {
        return "PurchasesError(code=" + code + ", underlyingErrorMessage=" + underlyingErrorMessage
                + ", message='" + getMessage() + "')";
    }
}
