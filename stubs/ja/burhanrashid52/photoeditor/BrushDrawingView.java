// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor.BrushDrawingView): records finger strokes as paths (brush or eraser) and draws them.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class BrushDrawingView extends View {
    static final float DEFAULT_BRUSH_SIZE = 25.0f;
    static final float DEFAULT_ERASER_SIZE = 50.0f;
    static final int DEFAULT_OPACITY = 255;
    private static final float TOUCH_TOLERANCE = 4;

    private static final class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    private float brushSize = DEFAULT_BRUSH_SIZE;
    private float eraserSize = DEFAULT_ERASER_SIZE;
    private int opacity = DEFAULT_OPACITY;
    private int brushColor = Color.BLACK;
    private boolean brushDrawMode;
    private boolean eraserMode;
    private final List<Stroke> strokes = new ArrayList<>();
    private final Deque<Stroke> redoStrokes = new ArrayDeque<>();
    private Stroke current;
    private float touchX;
    private float touchY;
    private BrushViewChangeListener changeListener;

    public BrushDrawingView(Context context) {
        this(context, null);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrushDrawingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVisibility(View.GONE);
    }

    void setBrushViewChangeListener(BrushViewChangeListener listener) {
        changeListener = listener;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (eraserMode) {
            paint.setStrokeWidth(eraserSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(brushSize);
            paint.setColor(brushColor);
            paint.setAlpha(opacity);
        }
        return paint;
    }

    public void setBrushDrawingMode(boolean brushDrawMode) {
        this.brushDrawMode = brushDrawMode;
        if (brushDrawMode) {
            setVisibility(View.VISIBLE);
            eraserMode = false;
        }
    }

    public boolean getBrushDrawingMode() {
        return brushDrawMode;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
        setBrushDrawingMode(true);
    }

    public int getOpacity() {
        return opacity;
    }

    public void setBrushSize(float size) {
        brushSize = size;
        setBrushDrawingMode(true);
    }

    public float getBrushSize() {
        return brushSize;
    }

    public void setBrushColor(int color) {
        brushColor = color;
        setBrushDrawingMode(true);
    }

    public int getBrushColor() {
        return brushColor;
    }

    public void setBrushEraserSize(float size) {
        eraserSize = size;
        setBrushDrawingMode(true);
    }

    public float getEraserSize() {
        return eraserSize;
    }

    /** Next strokes wipe what was drawn (width = eraser size). */
    public void brushEraser() {
        brushDrawMode = true;
        setVisibility(View.VISIBLE);
        eraserMode = true;
    }

    public boolean isEraserMode() {
        return eraserMode;
    }

    public int getStrokeCount() {
        return strokes.size();
    }

    public void clearAll() {
        strokes.clear();
        redoStrokes.clear();
        invalidate();
    }

    public boolean undo() {
        if (!strokes.isEmpty()) {
            redoStrokes.push(strokes.remove(strokes.size() - 1));
            invalidate();
        }
        if (changeListener != null) {
            changeListener.onViewRemoved(this);
        }
        return !strokes.isEmpty();
    }

    public boolean redo() {
        if (!redoStrokes.isEmpty()) {
            strokes.add(redoStrokes.pop());
            invalidate();
        }
        if (changeListener != null) {
            changeListener.onViewAdd(this);
        }
        return !redoStrokes.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layer keeps eraser strokes from punching through the picture underneath.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!brushDrawMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                redoStrokes.clear();
                current = new Stroke(new Path(), newPaint());
                current.path.moveTo(x, y);
                touchX = x;
                touchY = y;
                if (changeListener != null) {
                    changeListener.onStartDrawing();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null && (Math.abs(x - touchX) >= TOUCH_TOLERANCE || Math.abs(y - touchY) >= TOUCH_TOLERANCE)) {
                    current.path.quadTo(touchX, touchY, (x + touchX) / 2, (y + touchY) / 2);
                    touchX = x;
                    touchY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.path.lineTo(touchX, touchY);
                    strokes.add(current);
                    current = null;
                    if (changeListener != null) {
                        changeListener.onStopDrawing();
                        changeListener.onViewAdd(this);
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
