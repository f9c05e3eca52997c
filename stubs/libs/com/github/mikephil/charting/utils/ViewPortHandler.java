// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.utils.ViewPortHandler.
package com.github.mikephil.charting.utils;

/** The zoom limits of a chart along x. */
public class ViewPortHandler {

    private float minScaleX = 1f;
    private float maxScaleX = Float.MAX_VALUE;

    public void setMinimumScaleX(float xScale) {
        minScaleX = Math.max(1f, xScale);
    }

    public void setMaximumScaleX(float xScale) {
        maxScaleX = xScale == 0 ? Float.MAX_VALUE : xScale;
    }

    public float getMinScaleX() {
        return minScaleX;
    }

    public float getMaxScaleX() {
        return maxScaleX;
    }
}
