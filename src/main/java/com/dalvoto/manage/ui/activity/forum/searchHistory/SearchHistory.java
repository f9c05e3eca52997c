/*
 * Lays out a FlowAdapter's items in rows that wrap. setAdapter clears the layout, then for each
 * item asks the adapter for a view, lets it fill the view and adds it.
 */
package com.dalvoto.manage.ui.activity.forum.searchHistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * 搜索历史：adapter 的各项从左到右排开，一行放不下就换行。
 */
public class SearchHistory extends FlexboxLayout {

    public SearchHistory(Context context) {
        this(context, null);
    }

    public SearchHistory(Context context, AttributeSet attrs) {
        super(context, attrs);
        // WRAP turns on line breaking; without it the flexbox keeps every item on one line.
        setFlexWrap(FlexWrap.WRAP);
    }

    public <T> void setAdapter(FlowAdapter<T> adapter) {
        // Views are rebuilt from scratch on each call, so changes to the adapter's data show only
        // after setAdapter is called again.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            T item = adapter.getItem(i);
            View view = adapter.getView(this, item, i);
            adapter.initView(view, item, i);
            addView(view);
        }
    }
}
