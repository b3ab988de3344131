// Stand-in for ProgressPieView (com.filippudak.ProgressPieView.ProgressPieView): draws progress/max as a filled pie with a centred text.
package com.filippudak.ProgressPieView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressPieView extends View {
    private int max = 100;
    private int progress;
    private String text;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressPieView(Context context) {
        this(context, null);
    }

    public ProgressPieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs are passed on, but no styleable attributes are read from them, so colours, stroke
     * and text size set in XML are ignored and these fixed values apply; the library reads its own
     * attributes here.
     */
    public ProgressPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(Color.parseColor("#33B5E5"));
        progressPaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor("#33B5E5"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max <= 0 || max < progress) {
            throw new IllegalArgumentException(String.format("Max (%d) must be > 0 and >= %d", max, progress));
        }
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        if (progress > max || progress < 0) {
            throw new IllegalArgumentException(String.format("Progress (%d) must be between %d and %d", progress, 0, max));
        }
        this.progress = progress;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = strokePaint.getStrokeWidth() / 2f;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset, getWidth() - getPaddingRight() - inset,
                getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(bounds, backgroundPaint);
        float sweep = 360f * progress / max;
        canvas.drawArc(bounds, -90f, sweep, true, progressPaint);
        canvas.drawOval(bounds, strokePaint);
        if (text != null && !text.isEmpty()) {
            float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, bounds.centerX(), y, textPaint);
        }
    }
}
