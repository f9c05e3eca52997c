// Stand-in for AndroidPicker WheelPicker (gzu-liyujiang): com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener.
package com.github.gzuliyujiang.wheelpicker.contract;

/** Told the date and time chosen (month 1-12) when a DatimePicker is confirmed. */
public interface OnDatimePickedListener {
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
