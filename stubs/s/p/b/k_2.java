// Stand-in for Kotlin stdlib (kotlin.jvm.internal.Lambda): minified name kept for the app's lambda classes.
package s.p.b;

/**
 * Holds the arity as Lambda does, but is not itself a kotlin.jvm.functions.Function: the app's Java classes
 * extend it raw while implementing a parameterized FunctionN (Function1<X, Unit>), and javac rejects raw
 * Lambda there ("Function cannot be inherited with different arguments").
 */
public abstract class k_2 implements java.io.Serializable {
    private final int arity;

    public k_2(int arity) {
        this.arity = arity;
    }

    /** Lambda.getArity() */
    public int getArity() {
        return arity;
    }
}
