// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor.PhotoEditorView): a frame holding the source ImageView, the brush layer above it and the views the editor adds.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PhotoEditorView extends FrameLayout {
    private ImageView source;
    private BrushDrawingView brushDrawingView;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Here attrs only goes to the superclass, so no source image comes from the layout; the
     * library's view reads its photo_src attribute and shows that drawable in the source
     * ImageView.
     */
    public PhotoEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        source = new ImageView(context);
        source.setAdjustViewBounds(true);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        brushDrawingView = new BrushDrawingView(context);
        addView(brushDrawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }
}
