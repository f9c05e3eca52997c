// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.charts.LineChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Each data set as a line through its entries in x order, a dot on each, values above. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<ILineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toX(e.getX());
                float y = toY(e.getY());
                mPaint.setColor(set.getColor(0));
                if (i > 0) {
                    Entry prev = set.getEntryForIndex(i - 1);
                    mPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(toX(prev.getX()), toY(prev.getY()), x, y, mPaint);
                }
                mPaint.setStyle(Paint.Style.FILL);
                // Dots take the line colour and a fixed 3dp radius; a real LineDataSet has its own
                // circle colours and radius (setCircleColor, setCircleRadius).
                canvas.drawCircle(x, y, dp(3), mPaint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, s, e, e.getY(), x, y - dp(5));
                }
            }
        }
    }
}
