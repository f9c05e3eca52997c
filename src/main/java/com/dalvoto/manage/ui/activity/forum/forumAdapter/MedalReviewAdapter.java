/*
 * Each item is itself an image path string, shown as a circular medal image through GlideUtils
 * with menu_error_icon as placeholder and error image.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 勋章回顾adapter
 */
public class MedalReviewAdapter extends BaseQuickAdapter<String, AutoBaseViewHolder> {

    public MedalReviewAdapter(Context context) {
        super(R.layout.item_medal_review);
        // No mContext is declared in this class, so this sets the field inherited from
        // BaseQuickAdapter.
        this.mContext=context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, String item) {
        ImageView im_medal=helper.getView(R.id.iv_medal);
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext,  item, im_medal, R.mipmap.menu_error_icon, R.mipmap.menu_error_icon);
    }
}
