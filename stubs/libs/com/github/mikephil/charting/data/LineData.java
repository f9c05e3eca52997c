// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.data.LineData.
package com.github.mikephil.charting.data;

import java.util.List;

/** Line data sets. */
public class LineData extends ChartData<LineDataSet> {

    public LineData() {
        super();
    }

    public LineData(List<LineDataSet> dataSets) {
        super(dataSets);
    }
}
