package app.net.tls;

import java.security.cert.X509Certificate;

/** Finds the highest-level trusted Certificate Authority of an untrusted certificate. */
public interface TrustRootIndex {
    /**
     * Returns the trusted CA certificate that signed {@code cert}, or null if none was found.
     */
    X509Certificate findIssuer(X509Certificate cert);
}
