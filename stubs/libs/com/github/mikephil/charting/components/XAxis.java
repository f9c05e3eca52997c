// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.components.XAxis.
package com.github.mikephil.charting.components;

/** The horizontal axis of a bar or line chart. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        /** Labels under the chart. */
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
