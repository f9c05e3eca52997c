// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.data.LineDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** A series drawn as a line through its entries, with a dot on each. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private float lineWidth = 1f;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }
}
