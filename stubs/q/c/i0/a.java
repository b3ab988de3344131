// Stand-in for Kotlin stdlib (R8-merged static class: ByteStreamsKt, TextStreamsKt, CloseableKt, ArraysKt, LazyKt).
package q.c.i0;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.util.List;

public final class a {
    private a() {
    }

    /** ByteStreamsKt.copyTo(InputStream, OutputStream, bufferSize) */
    public static long p(InputStream in, OutputStream out, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, bufferSize);
    }

    /** TextStreamsKt.readText(Reader) */
    public static String N(Reader reader) {
        return kotlin.io.TextStreamsKt.readText(reader);
    }

    /** CloseableKt.closeFinally(Closeable, Throwable) */
    public static void j(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** ArraysKt.asList(Array) */
    public static <T> List<T> c(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }

    /** LazyKt.lazy(Function0) */
    public static <T> kotlin.Lazy<T> D(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
