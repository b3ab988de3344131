package app.net.tls;

import app.net.NetUtil;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class OkHostnameVerifier implements HostnameVerifier {

    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    /**
     * Subject alternative name type codes: 2 is dNSName and 7 is iPAddress.
     */
    private static final int ALT_DNS_NAME = 2;

    private static final int ALT_IPA_NAME = 7;

    /**
     * Only subject alternative names are checked. A certificate whose subject name matches but
     * whose alternative names do not fails.
     */
    public boolean verifyHostname(String hostname, X509Certificate certificate) {
        // IP literals are compared only against IP entries, case-insensitively and without
        // wildcards. Other hosts are compared only against DNS entries.
        if (NetUtil.IP_ADDRESS_PATTERN.matcher(hostname).matches()) {
            List<String> altNames = getSubjectAltNamesOfType(certificate, ALT_IPA_NAME);
            for (int i = 0, size = altNames.size(); i < size; ++i) {
                if (hostname.equalsIgnoreCase(altNames.get(i))) {
                    return true;
                }
            }
            return false;
        } else {
            // Locale.US keeps locale-specific case rules from changing ASCII host names. The
            // private overload relies on the hostname arriving lowercased.
            hostname = hostname.toLowerCase(Locale.US);
            List<String> altNames = getSubjectAltNamesOfType(certificate, ALT_DNS_NAME);
            for (int i = 0, size = altNames.size(); i < size; ++i) {
                if (verifyHostname(hostname, altNames.get(i))) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns true if {@code hostname} matches the domain name {@code pattern}.
     */
    private boolean verifyHostname(String hostname, String pattern) {
        // Basic sanity checks
        if ((hostname == null) || (hostname.length() == 0)
                || hostname.startsWith(".") || hostname.endsWith("..")) {
            // Invalid domain name
            return false;
        }
        if ((pattern == null) || (pattern.length() == 0)
                || pattern.startsWith(".") || pattern.endsWith("..")) {
            // Invalid pattern/domain name
            return false;
        }

        // Normalize hostname and pattern by turning them into absolute domain names if they are not
        // yet absolute. This is needed because server certificates do not normally contain absolute
        // names or patterns, but they should be treated as absolute. At the same time, any hostname
        // presented to this method should also be treated as absolute for the purposes of matching
        // to the server certificate.
        //   www.android.com  matches www.android.com
        //   www.android.com  matches www.android.com.
        //   www.android.com. matches www.android.com.
        //   www.android.com. matches www.android.com
        if (!hostname.endsWith(".")) {
            hostname += '.';
        }
        if (!pattern.endsWith(".")) {
            pattern += '.';
        }
        // hostname and pattern are now absolute domain names.

        pattern = pattern.toLowerCase(Locale.US);
        // hostname and pattern are now in lower case -- domain names are case-insensitive.

        if (!pattern.contains("*")) {
            // Not a wildcard pattern -- hostname and pattern must match exactly.
            return hostname.equals(pattern);
        }
        // Wildcard pattern

        // WILDCARD PATTERN RULES:
        // 1. Asterisk (*) is only permitted in the left-most domain name label and must be the
        //    only character in that label (i.e., must match the whole left-most label).
        //    For example, *.example.com is permitted, while *a.example.com, a*.example., a.*.example.com
        //    and *.example.* are not permitted.
        if (pattern.startsWith("*.") && (pattern.indexOf('*', 1) == -1)){
            // Asterisk is in the correct position.

            // 2. Asterisk (*) cannot match across domain name labels.
            //    For example, *.example.com matches test.example.com but does not match sub.test.example.com.

            // 3. Wildcard patterns for single-label domain names are not permitted.

            if ((hostname.length() < pattern.length())
                    || ("*.".equals(pattern))) {
                // Wildcard pattern must match at least two domain name labels.
                return false;
            }

            // The suffix keeps its leading dot, so "*.example.com." gives ".example.com.". The
            // length check above ensures at least one character precedes it: "example.com." (12)
            // is shorter than the pattern (14).
            String suffix = pattern.substring(1);
            if (!hostname.endsWith(suffix)) {
                // Hostname does not end with the suffix
                return false;
            }
            // Example: "test.example.com." (17) minus ".example.com." (13) puts the suffix at 4,
            // leaving the prefix "test".
            int suffixStartIndexInHostname = hostname.length() - suffix.length();
            if (suffixStartIndexInHostname <= 0) {
                // No prefix in front of the suffix, so nothing can cross a label.
                return true;
            }
            // Searches only the prefix. For "sub.test.example.com.", the suffix starts at 8 and a
            // dot is found at 3, so the match fails.
            if (hostname.lastIndexOf('.', suffixStartIndexInHostname - 1) != -1) {
                // Asterisk matches prefix which contains a full stop -- this is prohibited
                return false;
            }

            return true;
        }
        // Asterisk (*) is not in the correct position.
        return false;
    }


    /** Returns a list of subject alternative names (SANs). */

    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        // IP entries come before DNS entries in the returned list.
        List<String> altIpaNames = getSubjectAltNamesOfType(certificate, ALT_IPA_NAME);
        List<String> altDnsNames = getSubjectAltNamesOfType(certificate, ALT_DNS_NAME);
        List<String> result = new ArrayList<String>(altIpaNames.size() + altDnsNames.size());
        result.addAll(altIpaNames);
        result.addAll(altDnsNames);
        return result;
    }

    /**
     * Returns the values of the given type only. A parse failure or a certificate with no
     * alternative names gives an empty immutable list.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> subjectAltName : subjectAltNames) {
                // Malformed entries are skipped rather than failing the whole lookup.
                if (subjectAltName == null || subjectAltName.size() < 2) {
                    continue;
                }
                // Each entry holds the type code at index 0 and the value at index 1.
                Integer altNameType = (Integer) subjectAltName.get(0);
                if (altNameType != null) {
                    int type_int = altNameType.intValue();
                    if (type_int != type) {
                        continue;
                    }
                } else {
                    continue;
                }
                String altName = (String) subjectAltName.get(1);
                if (altName != null) {
                    result.add(altName);
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // Only the first peer certificate, the leaf, is matched. An unverified session throws
            // an SSLException subtype and yields false.
            Certificate[] certificates = session.getPeerCertificates();
            X509Certificate x509Certificate = (X509Certificate) certificates[0];
            return verifyHostname(host, x509Certificate);
        } catch (SSLException e) {
            return false;
        }
    }
}
