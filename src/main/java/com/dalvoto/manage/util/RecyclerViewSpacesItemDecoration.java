package com.dalvoto.manage.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Spaces every row of a list by the pixel values given under "top_decoration" and
 * "bottom_decoration"; a missing key leaves that side at 0.
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";

    private final Map<String, Integer> spaces;

    public RecyclerViewSpacesItemDecoration(Map<String, Integer> spaces) {
        this.spaces = spaces;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (spaces.get(TOP_DECORATION) != null) {
            outRect.top = spaces.get(TOP_DECORATION);
        }
        if (spaces.get(BOTTOM_DECORATION) != null) {
            outRect.bottom = spaces.get(BOTTOM_DECORATION);
        }
    }
}
