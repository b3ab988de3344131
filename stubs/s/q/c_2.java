// Stand-in for Kotlin stdlib (kotlin.random.Random): b_3 is Random.Default.
package s.q;

public final class c_2 {
    public static final kotlin.random.Random b_3 = kotlin.random.Random.Default;

    private c_2() {
    }
}
