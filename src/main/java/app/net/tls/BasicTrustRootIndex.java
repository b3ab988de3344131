/*
 * Indexes CA certificates by subject name so that findIssuer can return a CA whose subject equals
 * a certificate's issuer and whose public key verifies that certificate's signature, or null. The
 * constructor fills the map once, and later calls only read it.
 */
package app.net.tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/** Finds the highest-level trusted Certificate Authority of an untrusted certificate. */
public final class BasicTrustRootIndex implements TrustRootIndex {
    /**
     * CAs that share a subject go into one set, which drops an equal duplicate; insertion order is
     * kept and is the order in which findIssuer tries them.
     */
    public final Map<X500Principal, Set<X509Certificate>> certsBySubject = new LinkedHashMap<>();

    public BasicTrustRootIndex(X509Certificate... caCerts) {
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectDN = caCert.getSubjectX500Principal();
            Set<X509Certificate> subjectCerts = certsBySubject.get(subjectDN);
            if (subjectCerts == null) {
                subjectCerts = new LinkedHashSet<>(1);
                certsBySubject.put(subjectDN, subjectCerts);
            }
            subjectCerts.add(caCert);
        }
    }

    @Override
    public X509Certificate findIssuer(final X509Certificate certificate) {
        X500Principal issuer = certificate.getIssuerX500Principal();
        Set<X509Certificate> subjectCerts = certsBySubject.get(issuer);
        if (subjectCerts == null) {
            return null;
        }
        for (X509Certificate caCert : subjectCerts) {
            PublicKey publicKey = caCert.getPublicKey();
            try {
                // A wrong key or a bad signature throws, and the loop then tries the next CA with
                // that subject.
                certificate.verify(publicKey);
                return caCert;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        // Map and set equality ignore order, so indexes built from the same CAs in any order are
        // equal.
        return other == this || (other instanceof BasicTrustRootIndex
                && ((BasicTrustRootIndex) other).certsBySubject.equals(certsBySubject));
    }

    @Override
    public int hashCode() {
        return certsBySubject.hashCode();
    }
}
