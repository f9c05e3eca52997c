/*
 * Gives each grid cell offsets so that every gap between columns and both outer edges get space
 * pixels, and rows are space apart. The column comes from adapter position modulo spanCount, which
 * matches the grid only when every item takes one span.
 */
package com.dalvoto.manage.ui.widget.recyclerView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing (in pixels) around the cells of a grid with the given number of columns.
 */
public class RecycleItemSpance extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public RecycleItemSpance(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example: space 30 and spanCount 3 give left/right of 30/10, 20/20 and 10/30, so each
        // inner gap is 10 + 20 = 30 and both outer edges get 30.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets a top offset; later rows are kept apart by the bottom offset of
        // the row above.
        if (position < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
