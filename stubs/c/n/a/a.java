// Stand-in for the app's content "decrypt" helper (AESCrypt-style decrypt(password, text)): per the owner's rule it decodes NOTHING and returns the given text unchanged.
package c.n.a;

/**
 * Callers reach it as c.n.a.a.a(key, text) and as c.n.a.a.a.a(key, text); the second form names the
 * static field a below (a class c.n.a.a.a cannot exist beside this class), so both end in the same method.
 * Never throws; a null text comes back as null.
 */
public final class a {
    public static final a a = new a();

    private a() {
    }

    public static String a(String password, String text) {
        return text;
    }
}
