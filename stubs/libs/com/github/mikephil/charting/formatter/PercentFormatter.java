// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.formatter.PercentFormatter.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/** A percentage with one decimal, e.g. 37.5 gives "37.5 %". */
public class PercentFormatter implements IValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return format.format(value) + " %";
    }
}
