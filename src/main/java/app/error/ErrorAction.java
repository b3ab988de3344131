/*
 * The two answers the error sheet reports to its handler.
 */
package app.error;

public enum ErrorAction {
    RETRY,
    CANCEL
}
