// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.data.PieEntry.
package com.github.mikephil.charting.data;

/** A slice of a pie: its value and label. */
public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
