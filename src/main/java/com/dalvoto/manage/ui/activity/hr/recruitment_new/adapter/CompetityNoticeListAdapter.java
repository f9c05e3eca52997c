/*
 * Shows notice records one row per DataBean, filling four labelled detail groups with the employee
 * name, department, position and creation time taken directly from the bean.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.adapter;

import android.content.Context;

import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.CompetityNoticeListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CompetityNoticeListAdapter extends BaseQuickAdapter<CompetityNoticeListBean.DataBean, AutoBaseViewHolder> {
    private Context mContext;

    public CompetityNoticeListAdapter(Context context) {
        super(R.layout.item_competity_notice_list);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, CompetityNoticeListBean.DataBean item) {

        TextViewDetailItemGroup emplNameLayout = helper.getView(R.id.emplName_layout);
        TextViewDetailItemGroup departNameLayout = helper.getView(R.id.departName_layout);
        TextViewDetailItemGroup positionNameLayout = helper.getView(R.id.positionName_layout);
        TextViewDetailItemGroup createTimeLayout = helper.getView(R.id.createTime_layout);

        // Every field is rewritten on each bind, so a recycled row shows only the current item's
        // values.
        emplNameLayout.setRightText(item.getEmplName());
        departNameLayout.setRightText(item.getDepartName());
        positionNameLayout.setRightText(item.getPositionName());
        createTimeLayout.setRightText(item.getCreateTime());

    }
}
