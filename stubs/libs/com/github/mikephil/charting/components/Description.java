// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.components.Description.
package com.github.mikephil.charting.components;

/** The text drawn in the chart's bottom right corner. */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
