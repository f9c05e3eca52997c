// Stand-in for AndroidPicker WheelPicker (gzu-liyujiang): com.github.gzuliyujiang.wheelpicker.annotation.DateMode.
package com.github.gzuliyujiang.wheelpicker.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Which date wheels a DatimeWheelLayout shows. */
@Retention(RetentionPolicy.SOURCE)
public @interface DateMode {
    /** No date wheels. */
    int NONE = -1;
    /** Year, month and day. */
    int YEAR_MONTH_DAY = 0;
    /** Year and month. */
    int YEAR_MONTH = 1;
    /** Month and day. */
    int MONTH_DAY = 2;
}
