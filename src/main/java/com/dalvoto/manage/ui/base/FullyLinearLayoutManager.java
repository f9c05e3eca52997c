package com.dalvoto.manage.ui.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list manager for lists placed inside a ScrollView: with wrap_content the list measures
 * all its rows (RecyclerView's auto-measure), so the page shows it at full height. A ScrollView
 * measures its content with no limit but hands on its own height, which would stop the rows there:
 * in that measure the list counts as having no height yet, so every row is laid out.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public int getHeight() {
        return getHeightMode() == View.MeasureSpec.UNSPECIFIED ? 0 : super.getHeight();
    }
}
