// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.formatter.IAxisValueFormatter.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns a position on an axis into its label. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
