// Stand-in for Hilt (ActivityRetainedComponentManager.Lifecycle): the ActivityRetainedLifecycle a retained component hands out.
package n.a.a.c.c.b;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class e implements n.a.a.a {
    private final Set<OnClearedListener> listeners = new HashSet<>();
    private boolean onClearedDispatched = false;

    public e() {
    }

    @Override
    public void addOnClearedListener(OnClearedListener listener) {
        checkMainThread();
        checkNotCleared();
        listeners.add(listener);
    }

    @Override
    public void removeOnClearedListener(OnClearedListener listener) {
        checkMainThread();
        checkNotCleared();
        listeners.remove(listener);
    }

    /** dispatchOnCleared(): called once when the activity's retained scope ends. */
    public void dispatchOnCleared() {
        checkMainThread();
        onClearedDispatched = true;
        for (OnClearedListener listener : listeners) {
            listener.onCleared();
        }
    }

    private void checkNotCleared() {
        if (onClearedDispatched) {
            throw new IllegalStateException("There was a race between the call to add/remove an OnClearedListener and onCleared. "
                    + "This can happen when posting to the Main thread from a background thread, which is not supported.");
        }
    }

    private static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
    }
}
