/*
 * Scales each item view with AutoUtils.autoSize when the holder is built, and adds a chainable
 * setter that casts the given view to TextView to toggle its focusability.
 */
package com.dalvoto.manage.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

public class AutoBaseViewHolder extends BaseViewHolder {
    public AutoBaseViewHolder(View itemView) {
        super(itemView);
        AutoUtils.autoSize(itemView);
    }

    public BaseViewHolder setFocusable(int viewId, Boolean focusable) {
        TextView view = getView(viewId);
        view.setFocusable(focusable);
        return this;
    }
}
