// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.formatter.IValueFormatter.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

/** Turns a value drawn on a chart into its text. */
public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
