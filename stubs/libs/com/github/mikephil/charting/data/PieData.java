// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.data.PieData.
package com.github.mikephil.charting.data;

import java.util.Collections;

/** The one data set of a pie chart. */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(new java.util.ArrayList<>(Collections.singletonList(dataSet)));
    }

    public PieDataSet getDataSet() {
        return mDataSets.isEmpty() ? null : mDataSets.get(0);
    }

    /** Sum of the slices' values. */
    public float getYValueSum() {
        float sum = 0;
        PieDataSet set = getDataSet();
        if (set != null) {
            for (PieEntry e : set.getValues()) {
                sum += e.getY();
            }
        }
        return sum;
    }
}
