/*
 * Fills each action-task row of item_action_task_list. Year, title, plan type and a 元-suffixed
 * total are set for every item. The pageType given at construction decides whether the employee
 * name, the department name or both are filled, and which of those two rows get their visibility
 * changed through the view holder.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target.adapter;

import android.content.Context;

import com.dalvoto.manage.ui.activity.hr.strategic_target.bean.ActionTaskListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ActionTaskListAdapter extends BaseQuickAdapter<ActionTaskListBean.DataBean, AutoBaseViewHolder> {
    private Context mContext;
    /**
     * Fixed at construction and read on each bind. Values other than 0, 1 and 2 fall through the
     * switch, so only the common rows and the amount get filled.
     */
    private int pageType;

    public ActionTaskListAdapter(Context context, int pageType) {
        super(R.layout.item_action_task_list);
        this.mContext = context;
        this.pageType = pageType;
    }

    @Override
    protected void convert(final AutoBaseViewHolder helper, ActionTaskListBean.DataBean item) {
        TextViewDetailItemGroup yearLayout = (TextViewDetailItemGroup) helper.getView(R.id.year_layout);
        TextViewDetailItemGroup titleLayout = (TextViewDetailItemGroup) helper.getView(R.id.title_layout);
        TextViewDetailItemGroup planTypeLayout = (TextViewDetailItemGroup) helper.getView(R.id.planType_layout);
        TextViewDetailItemGroup employeeNameLayout = (TextViewDetailItemGroup) helper.getView(R.id.employeeName_layout);
        TextViewDetailItemGroup departNameLayout = (TextViewDetailItemGroup) helper.getView(R.id.departName_layout);
        TextViewDetailItemGroup totalAmountLayout = (TextViewDetailItemGroup) helper.getView(R.id.totalAmount_layout);
        // These three rows are filled the same way for every page type, before the switch.
        yearLayout.setRightText(item.getYear());
        titleLayout.setRightText(item.getTitle());
        planTypeLayout.setRightText(item.getActionPlanTypeName());
        switch (pageType) {
            // Case 1 fills only the department row and changes neither row's visibility, so the
            // employee row keeps whatever state the layout gives it.
            case 1:
                departNameLayout.setRightText(item.getDepartName());
                break;
            case 0:
                // Case 0 fills the employee name and calls setGone on the two rows with opposite
                // flags. The department text is left unset.
                helper.setGone(R.id.employeeName_layout, true);
                employeeNameLayout.setRightText(item.getEmployeeName());
                helper.setGone(R.id.departName_layout, false);
                break;
            // Case 2 gives the employee row the same flag as case 0 but leaves the department
            // row's visibility alone, and it fills both names.
            case 2:
                helper.setGone(R.id.employeeName_layout, true);
                employeeNameLayout.setRightText(item.getEmployeeName());
                departNameLayout.setRightText(item.getDepartName());
                break;
        }

        // This runs after the switch, so the 元-suffixed total appears for every page type,
        // including unhandled ones.
        totalAmountLayout.setRightText(item.getTotalAmount() + "元");
    }
}
