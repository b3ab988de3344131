// Stand-in for SimpleCropView (com.isseiaoki.simplecropview.CropImageView): shows the image with its crop frame (the largest centred frame of the crop mode's ratio), rotates it, and crops and saves it off the main thread.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.Callback;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class CropImageView extends ImageView {
    public enum CropMode {
        FIT_IMAGE(0), RATIO_4_3(1), RATIO_3_4(2), SQUARE(3), RATIO_16_9(4), RATIO_9_16(5), FREE(6), CUSTOM(7),
        CIRCLE(8), CIRCLE_SQUARE(9);

        private final int id;

        CropMode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "CropImageView");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CropMode cropMode = CropMode.SQUARE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private int compressQuality = 100;
    private volatile boolean isCropping;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setColor(0xBB000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public CropMode getCropMode() {
        return cropMode;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        customRatioX = ratioX;
        customRatioY = ratioY;
        cropMode = CropMode.CUSTOM;
        invalidate();
    }

    public void setCompressFormat(Bitmap.CompressFormat format) {
        compressFormat = format;
    }

    public void setCompressQuality(int quality) {
        compressQuality = quality;
    }

    public boolean isCropping() {
        return isCropping;
    }

    /** The bitmap shown, or null when the drawable is not a bitmap. */
    public Bitmap getImageBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Turns the shown image by the given degrees. */
    public void rotateImage(RotateDegrees degrees) {
        Bitmap source = getImageBitmap();
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }

    /** The crop frame in bitmap pixels. */
    public Rect getActualCropRect() {
        Bitmap bitmap = getImageBitmap();
        return bitmap == null ? null : frameFor(bitmap.getWidth(), bitmap.getHeight());
    }

    /** The shown bitmap cut to the frame. */
    public Bitmap getCroppedBitmap() {
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null) {
            return null;
        }
        Rect frame = frameFor(bitmap.getWidth(), bitmap.getHeight());
        // Cuts a plain rectangle here and in startCrop; in CIRCLE mode SimpleCropView returns a
        // round image with transparent corners instead.
        return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
    }

    /** Loads the image at the Uri into the view (decoded off the main thread). */
    public void startLoad(final Uri sourceUri, final LoadCallback callback) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = getContext().getContentResolver().openInputStream(sourceUri)) {
                    // Decoded at full size with no EXIF rotation, whereas SimpleCropView samples
                    // large images down and turns them by their EXIF orientation.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        postError(callback);
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setImageBitmap(bitmap);
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    postError(callback);
                }
            }
        });
    }

    /**
     * Crops the shown image to the frame, hands the result to cropCallback, writes it to saveUri and hands the
     * Uri to saveCallback; all callbacks run on the main thread. While a crop runs, another call only gets errors.
     */
    public void startCrop(final Uri saveUri, final CropCallback cropCallback, final SaveCallback saveCallback) {
        if (isCropping) {
            postError(cropCallback);
            postError(saveCallback);
            return;
        }
        isCropping = true;
        final Bitmap source = getImageBitmap();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    if (source == null) {
                        throw new IllegalStateException("No image to crop");
                    }
                    Rect frame = frameFor(source.getWidth(), source.getHeight());
                    final Bitmap cropped = Bitmap.createBitmap(source, frame.left, frame.top, frame.width(),
                            frame.height());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cropCallback != null) {
                                cropCallback.onSuccess(cropped);
                            }
                        }
                    });
                    if (saveUri != null) {
                        try (OutputStream out = openOutput(saveUri)) {
                            if (!cropped.compress(compressFormat, compressQuality, out)) {
                                throw new IOException("Could not encode the cropped image");
                            }
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (saveCallback != null) {
                                    saveCallback.onSuccess(saveUri);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    postError(cropCallback);
                    postError(saveCallback);
                } finally {
                    isCropping = false;
                }
            }
        });
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(new File(uri.getPath()));
        }
        OutputStream out = getContext().getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot open " + uri);
        }
        return out;
    }

    private void postError(final Callback callback) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }

    /** Width-to-height ratio of the frame, or 0 for the whole image. */
    private float frameRatio() {
        switch (cropMode) {
            case RATIO_4_3:
                return 4f / 3f;
            case RATIO_3_4:
                return 3f / 4f;
            case SQUARE:
            case CIRCLE:
            case CIRCLE_SQUARE:
                return 1f;
            case RATIO_16_9:
                return 16f / 9f;
            case RATIO_9_16:
                return 9f / 16f;
            case CUSTOM:
                return (float) customRatioX / customRatioY;
            default:
                return 0f;
        }
    }

    /**
     * The frame is fixed by the mode, since no touch handling moves or resizes it, unlike
     * SimpleCropView, where the user drags the frame and its handles. Example: a 400x300 image in
     * SQUARE mode first gets height 400, which is too tall, so the frame becomes 300x300 at left
     * 50, top 0.
     */
    private Rect frameFor(int width, int height) {
        float ratio = frameRatio();
        if (ratio <= 0f) {
            return new Rect(0, 0, width, height);
        }
        int frameWidth = width;
        int frameHeight = Math.round(width / ratio);
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = Math.round(height * ratio);
        }
        frameWidth = Math.max(1, Math.min(frameWidth, width));
        frameHeight = Math.max(1, Math.min(frameHeight, height));
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only the dimmed outside and the frame outline; SimpleCropView also draws guide
        // lines and drag handles.
        super.onDraw(canvas);
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null) {
            return;
        }
        RectF frame = new RectF(frameFor(bitmap.getWidth(), bitmap.getHeight()));
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(0, 0, getWidth(), frame.top, overlayPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), overlayPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, overlayPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, overlayPaint);
        if (cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE) {
            canvas.drawOval(frame, framePaint);
        } else {
            canvas.drawRect(frame, framePaint);
        }
    }
}
