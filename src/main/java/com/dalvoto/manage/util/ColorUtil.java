package com.dalvoto.manage.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart colours.
 */
public class ColorUtil {

    /**
     * The first count colours of the chart palette (ChartColorArray), one per bar or slice.
     */
    public static List<Integer> getColors(int count) {
        int[] palette = ChartColorArray.getColorArray();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            colors.add(palette[i]);
        }
        return colors;
    }
}
