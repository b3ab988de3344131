package app.net.tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * A certificate chain cleaner that orders a list of untrusted cert signers (intermediates) so
 * that each certificate is signed by the next. The server's certificate is always the first
 * element of the returned list.
 *
 * <p>The returned chain may be incomplete if none of the self-signed root certificates are known.
 * It is the caller's responsibility to validate the final certificate in the returned list is
 * trusted.
 */
public final class BasicChainCleaner extends CertificateChainCleaner {
    /**
     * Caps how many issuer steps are followed. If every round adds a certificate without reaching
     * a self-signed trusted root, the "too long" exception is thrown.
     */
    private static final int MAX_SIGNERS = 9;
    public final TrustRootIndex trustRootIndex;

    public BasicChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException {
        // Copies the input, so removing used signers never alters the caller's list. An empty
        // chain makes removeFirst throw NoSuchElementException.
        Deque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        // The first input element is taken as the leaf and stays first in the result.
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        followIssuerChain:
        for (int c = 0; c < MAX_SIGNERS; c++) {
            // Each round looks for the issuer of the last certificate added. A non-X.509
            // certificate fails this cast.
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

            // If this cert has been signed by a trusted cert, use that. Add the trusted certificate
            // to the end of the chain unless it's already the end of the chain.
            X509Certificate trustedCert = trustRootIndex.findIssuer(toVerify);
            if (trustedCert != null) {
                // Skips adding when the lone leaf is itself the trusted certificate, so it is
                // never listed twice.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // Only a self-signed trusted certificate ends the walk. A trusted intermediate
                // keeps climbing toward its root.
                if (verifySignedBy(trustedCert, trustedCert)){
                    return result; // The self-signed cert is a root CA. We're done.
                }
                // Remembered so that running out of signers after a trusted match returns the
                // partial chain instead of throwing.
                foundTrustedCertificate = true;
                continue;
            }

            // Search for the certificate in the queue that signed the last certificate in the chain
            for (Iterator<Certificate> i = queue.iterator(); i.hasNext(); ) {
                X509Certificate signingCert = (X509Certificate) i.next();
                if (verifySignedBy(toVerify, signingCert)) {
                    // Removing the used signer means each input certificate appears at most once
                    // in the result.
                    i.remove();
                    result.add(signingCert);
                    continue followIssuerChain;
                }
            }

            // We've reached the end of the chain we're given, but none of our trusted CAs have
            // signed it.
            // This is either a certificate that's unknown to us, is a shorter chain to an
            // already-trusted CA, or is a CA that we don't trust.
            if (foundTrustedCertificate) {
                return result;
            }

            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
        }

        // Reached only after MAX_SIGNERS rounds each added a certificate without ending at a root.
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    public final boolean verifySignedBy(X509Certificate toVerify, X509Certificate signingCert){
        // Names are compared first, so verify() runs only when the issuer name matches the
        // candidate's subject.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException verifyFailed) {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Equality depends only on the trust index, which keeps it consistent with hashCode.
        return other == this || (other instanceof BasicChainCleaner
                && ((BasicChainCleaner) other).trustRootIndex.equals(trustRootIndex));
    }

    @Override
    public int hashCode() {
        return trustRootIndex.hashCode();
    }
}
