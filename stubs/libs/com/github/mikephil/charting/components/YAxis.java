// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.components.YAxis.
package com.github.mikephil.charting.components;

/** A vertical axis of a bar or line chart, on the left or the right side. */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency side;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }
}
