// Stand-in for MusicPlayerView (co.mobiwise.library.MusicPlayerView): a round cover that turns while playing, a progress ring (seconds of max) and a play/pause mark.
package co.mobiwise.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;
import java.net.URL;

public class MusicPlayerView extends View {
    /** Degrees the cover turns per second while playing. */
    private static final float DEGREES_PER_SECOND = 36f;

    private int maxSeconds = 100;
    private int progressSeconds;
    private boolean autoProgress = true;
    private boolean rotating;
    private long startedAt;
    private float angle;
    private Bitmap cover;
    private final Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint loadedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final Matrix shaderMatrix = new Matrix();

    public MusicPlayerView(Context context) {
        this(context, null);
    }

    public MusicPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to View here: this stub reads none of the library's XML attributes (cover,
     * colours, text size and the like), so a layout's values for them are ignored and the defaults
     * set below apply.
     */
    public MusicPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        emptyPaint.setStyle(Paint.Style.STROKE);
        emptyPaint.setStrokeWidth(6 * density);
        emptyPaint.setColor(Color.parseColor("#33FFFFFF"));
        loadedPaint.setStyle(Paint.Style.STROKE);
        loadedPaint.setStrokeWidth(6 * density);
        loadedPaint.setStrokeCap(Paint.Cap.ROUND);
        loadedPaint.setColor(Color.parseColor("#00BCD4"));
        buttonPaint.setColor(Color.WHITE);
        timePaint.setColor(Color.WHITE);
        timePaint.setTextAlign(Paint.Align.CENTER);
        timePaint.setTextSize(14 * density);
        coverPaint.setColor(Color.DKGRAY);
    }

    /** Starts turning the cover; with auto progress the ring advances one second per second. */
    public void start() {
        if (!rotating) {
            rotating = true;
            startedAt = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    /** Stops turning and keeps the progress reached. */
    public void stop() {
        if (rotating) {
            long elapsed = SystemClock.uptimeMillis() - startedAt;
            angle = (angle + elapsed / 1000f * DEGREES_PER_SECOND) % 360f;
            if (autoProgress) {
                progressSeconds = Math.min(maxSeconds, progressSeconds + (int) (elapsed / 1000));
            }
            rotating = false;
            invalidate();
        }
    }

    public boolean isRotating() {
        return rotating;
    }

    public void setMax(int maxSeconds) {
        this.maxSeconds = maxSeconds;
        invalidate();
    }

    public int getMax() {
        return maxSeconds;
    }

    public void setProgress(int seconds) {
        if (rotating) {
            startedAt = SystemClock.uptimeMillis();
        }
        this.progressSeconds = Math.max(0, Math.min(seconds, maxSeconds));
        invalidate();
    }

    public int getProgress() {
        if (rotating && autoProgress) {
            long elapsed = SystemClock.uptimeMillis() - startedAt;
            return Math.min(maxSeconds, progressSeconds + (int) (elapsed / 1000));
        }
        return progressSeconds;
    }

    public void setAutoProgress(boolean autoProgress) {
        this.autoProgress = autoProgress;
    }

    public void setProgressEmptyColor(int color) {
        emptyPaint.setColor(color);
        invalidate();
    }

    public void setProgressLoadedColor(int color) {
        loadedPaint.setColor(color);
        invalidate();
    }

    public void setTimeColor(int color) {
        timePaint.setColor(color);
        invalidate();
    }

    public void setButtonColor(int color) {
        buttonPaint.setColor(color);
        invalidate();
    }

    public void setCoverDrawable(int drawableRes) {
        setCover(BitmapFactory.decodeResource(getResources(), drawableRes));
    }

    /** Loads the cover off the main thread; a failed load keeps the plain disc. */
    public void setCoverURL(final String url) {
        // This stub fetches the image through a plain URL stream on a new thread for each call,
        // with no caching, where the library hands the URL to Picasso.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setCover(bitmap);
                        }
                    });
                } catch (Exception ignored) {
                    // Keep the current cover.
                }
            }
        }, "MusicPlayerView-cover").start();
    }

    private void setCover(Bitmap bitmap) {
        cover = bitmap;
        coverPaint.setShader(bitmap == null ? null
                : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = loadedPaint.getStrokeWidth();
        float outer = Math.min(cx, cy) - stroke;
        float radius = outer - stroke * 2;
        if (radius <= 0) {
            return;
        }
        float currentAngle = angle;
        if (rotating) {
            currentAngle += (SystemClock.uptimeMillis() - startedAt) / 1000f * DEGREES_PER_SECOND;
        }
        if (cover != null) {
            float scale = 2 * radius / Math.min(cover.getWidth(), cover.getHeight());
            shaderMatrix.reset();
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate(cx - cover.getWidth() * scale / 2f, cy - cover.getHeight() * scale / 2f);
            shaderMatrix.postRotate(currentAngle % 360f, cx, cy);
            coverPaint.getShader().setLocalMatrix(shaderMatrix);
        }
        canvas.drawCircle(cx, cy, radius, coverPaint);
        ring.set(cx - outer, cy - outer, cx + outer, cy + outer);
        canvas.drawArc(ring, 0, 360, false, emptyPaint);
        int progress = getProgress();
        if (maxSeconds > 0) {
            canvas.drawArc(ring, -90, 360f * progress / maxSeconds, false, loadedPaint);
        }
        float button = radius / 3f;
        if (rotating) {
            float bar = button / 3f;
            canvas.drawRect(cx - button / 2f, cy - button / 2f, cx - button / 2f + bar, cy + button / 2f, buttonPaint);
            canvas.drawRect(cx + button / 2f - bar, cy - button / 2f, cx + button / 2f, cy + button / 2f, buttonPaint);
        } else {
            Path triangle = new Path();
            triangle.moveTo(cx - button / 2f, cy - button / 2f);
            triangle.lineTo(cx + button / 2f, cy);
            triangle.lineTo(cx - button / 2f, cy + button / 2f);
            triangle.close();
            canvas.drawPath(triangle, buttonPaint);
        }
        canvas.drawText(format(progress) + " / " + format(maxSeconds), cx, cy + radius - timePaint.getTextSize(),
                timePaint);
        if (rotating) {
            postInvalidateOnAnimation();
        }
    }

    private static String format(int seconds) {
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
