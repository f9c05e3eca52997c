package com.dalvoto.manage.ui.base;

import android.content.Context;

import java.util.List;

/**
 * List adapter base over a list handed in by the subclass; subclasses supply getView and may
 * override the counting methods.
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {

    private List<?> items;

    /** For subclasses that keep their own list and override the counting methods. */
    public BaseAdapter(Context context) {
    }

    public BaseAdapter(Context context, List<?> list) {
        this.items = list;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
