// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.data.BarEntry.
package com.github.mikephil.charting.data;

/** A bar at x: one value, or a stack of values (y is then their sum). */
public class BarEntry extends Entry {

    private float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.yVals = vals;
    }

    private static float sum(float[] vals) {
        float sum = 0;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
            }
        }
        return sum;
    }

    /** The stacked values, or null for a single value. */
    public float[] getYVals() {
        return yVals;
    }

    public boolean isStacked() {
        return yVals != null;
    }
}
