// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor.BrushViewChangeListener, package-private): tells the editor about brush strokes.
package ja.burhanrashid52.photoeditor;

interface BrushViewChangeListener {
    void onViewAdd(BrushDrawingView brushDrawingView);

    void onViewRemoved(BrushDrawingView brushDrawingView);

    void onStartDrawing();

    void onStopDrawing();
}
