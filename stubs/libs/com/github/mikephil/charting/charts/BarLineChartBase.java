// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.charts.BarLineChartBase.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart on x/y axes: the y labels on the left (and right) axis, the x labels under the chart,
 * grid and limit lines, the data drawn by the subclass. When fewer x units are visible than the
 * data spans (setVisibleXRangeMaximum, minimum x scale), dragging sideways scrolls.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground;
    private boolean drawBorders;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** How far (x units) the view is scrolled from the start of the x range. */
    private float scrollX;
    private float lastTouchX;
    /** Set while drawing: maps values into the content area. */
    protected RectF mContent = new RectF();
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Whether the content area is filled light grey. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** Whether a frame is drawn round the content area. */
    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
        invalidate();
    }

    /** Whether double tapping zooms; this chart does not zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** At most this many x units are visible at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** The data's x extent before the axis settings apply. */
    protected float[] dataXRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    private float visibleRange(float fullRange) {
        float range = Math.min(fullRange, visibleXRangeMaximum);
        return Math.min(range, fullRange / mViewPortHandler.getMinScaleX());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mContent.width() <= 0) {
            return super.onTouchEvent(event);
        }
        float fullRange = mXMax - mXMin;
        float visible = visibleRange(fullRange);
        if (visible >= fullRange) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = (event.getX() - lastTouchX) / mContent.width() * visible;
                lastTouchX = event.getX();
                scrollX = Math.max(0, Math.min(fullRange - visible, scrollX - dx));
                invalidate();
                return true;
            default:
                return true;
        }
    }

    protected float toX(float x) {
        float fullRange = mXMax - mXMin;
        float visible = visibleRange(fullRange);
        float start = mXMin + Math.min(scrollX, fullRange - visible);
        return mContent.left + (x - start) / visible * mContent.width();
    }

    protected float toY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height() * mPhaseY;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float[] dataX = dataXRange();
        float[] x = mXAxis.range(dataX[0], dataX[1]);
        mXMin = x[0];
        mXMax = x[1];
        // Before the axis settings apply, the y range here always includes 0 and gets 10% of
        // headroom above only, whereas MPAndroidChart by default pads the data's own minimum and
        // maximum by 10% each way.
        float dataYMin = Math.min(0, mData.getYMin());
        float dataYMax = mData.getYMax() <= dataYMin ? dataYMin + 1 : mData.getYMax() + (mData.getYMax() - dataYMin) * 0.1f;
        float[] y = mAxisLeft.range(dataYMin, dataYMax);
        mYMin = y[0];
        mYMax = y[1];

        float labelSize = dp(mAxisLeft.getTextSize());
        mPaint.setTextSize(labelSize);
        float[] yLabels = mAxisLeft.labelPositions(mYMin, mYMax);
        float leftWidth = 0;
        for (float v : yLabels) {
            leftWidth = Math.max(leftWidth, mPaint.measureText(mAxisLeft.getValueFormatter().getFormattedValue(v, mAxisLeft)));
        }
        mContent = new RectF(area.left + (mAxisLeft.isEnabled() ? leftWidth + dp(6) : 0), area.top + labelSize / 2,
                area.right - (mAxisRight.isEnabled() ? leftWidth + dp(6) : dp(4)),
                area.bottom - (mXAxis.isEnabled() ? dp(mXAxis.getTextSize()) + dp(8) : 0));

        mPaint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, yLabels, mContent.left, Paint.Align.RIGHT, mContent.left - dp(4));
        // The right axis reuses the left axis's label values and the left labels' width, so it
        // never follows the data sets tied to it, unlike MPAndroidChart, which gives each y axis
        // its own range from the data sets that depend on it.
        drawYAxis(canvas, mAxisRight, yLabels, mContent.right, Paint.Align.LEFT, mContent.right + dp(4));
        drawXAxis(canvas);

        canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        canvas.restore();

        // Only the left axis's limit lines are drawn here; MPAndroidChart also draws those of the
        // right axis and of the x axis.
        drawLimitLines(canvas, mAxisLeft);
        if (drawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mContent, mPaint);
        }
    }

    private void prepareLine(AxisBase axis, boolean grid) {
        mPaint.setStyle(Paint.Style.STROKE);
        // Grid lines are always 0.5dp wide here, whereas MPAndroidChart uses the axis's grid line
        // width, 1dp by default.
        mPaint.setStrokeWidth(grid ? dp(0.5f) : dp(axis.getAxisLineWidth()));
        mPaint.setColor(grid ? axis.getGridColor() : axis.getAxisLineColor());
        float[] dash = axis.getGridDash();
        mPaint.setPathEffect(grid && dash != null ? new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, 0) : null);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] labels, float lineX, Paint.Align align, float textX) {
        if (!axis.isEnabled()) {
            return;
        }
        for (float v : labels) {
            float py = toYUnanimated(v);
            // Only the left axis draws horizontal grid lines here; MPAndroidChart also draws the
            // right axis's grid lines when they are enabled.
            if (axis == mAxisLeft && axis.isDrawGridLinesEnabled()) {
                prepareLine(axis, true);
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(axis.getTextColor());
            mPaint.setTextSize(dp(axis.getTextSize()));
            mPaint.setTextAlign(align);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), textX, py + dp(axis.getTextSize()) / 3, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            prepareLine(axis, false);
            canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mPaint);
        }
        mPaint.setPathEffect(null);
    }

    private float toYUnanimated(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float fullRange = mXMax - mXMin;
        float visible = visibleRange(fullRange);
        float start = mXMin + Math.min(scrollX, fullRange - visible);
        for (float v : mXAxis.labelPositions(mXMin, mXMax)) {
            float px = toX(v);
            if (v < start - 0.0001f || v > start + visible + 0.0001f) {
                continue;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                prepareLine(mXAxis, true);
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            String label = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
            canvas.drawText(label == null ? "" : label, px, mContent.bottom + dp(mXAxis.getTextSize()) + dp(4), mPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            prepareLine(mXAxis, false);
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
        mPaint.setPathEffect(null);
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        for (LimitLine line : axis.getLimitLines()) {
            float py = toYUnanimated(line.getLimit());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(line.getLineWidth()));
            mPaint.setColor(line.getLineColor());
            canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            if (line.getLabel() != null) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(line.getTextColor());
                mPaint.setTextSize(dp(line.getTextSize()));
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), mContent.right - dp(2), py - dp(3), mPaint);
            }
        }
    }

    /** Draws the data sets with toX/toY. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected List<LegendEntry> legendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null) {
                entries.add(new LegendEntry(set.getLabel(), set.getColor(0)));
            }
        }
        return entries;
    }

    /** Writes an entry's value at (x, y) in the set's value text style. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int setIndex, Entry e, float value, float x, float y) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(set.getValueFormatter().getFormattedValue(value, e, setIndex), x, y, mPaint);
    }
}
