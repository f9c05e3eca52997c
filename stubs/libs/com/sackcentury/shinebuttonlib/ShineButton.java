// Stand-in for ShineButton: a checkable like button. A tap toggles it (and runs the click
// listener); checked and unchecked draw in different colours.
package com.sackcentury.shinebuttonlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

public class ShineButton extends ImageView implements Checkable {
    static final int CHECKED_COLOR = Color.parseColor("#FF6A6A");
    static final int UNCHECKED_COLOR = Color.parseColor("#BBBBBB");
    private boolean checked;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        refresh();
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void refresh() {
        if (getDrawable() == null) {
            setBackgroundColor(checked ? CHECKED_COLOR : UNCHECKED_COLOR);
        } else {
            setColorFilter(checked ? CHECKED_COLOR : UNCHECKED_COLOR);
        }
    }
}
