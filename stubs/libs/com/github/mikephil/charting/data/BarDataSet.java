// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.data.BarDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** A series of bars; stacked entries are drawn part on part, coloured in turn. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private String[] stackLabels = new String[0];

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setStackLabels(String[] labels) {
        stackLabels = labels == null ? new String[0] : labels;
    }

    @Override
    public String[] getStackLabels() {
        return stackLabels;
    }

    @Override
    public boolean isStacked() {
        for (BarEntry e : mValues) {
            if (e.isStacked()) {
                return true;
            }
        }
        return false;
    }
}
