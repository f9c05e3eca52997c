package com.dalvoto.manage.ui.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalvoto.managezr.R;

/**
 * The footer the list adapters show while paging: view_load_more holds one view for each state
 * (loading, load failed, no more data).
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
