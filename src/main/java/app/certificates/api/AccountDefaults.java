/*
 * Exposes a zero default flags value alongside the inherited base account behavior.
 */
package app.certificates.api;

public class AccountDefaults extends AccountInterface.Base {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
