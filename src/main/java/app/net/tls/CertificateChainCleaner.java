package app.net.tls;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Chains a collection of certificates by their signatures. This class only constructs chains
 * where each certificate is signed by the next.
 */
public abstract class CertificateChainCleaner {
    /**
     * Returns the chain ordered so each certificate is signed by the next, or throws if it cannot
     * be verified.
     */
    public abstract List<Certificate> clean(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException;
}
