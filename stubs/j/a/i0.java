// Stand-in for kotlinx.coroutines (kotlinx.coroutines.Dispatchers): b_3 is Dispatchers.IO.
package j.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class i0 {
    public static final CoroutineDispatcher b_3 = Dispatchers.getIO();

    private i0() {
    }
}
