// Stand-in for AndroidPicker WheelPicker (gzu-liyujiang): com.github.gzuliyujiang.wheelpicker.annotation.TimeMode.
package com.github.gzuliyujiang.wheelpicker.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Which time wheels a DatimeWheelLayout shows. */
@Retention(RetentionPolicy.SOURCE)
public @interface TimeMode {
    /** No time wheels. */
    int NONE = -1;
    /** Hour (0-23) and minute. */
    int HOUR_24_NO_SECOND = 0;
    /** Hour (0-23), minute and second. */
    int HOUR_24_HAS_SECOND = 1;
}
