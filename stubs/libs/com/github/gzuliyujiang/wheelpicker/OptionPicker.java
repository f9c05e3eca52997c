// Stand-in for AndroidPicker WheelPicker (gzu-liyujiang): com.github.gzuliyujiang.wheelpicker.OptionPicker.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.List;

/** A dialog picking one of a list; "确定" tells the listener the position and item chosen. */
public class OptionPicker extends ModalDialog {

    private OptionWheelLayout wheelLayout;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new OptionWheelLayout(activity);
        return wheelLayout;
    }

    public void setData(List<?> data) {
        wheelLayout.setData(data);
    }

    public void setDefaultPosition(int position) {
        wheelLayout.setDefaultPosition(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    public final OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (onOptionPickedListener != null && wheelLayout.getSelectedItem() != null) {
            onOptionPickedListener.onOptionPicked(wheelLayout.getSelectedPosition(), wheelLayout.getSelectedItem());
        }
    }
}
