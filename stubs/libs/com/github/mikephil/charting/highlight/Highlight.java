// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.highlight.Highlight.
package com.github.mikephil.charting.highlight;

/** Which value of which data set is highlighted. */
public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
