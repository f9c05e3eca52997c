// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.charts.PieChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Slices in proportion to their values, clockwise from the top, in the set's colours; each slice's
 * value (as a percentage of the total with setUsePercentValues) and label written on or beside
 * it; optionally a hole with the centre text in it. Every slice is in the legend.
 */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int holeColor = Color.WHITE;
    private int entryLabelColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Values are shown as their share of the total, in percent. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /** Radius (percent) of the translucent ring round the hole. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
        invalidate();
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
        invalidate();
    }

    /** Whether dragging turns the pie; this pie stays still. */
    public void setRotationEnabled(boolean enabled) {
    }

    @Override
    protected List<LegendEntry> legendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            entries.add(new LegendEntry(set.getEntryForIndex(i).getLabel(), set.getColor(i)));
        }
        return entries;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(area.width(), area.height()) / 2f * (outside ? 0.7f : 0.95f);
        float cx = area.centerX();
        float cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = -90f;
        float gap = dp(set.getSliceSpace()) / radius * 57.3f;
        float[] mids = new float[set.getEntryCount()];
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum <= 0 ? 0 : e.getY() / sum * 360f * mPhaseY;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2, Math.max(0, sweep - gap), true, mPaint);
            mids[i] = angle + sweep / 2;
            angle += sweep;
        }
        if (drawHole) {
            mPaint.setColor(transparentCircleColor);
            // The ring's alpha is fixed at 100 here; MPAndroidChart's PieChart takes it from
            // setTransparentCircleAlpha.
            mPaint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * Math.min(1f, transparentCircleRadius / 100f), mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, mPaint);
        }
        float inner = drawHole ? radius * holeRadius / 100f : 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            double rad = Math.toRadians(mids[i]);
            float value = usePercentValues && sum > 0 ? e.getY() / sum * 100f : e.getY();
            String valueText = set.isDrawValuesEnabled() ? set.getValueFormatter().getFormattedValue(value, e, 0) : null;
            float r;
            if (outside) {
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float bend = radius * (1 + set.getValueLinePart1Length());
                float sx = cx + (float) (start * Math.cos(rad));
                float sy = cy + (float) (start * Math.sin(rad));
                float bx = cx + (float) (bend * Math.cos(rad));
                float by = cy + (float) (bend * Math.sin(rad));
                float ex = bx + (Math.cos(rad) >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(1));
                mPaint.setColor(set.getColor(i));
                canvas.drawLine(sx, sy, bx, by, mPaint);
                canvas.drawLine(bx, by, ex, by, mPaint);
                drawText(canvas, valueText, e.getLabel(), set, ex, by, Math.cos(rad) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            } else {
                r = (inner + radius) / 2f;
                drawText(canvas, valueText, e.getLabel(), set, cx + (float) (r * Math.cos(rad)),
                        cy + (float) (r * Math.sin(rad)), Paint.Align.CENTER);
            }
        }
        if (drawHole && drawCenterText && centerText.length() > 0) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(dp(12));
            // Centre text size and colour are fixed here; the library's PieChart sets them through
            // setCenterTextSize and setCenterTextColor.
            textPaint.setColor(Color.BLACK);
            int width = (int) Math.max(1, inner * 1.4f);
            StaticLayout layout = new StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    private void drawText(Canvas canvas, String value, String label, PieDataSet set, float x, float y, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(align);
        mPaint.setTextSize(dp(set.getValueTextSize()));
        if (set.getValueTypeface() != null) {
            mPaint.setTypeface(set.getValueTypeface());
        }
        if (value != null) {
            mPaint.setColor(set.getValueTextColor());
            canvas.drawText(value, x, y, mPaint);
        }
        if (label != null) {
            mPaint.setColor(entryLabelColor);
            canvas.drawText(label, x, y + dp(set.getValueTextSize()) + dp(2), mPaint);
        }
        mPaint.setTypeface(null);
    }
}
