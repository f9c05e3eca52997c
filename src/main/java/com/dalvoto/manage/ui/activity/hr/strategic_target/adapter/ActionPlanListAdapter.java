/*
 * Fills each action-plan row of item_action_plan_list with five label/value widgets. The pageType
 * given at construction picks one of two layouts for every row. With 0 the rows show year, title,
 * plan type, the total with a 元 suffix, and state text. With 1 the same widgets are relabelled to
 * show department, yearly total, operator and operation time, and the amount row is hidden.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target.adapter;

import android.content.Context;
import android.view.View;

import com.dalvoto.manage.ui.activity.hr.strategic_target.bean.ActionPlanListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ActionPlanListAdapter extends BaseQuickAdapter<ActionPlanListBean.DataBean, AutoBaseViewHolder> {
    private Context mContext;
    /**
     * Chooses the row layout for the adapter's whole life. Only 0 and 1 are handled, so any other
     * value leaves every row showing whatever the inflated layout holds.
     */
    private int pageType;

    public ActionPlanListAdapter(Context context, int pageType) {
        super(R.layout.item_action_plan_list);
        this.mContext = context;
        this.pageType = pageType;
    }

    @Override
    protected void convert(final AutoBaseViewHolder helper, ActionPlanListBean.DataBean item) {
        TextViewDetailItemGroup yearLayout = (TextViewDetailItemGroup) helper.getView(R.id.year_layout);
        TextViewDetailItemGroup titleLayout = (TextViewDetailItemGroup) helper.getView(R.id.title_layout);
        TextViewDetailItemGroup planTypeLayout = (TextViewDetailItemGroup) helper.getView(R.id.planType_layout);
        TextViewDetailItemGroup totalAmountLayout = (TextViewDetailItemGroup) helper.getView(R.id.totalAmount_layout);
        TextViewDetailItemGroup stateLayout = (TextViewDetailItemGroup) helper.getView(R.id.state_layout);
        // Case 0 sets only the right-hand values and keeps the left labels from the layout. Case 1
        // overwrites the labels on each bind, so the same five widgets carry different fields
        // depending on the page type.
        switch (pageType) {
            case 0:
                yearLayout.setRightText(item.getYear());
                titleLayout.setRightText(item.getTitle());
                planTypeLayout.setRightText(item.getActionPlanTypeName());
                totalAmountLayout.setRightText(item.getTotalAmount() + "元");
                stateLayout.setRightText(item.getStateText());
                break;
            case 1:
                yearLayout.setLeftText("部门名称:");
                yearLayout.setRightText(item.getDepartName());
                titleLayout.setLeftText("年度总额:");
                // Unlike case 0, the yearly total is shown here without the 元 suffix.
                titleLayout.setRightText(item.getTotalAmount());
                planTypeLayout.setLeftText("操作人:");
                planTypeLayout.setRightText(item.getOperateName());
                // The amount row is hidden only in this branch. pageType is private and set only
                // in the constructor, so no row bound by this adapter ever needs it made visible
                // again.
                totalAmountLayout.setVisibility(View.GONE);
                stateLayout.setLeftText("操作时间:");
                stateLayout.setRightText(item.getOperateTime());
                break;
        }

    }
}
