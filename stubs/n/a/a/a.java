// Stand-in for Hilt (dagger.hilt.android.ActivityRetainedLifecycle): tells listeners when the retained scope ends.
package n.a.a;

public interface a {
    void addOnClearedListener(OnClearedListener listener);

    void removeOnClearedListener(OnClearedListener listener);

    interface OnClearedListener {
        void onCleared();
    }
}
