/*
 * Adapter for medal rows whose items are plain strings. It inflates item_details_medal for each
 * row and keeps the context it was built with.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DetailsMedalAdapter extends BaseQuickAdapter<String, AutoBaseViewHolder> {
    private Context mContext;
    public DetailsMedalAdapter(Context context) {
        super(R.layout.item_details_medal);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, String item) {
        ImageView ivMedal = helper.getView(R.id.iv_medal);

    }


}
