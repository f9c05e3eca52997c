// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.interfaces.datasets.IBarDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** A data set of bars; stacked bars name their parts with the stack labels. */
public interface IBarDataSet extends IDataSet<BarEntry> {

    String[] getStackLabels();

    boolean isStacked();
}
