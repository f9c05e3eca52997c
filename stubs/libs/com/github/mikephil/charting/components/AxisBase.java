// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.components.AxisBase.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * An axis: its range (fixed by setAxisMinimum/Maximum, else taken from the data), its labels
 * (about labelCount of them, at multiples of the granularity, text from the value formatter), its
 * line, grid lines and limit lines.
 */
public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int gridColor = Color.GRAY;
    private float[] gridDash;
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean centerAxisLabels;
    private boolean customMinimum;
    private boolean customMaximum;
    private float axisMinimum;
    private float axisMaximum;
    private float spaceMax;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter == null ? new DefaultValueFormatter() : valueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** Draws the grid lines dashed: lineLength on, spaceLength off (dp). */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // The phase argument is dropped here; MPAndroidChart builds a DashPathEffect with it.
        gridDash = new float[]{lineLength, spaceLength};
    }

    public float[] getGridDash() {
        return gridDash;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** Width in dp. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /** About count labels; with force exactly count, evenly spread. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    /** Smallest step between labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public float getGranularity() {
        // Gives 0 until setGranularity is called; the library's getter returns the stored
        // granularity, 1 by default.
        return granularityEnabled ? granularity : 0f;
    }

    /** Labels sit between grid lines rather than on them. */
    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    /** Extra room after the largest value, in axis units. */
    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    /** The axis range for data spanning dataMin..dataMax: fixed ends win, else the data's. */
    public float[] range(float dataMin, float dataMax) {
        float min = customMinimum ? axisMinimum : dataMin;
        float max = customMaximum ? axisMaximum : dataMax + spaceMax;
        if (max <= min) {
            // This moves only max up by 1, also when max is below min; the library's
            // AxisBase.calculate widens both ends by 1, and only when the range is zero.
            max = min + 1;
        }
        return new float[]{min, max};
    }

    /** Label positions within min..max. */
    public float[] labelPositions(float min, float max) {
        int count = labelCount;
        float step;
        if (forceLabels) {
            step = (max - min) / (count - 1);
        } else {
            step = niceStep((max - min) / (count - 1));
            if (granularityEnabled && step < granularity) {
                step = granularity;
            }
        }
        if (step <= 0) {
            return new float[]{min};
        }
        float first = forceLabels ? min : (float) (Math.ceil(min / step) * step);
        List<Float> positions = new ArrayList<>();
        for (float v = first; v <= max + step * 0.001f && positions.size() < 100; v += step) {
            positions.add(centerAxisLabels ? v + step / 2 : v);
        }
        float[] result = new float[positions.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = positions.get(i);
        }
        return result;
    }

    private static float niceStep(float raw) {
        if (raw <= 0 || Float.isInfinite(raw) || Float.isNaN(raw)) {
            return 0;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        // Rounds the raw step up to 1, 2, 5 or 10 times a power of ten, so a raw 3.2 becomes 5;
        // MPAndroidChart instead rounds to one significant digit and only bumps a leading digit
        // above 5 to 10, giving 3.
        double nice = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }
}
