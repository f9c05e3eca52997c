package com.dalvoto.manage.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Labels a chart's x axis with texts: the value at index i shows values.get(i); values outside the
 * list show nothing.
 */
public class StringAxisValueFormatter implements IAxisValueFormatter {

    private final List<String> values;

    public StringAxisValueFormatter(List<String> values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) value;
        if (index < 0 || index >= values.size()) {
            return "";
        }
        return values.get(index);
    }
}
