package com.dalvoto.manage.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh container of the list screens (performance_mSwipeRefreshLayout and the
 * like); the screens drive it through SwipeRefreshLayout's own setRefreshing, setEnabled and
 * setOnRefreshListener.
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {

    public AutoSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
