// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.charts.RadarChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Each data set as a polygon over a web with one spoke per entry, scaled to the largest value. */
public class RadarChart extends Chart<ChartData<?>> {

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<LegendEntry> legendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            entries.add(new LegendEntry(set.getLabel(), set.getColor(0)));
        }
        return entries;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float cx = area.centerX();
        float cy = area.centerY();
        float radius = Math.min(area.width(), area.height()) / 2f * 0.9f;
        // Scales to the largest data value; MPAndroidChart's RadarChart scales by its y-axis
        // range, measured from the axis minimum.
        float max = Math.max(mData.getYMax(), 1e-6f);
        int spokes = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            spokes = Math.max(spokes, set.getEntryCount());
        }
        if (spokes < 3) {
            spokes = 3;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(Color.LTGRAY);
        // Only spokes are drawn; the library's RadarChart also draws inner web rings.
        for (int i = 0; i < spokes; i++) {
            double a = -Math.PI / 2 + 2 * Math.PI * i / spokes;
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(a)), cy + (float) (radius * Math.sin(a)), mPaint);
        }
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                double a = -Math.PI / 2 + 2 * Math.PI * i / spokes;
                float r = radius * set.getEntryForIndex(i).getY() / max * mPhaseY;
                float x = cx + (float) (r * Math.cos(a));
                float y = cy + (float) (r * Math.sin(a));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);
        }
    }
}
