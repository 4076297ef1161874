/*
 * Small replacement for MPAndroidChart's PieChart (v2 API), which no registry serves here.
 * Only what the app calls is present: a View that draws its PieData as slices in the data set's
 * colours, each with its value and x label, a description in the corner, and a grow-in animation.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Unlike MPAndroidChart's PieChart, this stub draws no centre hole, no legend and no highlight,
 * and does not rotate on touch; the real chart draws a hole and a legend by default.
 */
public class PieChart extends View {

    private PieData data;
    private String description = "Description";
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descriptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final DecimalFormat format = new DecimalFormat("#,##0.##");
    /** Share of each slice's sweep drawn so far: 1 when not animating. */
    private float phaseY = 1f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        slicePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        descriptionPaint.setTextAlign(Paint.Align.RIGHT);
        descriptionPaint.setColor(Color.BLACK);
        descriptionPaint.setTextSize(dp(9f));
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setDescriptionColor(int color) {
        descriptionPaint.setColor(color);
        invalidate();
    }

    /**
     * Grows the slices from nothing to their full size over the given time.
     */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        canvas.drawText(description, getWidth() - getPaddingRight() - dp(5f),
                getHeight() - getPaddingBottom() - dp(5f), descriptionPaint);
        // With no data, the real chart writes its no-data text in the middle; this stub draws only
        // the description and leaves the rest blank.
        if (data == null || width <= 0 || height <= 0) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<Entry> entries = dataSet.getYVals();
        float total = 0f;
        for (Entry e : entries) {
            total += Math.abs(e.getVal());
        }
        if (total <= 0f) {
            return;
        }

        float radius = Math.min(width, height) / 2f - dp(8f);
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // Slices start at the top and run clockwise.
        float angle = 270f;
        float[] middles = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getVal()) / total * 360f * phaseY;
            slicePaint.setColor(dataSet.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            middles[i] = angle + sweep / 2f;
            angle += sweep;
        }

        valuePaint.setColor(data.getValueTextColor());
        valuePaint.setTextSize(dp(data.getValueTextSize()));
        float lineHeight = valuePaint.getFontSpacing();
        List<String> xVals = data.getXVals();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            // Empty slices have no room for text.
            if (e.getVal() == 0f) {
                continue;
            }
            double rad = Math.toRadians(middles[i]);
            float x = cx + (float) (radius * 0.65f * Math.cos(rad));
            float y = cy + (float) (radius * 0.65f * Math.sin(rad));
            canvas.drawText(format.format(e.getVal()), x, y, valuePaint);
            int xIndex = e.getXIndex();
            if (xIndex >= 0 && xIndex < xVals.size()) {
                canvas.drawText(xVals.get(xIndex), x, y + lineHeight, valuePaint);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
