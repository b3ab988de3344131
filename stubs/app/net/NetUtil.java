// Stand-in for OkHttp's internal Util (okhttp3.internal.Util.VERIFY_AS_IP_ADDRESS), renamed app.net.NetUtil in the copied TLS code.
package app.net;

import java.util.regex.Pattern;

public final class NetUtil {
    /** Quick and dirty pattern to differentiate IP addresses from hostnames (IPv4 dotted form or IPv6 hex/colon form). */
    public static final Pattern IP_ADDRESS_PATTERN =
            Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private NetUtil() {
    }
}
