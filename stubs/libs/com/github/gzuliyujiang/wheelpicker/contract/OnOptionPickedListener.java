// Stand-in for AndroidPicker WheelPicker (gzu-liyujiang): com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener.
package com.github.gzuliyujiang.wheelpicker.contract;

/** Told the position and item chosen when an OptionPicker is confirmed. */
public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
