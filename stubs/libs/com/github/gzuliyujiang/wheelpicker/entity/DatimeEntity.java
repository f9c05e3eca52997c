// Stand-in for AndroidPicker WheelPicker (gzu-liyujiang): com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;
import java.util.Calendar;

/** A date and time to the second, used as the bounds of a DatimeWheelLayout. */
public class DatimeEntity implements Serializable {

    private final long timeInMillis;

    private DatimeEntity(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public static DatimeEntity now() {
        return new DatimeEntity(System.currentTimeMillis());
    }

    /** Now, the given number of years ahead. */
    public static DatimeEntity yearOnFuture(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return new DatimeEntity(calendar.getTimeInMillis());
    }

    public long toTimeInMillis() {
        return timeInMillis;
    }
}
