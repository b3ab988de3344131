// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor.OnPhotoEditorListener): callbacks for views added, removed, moved and text tapped.
package ja.burhanrashid52.photoeditor;

import android.view.View;

public interface OnPhotoEditorListener {
    void onEditTextChangeListener(View rootView, String text, int colorCode);

    void onAddViewListener(ViewType viewType, int numberOfAddedViews);

    /** @deprecated use {@link #onRemoveViewListener(ViewType, int)}; both are called. */
    @Deprecated
    void onRemoveViewListener(int numberOfAddedViews);

    void onRemoveViewListener(ViewType viewType, int numberOfAddedViews);

    void onStartViewChangeListener(ViewType viewType);

    void onStopViewChangeListener(ViewType viewType);
}
