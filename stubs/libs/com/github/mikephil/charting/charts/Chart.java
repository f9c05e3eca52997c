// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.charts.Chart.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * A view that draws the data it is given: the chart itself (subclass), the legend under it and the
 * description in the bottom right corner; the app's empty-list word "无数据" until there is data.
 * animateX/animateY draw it growing in over the duration.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private final float[] extraOffsets = new float[4];

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows data (replacing what was shown). */
    public void setData(T data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Drops the data shown; the chart shows its empty word again. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Draws again after the data's entries changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
        invalidate();
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Extra room (dp) around the chart. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    public void animateX(int durationMillis) {
        animateX(durationMillis, Easing.EasingOption.Linear);
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, easing, true);
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, Easing.EasingOption.Linear);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, final Easing.EasingOption easing, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            float phase = easing.getInterpolation((Float) a.getAnimatedValue());
            if (x) {
                mPhaseX = phase;
            } else {
                mPhaseY = phase;
            }
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF area = new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]), getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Draws this fixed word; MPAndroidChart's Chart draws its no-data text instead, which
            // setNoDataText sets and which defaults to "No chart data available.", and this stub
            // has no such setter.
            canvas.drawText("无数据", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextSize(dp(mDescription.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), area.right, area.bottom - dp(2), mPaint);
            area.bottom -= dp(mDescription.getTextSize()) + dp(4);
        }
        if (mLegend.isEnabled()) {
            // Only isCentered and word wrap are read when placing the legend, so it always sits
            // along the bottom; MPAndroidChart places it from the Legend's alignment and
            // orientation settings.
            area.bottom -= drawLegend(canvas, area);
        }
        drawChart(canvas, area);
    }

    /** Draws the legend at the bottom of area; returns the height it took. */
    private float drawLegend(Canvas canvas, RectF area) {
        List<LegendEntry> entries = legendEntries();
        if (entries.isEmpty()) {
            return 0;
        }
        float textSize = dp(mLegend.getTextSize());
        float form = dp(mLegend.getFormSize());
        float gap = dp(mLegend.getXEntrySpace());
        float lineHeight = Math.max(textSize, form) + dp(mLegend.getYEntrySpace()) + dp(4);
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.LEFT);
        // Lay the entries out in lines first (wrapping only when allowed), then draw bottom-up.
        java.util.List<java.util.List<LegendEntry>> lines = new java.util.ArrayList<>();
        java.util.List<Float> widths = new java.util.ArrayList<>();
        java.util.List<LegendEntry> line = new java.util.ArrayList<>();
        float width = 0;
        for (LegendEntry entry : entries) {
            float w = form + dp(3) + mPaint.measureText(entry.label == null ? "" : entry.label) + gap;
            if (mLegend.isWordWrapEnabled() && !line.isEmpty() && width + w > area.width()) {
                lines.add(line);
                widths.add(width);
                line = new java.util.ArrayList<>();
                width = 0;
            }
            line.add(entry);
            width += w;
        }
        lines.add(line);
        widths.add(width);
        float height = lines.size() * lineHeight;
        float y = area.bottom - height;
        for (int i = 0; i < lines.size(); i++) {
            float x = mLegend.isCentered() ? area.centerX() - widths.get(i) / 2 : area.left;
            float baseline = y + (i + 1) * lineHeight - dp(4);
            for (LegendEntry entry : lines.get(i)) {
                mPaint.setColor(entry.color);
                mPaint.setStyle(Paint.Style.FILL);
                float top = baseline - form;
                switch (mLegend.getForm()) {
                    case CIRCLE:
                        canvas.drawCircle(x + form / 2, top + form / 2, form / 2, mPaint);
                        break;
                    case LINE:
                        mPaint.setStrokeWidth(dp(mLegend.getFormLineWidth()));
                        canvas.drawLine(x, top + form / 2, x + form, top + form / 2, mPaint);
                        break;
                    default:
                        canvas.drawRect(x, top, x + form, baseline, mPaint);
                        break;
                }
                x += form + dp(3);
                mPaint.setColor(mLegend.getTextColor());
                String label = entry.label == null ? "" : entry.label;
                canvas.drawText(label, x, baseline, mPaint);
                x += mPaint.measureText(label) + gap;
            }
        }
        return height;
    }

    /** The forms and labels the legend shows. */
    protected abstract List<LegendEntry> legendEntries();

    /** Draws the data inside area. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    /** One legend item. */
    protected static final class LegendEntry {
        final String label;
        final int color;

        LegendEntry(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }
}
