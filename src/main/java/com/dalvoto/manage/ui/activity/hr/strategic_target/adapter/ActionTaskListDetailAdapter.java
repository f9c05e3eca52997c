/*
 * Fills each monthly row of a task detail list with the month, a percentage ratio, and the planned
 * and actual amounts. The type given at construction chooses how the amounts are shown. Mode 0
 * puts both into one two-value widget. Mode 1 turns that widget off and uses two separate rows
 * instead. After either mode, the ratio text is coloured green or red by comparing it numerically
 * with 100.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target.adapter;

import android.content.Context;
import android.view.View;

import com.dalvoto.manage.ui.activity.hr.strategic_target.bean.ActionTaskListDetailBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ActionTaskListDetailAdapter extends BaseQuickAdapter<ActionTaskListDetailBean.DataBean, AutoBaseViewHolder> {
    private Context mContext;
    /**
     * Selects which of the two amount presentations every row uses. It is set once from the
     * constructor's type argument.
     */
    private int modularType;


    public ActionTaskListDetailAdapter(Context context, int type) {
        super(R.layout.item_action_task_list_detail);
        this.mContext = context;
        modularType = type;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, ActionTaskListDetailBean.DataBean item) {
        TextViewDetailItemGroup monthLayout = (TextViewDetailItemGroup) helper.getView(R.id.month_layout);
        TextViewLeftRightDetailItemGroup planLayout = (TextViewLeftRightDetailItemGroup) helper.getView(R.id.plan_layout);
        TextViewDetailItemGroup ratioLayout = (TextViewDetailItemGroup) helper.getView(R.id.ratio_layout);
        TextViewDetailItemGroup planTwoLayout = (TextViewDetailItemGroup) helper.getView(R.id.plan_two_layout);
        TextViewDetailItemGroup practicalLayout = (TextViewDetailItemGroup) helper.getView(R.id.practical_layout);
        monthLayout.setRightText(item.getMonth());
        // The ratio is shown with a percent sign appended, so a ratio of 85.5 appears as "85.5%".
        ratioLayout.setRightText(item.getRatio() + "%");
        switch (modularType){
            case 0:
                // Mode 0 puts the plan and actual amounts into the two value slots of the single
                // combined widget, each with a 元 suffix.
                planLayout.setOneRightText(item.getPlan() + "元");
                planLayout.setTwoRightText(item.getPractical() + "元");
                helper.setGone(R.id.subordinate_image,false);
                break;
            case 1:
                // Mode 1 calls setGone on the combined widget and sets the separate plan and
                // actual rows to VISIBLE. Each of those rows is then filled with its own
                // 元-suffixed amount.
                helper.setGone(R.id.plan_layout,false);
                planTwoLayout.setVisibility(View.VISIBLE);
                practicalLayout.setVisibility(View.VISIBLE);
                planTwoLayout.setRightText(item.getPlan() + "元");
                practicalLayout.setRightText(item.getPractical() + "元");
                helper.setGone(R.id.ratioSet_tv,true);
                break;
        }
        // This check runs after the switch in both modes and converts the ratio with
        // Double.valueOf on every bind. A ratio of 100 or 120.5 turns the text green, while 99.9
        // turns it red.
        if (Double.valueOf(item.getRatio())>=100) {
            ratioLayout.setRightTextColor(mContext.getResources().getColor(R.color.list_cell_keyword_green_color));
        } else {
            ratioLayout.setRightTextColor(mContext.getResources().getColor(R.color.list_cell_keyword_red_color));
        }
    }
}
