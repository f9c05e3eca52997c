/*
 * Binds each arrange entry to one row of item_arrange_list, putting its text on the left of a
 * detail-item group and showing a selection icon that reflects whether the entry is selected.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.ArrangeDetailBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The row layout is fixed in the constructor, and BaseQuickAdapter calls convert for every bound
 * position, so recycled rows must have all their state set on each call.
 */
public class ArrangeListAdapter extends BaseQuickAdapter<ArrangeDetailBean.DataBean, AutoBaseViewHolder> {
    private Context mContext;

    public ArrangeListAdapter(Context context) {
        super(R.layout.item_arrange_list);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, ArrangeDetailBean.DataBean item) {

        LinearLayout ll_root = helper.getView(R.id.linearlayout);

        TextViewDetailItemGroup arrangeItemLayout = helper.getView(R.id.arrangeItem_layout);

        arrangeItemLayout.setLeftText(item.getText());

        // Both branches set the icon, so a recycled row never keeps the checked image of an item
        // shown in it earlier.
        if (item.isSelect()) {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        } else {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
        }
    }
}
