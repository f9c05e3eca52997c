// Stand-in for MPAndroidChart 3.0 (PhilJay): com.github.mikephil.charting.components.Legend.
package com.github.mikephil.charting.components;

/** The key under the chart: one form in each data set's (or slice's) colour and its label. */
public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }

    public enum LegendPosition {
        BELOW_CHART_CENTER
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float formLineWidth = 3f;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private boolean wordWrap;
    private boolean drawInside;
    private boolean centered;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    /** Size of the forms in dp. */
    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }

    /** Space between entries side by side, in dp. */
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** Space between lines of entries, in dp. */
    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    /** Entries that do not fit on a line go on to the next. */
    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrap;
    }

    /** Whether the legend is drawn over the chart area rather than beside it. */
    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setPosition(LegendPosition position) {
        centered = position == LegendPosition.BELOW_CHART_CENTER;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        centered = false;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
    }

    public void setOrientation(LegendOrientation value) {
    }

    /** Whether the lines of entries are centred (else they start at the left). */
    public boolean isCentered() {
        return centered;
    }
}
