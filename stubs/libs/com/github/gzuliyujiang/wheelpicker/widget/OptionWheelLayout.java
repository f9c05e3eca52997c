// Stand-in for AndroidPicker WheelPicker (gzu-liyujiang): com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of options (shown by their toString); the selected one is what an OptionPicker hands
 * back.
 */
public class OptionWheelLayout extends LinearLayout {

    private final TextWheel wheel;
    private List<?> data = new ArrayList<>();

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        wheel = new TextWheel(context);
        addView(wheel);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        List<String> texts = new ArrayList<>();
        for (Object item : this.data) {
            texts.add(String.valueOf(item));
        }
        wheel.setTexts(texts, wheel.getSelected());
    }

    public void setDefaultPosition(int position) {
        wheel.select(position, false);
    }

    public int getSelectedPosition() {
        return wheel.getSelected();
    }

    public Object getSelectedItem() {
        int position = wheel.getSelected();
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setIndicatorEnabled(boolean enabled) {
        wheel.indicatorEnabled = enabled;
        wheel.restyle();
    }

    public void setTextColor(int color) {
        wheel.textColor = color;
        wheel.restyle();
    }

    public void setSelectedTextColor(int color) {
        wheel.selectedTextColor = color;
        wheel.restyle();
    }

    /** Size in pixels of the texts not selected. */
    public void setTextSize(float size) {
        wheel.textSize = size;
        wheel.restyle();
    }

    /** Size in pixels of the selected text. */
    public void setSelectedTextSize(float size) {
        wheel.selectedTextSize = size;
        wheel.restyle();
    }
}
