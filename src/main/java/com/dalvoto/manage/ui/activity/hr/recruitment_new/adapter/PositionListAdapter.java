/*
 * Shows positions to choose from, one row each, with the name, an optional department path, a
 * detail link and a selection icon. The pageType given at construction picks the variant: 0 shows
 * a portrait status line and 1 hides it. Taps on detail_tv go through BaseQuickAdapter's
 * child-click listener, so the hosting screen decides what opening the details does.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.adapter;

import android.content.Context;
import android.view.View;

import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Describe:  选择 岗位 Adapter
 */
public class PositionListAdapter extends BaseQuickAdapter<PositionListBean.DataBean, AutoBaseViewHolder> {
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime; a value other than 0 or 1 leaves portraitCount_layout as
     * the layout inflated it.
     */
    private int pageType;

    public PositionListAdapter(Context context, int pageType) {
        super(R.layout.item_position_list);
        mContext = context;

        this.pageType = pageType;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, PositionListBean.DataBean item) {

        TextViewDetailItemGroup positionName_layout = helper.getView(R.id.positionName_layout);
        TextViewDetailItemGroup portraitCount_layout = helper.getView(R.id.portraitCount_layout);
        TextViewDetailItemGroup dept_layout = helper.getView(R.id.dept_layout);

        positionName_layout.setLeftText(item.getPositionName());

        switch (pageType) {
            case 0:

                // Only the exact string "0" selects the first label; any other count, for example
                // "3", selects the second, and getPortraitCount must not return null because
                // equals is called on it.
                portraitCount_layout.setLeftText(item.getPortraitCount().equals("0") ? "待做人才画像" : "已做人才画像");

                break;
            case 1:
                portraitCount_layout.setVisibility(View.GONE);

                break;
        }

        // A null or empty path hides the row; setting VISIBLE again in the other branch matters
        // because a recycled row may have been hidden for an earlier item.
        if(item.getDepartRootPath()!=null && !item.getDepartRootPath().equals("")){
            dept_layout.setVisibility(View.VISIBLE);
            dept_layout.setLeftText(item.getDepartRootPath());
        }else{
            dept_layout.setVisibility(View.GONE);
        }

//------------------------------------------------------------------------------------------------ 详情
        helper.setGone(R.id.subordinate_image, false).setGone(R.id.detail_tv, true);

        // Registers detail_tv so its clicks reach the adapter's child-click callback with the row
        // position.
        helper.addOnClickListener(R.id.detail_tv);

        if (item.isSelect()) {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        } else {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
        }
    }
}
