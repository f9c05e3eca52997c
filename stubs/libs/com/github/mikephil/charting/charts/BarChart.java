// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.charts.BarChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Bars from 0 to each entry's value, barWidth wide around its x; stacked entries are drawn part
 * on part in the set's colours. Values are written above the bars (or just inside their tops).
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether a grey shadow is drawn behind each bar up to the top of the chart. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    /** Whether a selected stacked bar is highlighted whole; this chart does not highlight. */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    /** Whether the x range is widened so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    @Override
    protected float[] dataXRange() {
        float half = fitBars ? mData.getBarWidth() / 2f : 0f;
        return new float[]{mData.getXMin() - half, mData.getXMax() + half};
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        List<IBarDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = toX(e.getX() - half);
                float right = toX(e.getX() + half);
                if (drawBarShadow) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mPaint);
                }
                mPaint.setStyle(Paint.Style.FILL);
                float[] parts = e.getYVals();
                if (parts == null) {
                    mPaint.setColor(set.getColor(i));
                    canvas.drawRect(left, Math.min(toY(0), toY(e.getY())), right, Math.max(toY(0), toY(e.getY())), mPaint);
                } else {
                    float base = 0;
                    for (int p = 0; p < parts.length; p++) {
                        mPaint.setColor(set.getColor(p));
                        canvas.drawRect(left, toY(base + parts[p]), right, toY(base), mPaint);
                        base += parts[p];
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    float top = toY(e.getY());
                    float y = drawValueAboveBar ? top - dp(3) : top + dp(set.getValueTextSize()) + dp(2);
                    drawValue(canvas, set, s, e, e.getY(), (left + right) / 2, y);
                }
            }
        }
    }

    @Override
    protected List<LegendEntry> legendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        for (IBarDataSet set : mData.getDataSets()) {
            String[] stackLabels = set.getStackLabels();
            if (set.isStacked() && stackLabels.length > 0) {
                for (int i = 0; i < stackLabels.length; i++) {
                    entries.add(new LegendEntry(stackLabels[i], set.getColor(i)));
                }
            } else if (set.getLabel() != null) {
                entries.add(new LegendEntry(set.getLabel(), set.getColor(0)));
            }
        }
        return entries;
    }
}
