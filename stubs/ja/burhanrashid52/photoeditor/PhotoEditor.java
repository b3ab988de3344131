// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor.PhotoEditor): adds images, emoji and text as movable views on a PhotoEditorView, drives the brush, undo/redo, and saves the composed picture (drawn with a Canvas) as a PNG file.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class PhotoEditor implements BrushViewChangeListener {
    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    private final Context context;
    private final PhotoEditorView parentView;
    private final BrushDrawingView brushDrawingView;
    private final boolean isTextPinchZoomable;
    private final Typeface defaultTextTypeface;
    private final Typeface defaultEmojiTypeface;
    private final List<View> addedViews = new ArrayList<>();
    private final Deque<View> redoViews = new ArrayDeque<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPhotoEditorListener onPhotoEditorListener;

    private PhotoEditor(Builder builder) {
        this.context = builder.context;
        this.parentView = builder.parentView;
        this.brushDrawingView = builder.brushDrawingView;
        this.isTextPinchZoomable = builder.isTextPinchZoomable;
        this.defaultTextTypeface = builder.textTypeface;
        this.defaultEmojiTypeface = builder.emojiTypeface;
        brushDrawingView.setBrushViewChangeListener(this);
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;
        private final BrushDrawingView brushDrawingView;
        private boolean isTextPinchZoomable = true;
        private Typeface textTypeface;
        private Typeface emojiTypeface;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
            this.brushDrawingView = photoEditorView.getBrushDrawingView();
        }

        public Builder setPinchTextScalable(boolean textScalable) {
            isTextPinchZoomable = textScalable;
            return this;
        }

        public Builder setDefaultTextTypeface(Typeface typeface) {
            textTypeface = typeface;
            return this;
        }

        public Builder setDefaultEmojiTypeface(Typeface typeface) {
            emojiTypeface = typeface;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        onPhotoEditorListener = listener;
    }

    /** Adds the bitmap as a movable, pinch-scalable sticker in the middle of the picture. */
    public void addImage(Bitmap desiredImage) {
        ImageView image = new ImageView(context);
        image.setImageBitmap(desiredImage);
        image.setAdjustViewBounds(true);
        addViewToParent(frame(image, ViewType.IMAGE, true), ViewType.IMAGE);
    }

    public void addText(String text, int colorCodeTextView) {
        addText(null, text, colorCodeTextView);
    }

    public void addText(Typeface textTypeface, String text, int colorCodeTextView) {
        brushDrawingView.setBrushDrawingMode(false);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(colorCodeTextView);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        Typeface typeface = textTypeface != null ? textTypeface : defaultTextTypeface;
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        addViewToParent(frame(textView, ViewType.TEXT, isTextPinchZoomable), ViewType.TEXT);
    }

    /** Changes the text and colour of a text view added before (the one handed to onEditTextChangeListener). */
    public void editText(View view, String inputText, int colorCode) {
        View content = view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(0) : null;
        if (content instanceof TextView && view.getTag() == ViewType.TEXT && addedViews.contains(view)) {
            TextView textView = (TextView) content;
            textView.setText(inputText);
            textView.setTextColor(colorCode);
        }
    }

    public void addEmoji(String emojiName) {
        addEmoji(null, emojiName);
    }

    public void addEmoji(Typeface emojiTypeface, String emojiName) {
        brushDrawingView.setBrushDrawingMode(false);
        TextView emoji = new TextView(context);
        emoji.setText(emojiName);
        emoji.setTextSize(TypedValue.COMPLEX_UNIT_SP, 56);
        Typeface typeface = emojiTypeface != null ? emojiTypeface : defaultEmojiTypeface;
        if (typeface != null) {
            emoji.setTypeface(typeface);
        }
        addViewToParent(frame(emoji, ViewType.EMOJI, true), ViewType.EMOJI);
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        brushDrawingView.setBrushDrawingMode(brushDrawingMode);
    }

    public Boolean getBrushDrawableMode() {
        return brushDrawingView.getBrushDrawingMode();
    }

    public void setBrushSize(float size) {
        brushDrawingView.setBrushSize(size);
    }

    public float getBrushSize() {
        return brushDrawingView.getBrushSize();
    }

    public void setOpacity(int opacity) {
        brushDrawingView.setOpacity((int) ((opacity / 100.0) * 255.0));
    }

    public void setBrushColor(int color) {
        brushDrawingView.setBrushColor(color);
    }

    public int getBrushColor() {
        return brushDrawingView.getBrushColor();
    }

    public void setBrushEraserSize(float brushEraserSize) {
        brushDrawingView.setBrushEraserSize(brushEraserSize);
    }

    public float getEraserSize() {
        return brushDrawingView.getEraserSize();
    }

    public void brushEraser() {
        brushDrawingView.brushEraser();
    }

    /** Takes back the last added view or brush stroke; true while more remain. */
    public boolean undo() {
        if (addedViews.isEmpty()) {
            return false;
        }
        View last = addedViews.get(addedViews.size() - 1);
        if (last instanceof BrushDrawingView) {
            return brushDrawingView.undo();
        }
        addedViews.remove(addedViews.size() - 1);
        parentView.removeView(last);
        redoViews.push(last);
        notifyRemoved((ViewType) last.getTag());
        return !addedViews.isEmpty();
    }

    /** Puts back the last view or stroke taken back; true while more remain. */
    public boolean redo() {
        if (redoViews.isEmpty()) {
            return false;
        }
        View view = redoViews.peek();
        if (view instanceof BrushDrawingView) {
            return brushDrawingView.redo();
        }
        redoViews.pop();
        parentView.addView(view);
        addedViews.add(view);
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener.onAddViewListener((ViewType) view.getTag(), addedViews.size());
        }
        return !redoViews.isEmpty();
    }

    public void clearAllViews() {
        for (View view : addedViews) {
            if (!(view instanceof BrushDrawingView)) {
                parentView.removeView(view);
            }
        }
        addedViews.clear();
        redoViews.clear();
        brushDrawingView.clearAll();
    }

    /** Hides the selection borders of the added views. */
    public void clearHelperBox() {
        for (View view : addedViews) {
            if (!(view instanceof BrushDrawingView)) {
                view.setBackground(null);
            }
        }
    }

    public boolean isCacheEmpty() {
        return addedViews.isEmpty() && redoViews.isEmpty();
    }

    public void saveAsFile(String imagePath, OnSaveListener onSaveListener) {
        saveAsFile(imagePath, new SaveSettings.Builder().build(), onSaveListener);
    }

    /** Draws the picture with everything added into a bitmap and writes it as PNG to imagePath (off the main thread). */
    public void saveAsFile(final String imagePath, final SaveSettings saveSettings, final OnSaveListener onSaveListener) {
        saveAsBitmap(saveSettings, new OnSaveBitmap() {
            @Override
            public void onBitmapReady(final Bitmap saveBitmap) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Exception failure = null;
                        try (FileOutputStream out = new FileOutputStream(new File(imagePath))) {
                            if (!saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                                throw new IOException("Could not encode the picture");
                            }
                            out.flush();
                        } catch (IOException | RuntimeException e) {
                            failure = e;
                        }
                        final Exception result = failure;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (result == null) {
                                    if (saveSettings.isClearViewsEnabled()) {
                                        clearAllViews();
                                    }
                                    onSaveListener.onSuccess(imagePath);
                                } else {
                                    onSaveListener.onFailure(result);
                                }
                            }
                        });
                    }
                }, "PhotoEditor-save").start();
            }

            @Override
            public void onFailure(Exception e) {
                onSaveListener.onFailure(e);
            }
        });
    }

    /** Draws the picture with everything added into a bitmap (on the calling thread, which must be the main one). */
    public void saveAsBitmap(SaveSettings saveSettings, OnSaveBitmap onSaveBitmap) {
        clearHelperBox();
        int width = parentView.getWidth();
        int height = parentView.getHeight();
        if (width <= 0 || height <= 0) {
            onSaveBitmap.onFailure(new IllegalStateException("The editor view has not been laid out"));
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        parentView.draw(new Canvas(bitmap));
        if (saveSettings.isTransparencyEnabled()) {
            bitmap = removeTransparency(bitmap);
        }
        onSaveBitmap.onBitmapReady(bitmap);
    }

    /** Cuts away fully transparent rows and columns at the borders. */
    static Bitmap removeTransparency(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int minX = width;
        int minY = height;
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        if (maxX < 0) {
            return source;
        }
        return Bitmap.createBitmap(source, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    /**
     * In the real library, added views are inflated from layouts that include a border frame and a
     * close button that removes the view. Here the frame holds only the padded content, so an
     * added view can only be taken away through undo or clearAllViews.
     */
    private FrameLayout frame(View content, ViewType viewType, boolean scalable) {
        FrameLayout frame = new FrameLayout(context);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding, padding, padding);
        frame.setTag(viewType);
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.setOnTouchListener(new MoveTouchListener(viewType, scalable));
        return frame;
    }

    private void addViewToParent(View rootView, ViewType viewType) {
        clearHelperBox();
        parentView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addedViews.add(rootView);
        redoViews.clear();
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener.onAddViewListener(viewType, addedViews.size());
        }
    }

    private void notifyRemoved(ViewType viewType) {
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener.onRemoveViewListener(addedViews.size());
            onPhotoEditorListener.onRemoveViewListener(viewType, addedViews.size());
        }
    }

    @Override
    public void onViewAdd(BrushDrawingView brushDrawingView) {
        if (!redoViews.isEmpty() && redoViews.peek() == brushDrawingView) {
            redoViews.pop();
        }
        addedViews.add(brushDrawingView);
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener.onAddViewListener(ViewType.BRUSH_DRAWING, addedViews.size());
        }
    }

    @Override
    public void onViewRemoved(BrushDrawingView brushDrawingView) {
        if (!addedViews.isEmpty() && addedViews.get(addedViews.size() - 1) == brushDrawingView) {
            redoViews.push(addedViews.remove(addedViews.size() - 1));
        }
        notifyRemoved(ViewType.BRUSH_DRAWING);
    }

    @Override
    public void onStartDrawing() {
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener.onStartViewChangeListener(ViewType.BRUSH_DRAWING);
        }
    }

    @Override
    public void onStopDrawing() {
        if (onPhotoEditorListener != null) {
            onPhotoEditorListener.onStopViewChangeListener(ViewType.BRUSH_DRAWING);
        }
    }

    /** Drags an added view with one finger, scales it with two (when scalable); a tap selects it (and opens text editing). */
    private final class MoveTouchListener implements View.OnTouchListener {
        private final ViewType viewType;
        private final boolean scalable;
        private float lastX;
        private float lastY;
        private float startDistance;
        private float startScale = 1f;
        private boolean moved;

        MoveTouchListener(ViewType viewType, boolean scalable) {
            this.viewType = viewType;
            this.scalable = scalable;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    moved = false;
                    view.bringToFront();
                    if (onPhotoEditorListener != null) {
                        onPhotoEditorListener.onStartViewChangeListener(viewType);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (scalable && event.getPointerCount() == 2) {
                        startDistance = distance(event);
                        startScale = view.getScaleX();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (scalable && event.getPointerCount() >= 2 && startDistance > 0) {
                        // Two fingers only change the scale here. The library's MultiTouchListener
                        // also rotates the view by the angle between the fingers, which this stub
                        // never does.
                        float scale = Math.max(0.5f, Math.min(10f, startScale * distance(event) / startDistance));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        moved = true;
                    } else if (event.getPointerCount() == 1) {
                        float dx = event.getRawX() - lastX;
                        float dy = event.getRawY() - lastY;
                        if (Math.abs(dx) > 2 || Math.abs(dy) > 2) {
                            moved = true;
                        }
                        view.setTranslationX(view.getTranslationX() + dx);
                        view.setTranslationY(view.getTranslationY() + dy);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    startDistance = 0;
                    break;
                case MotionEvent.ACTION_UP:
                    if (onPhotoEditorListener != null) {
                        onPhotoEditorListener.onStopViewChangeListener(viewType);
                    }
                    if (!moved) {
                        select(view);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        private void select(View view) {
            clearHelperBox();
            GradientDrawable border = new GradientDrawable();
            border.setStroke(Math.round(context.getResources().getDisplayMetrics().density), Color.WHITE);
            view.setBackground(border);
            if (viewType == ViewType.TEXT && onPhotoEditorListener != null) {
                View content = ((ViewGroup) view).getChildAt(0);
                if (content instanceof TextView) {
                    TextView textView = (TextView) content;
                    onPhotoEditorListener.onEditTextChangeListener(view, textView.getText().toString(),
                            textView.getCurrentTextColor());
                }
            }
        }

        private float distance(MotionEvent event) {
            float dx = event.getX(0) - event.getX(1);
            float dy = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(dx * dx + dy * dy);
        }
    }
}
