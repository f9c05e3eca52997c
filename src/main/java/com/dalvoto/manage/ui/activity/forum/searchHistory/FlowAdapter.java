package com.dalvoto.manage.ui.activity.forum.searchHistory;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a SearchHistory flow: one view per item, made by getView and filled by initView.
 */
public abstract class FlowAdapter<T> {

    private List<T> mData = new ArrayList<>();

    public abstract View getView(ViewGroup parent, T item, int position);

    public abstract void initView(View view, T item, int position);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }
}
