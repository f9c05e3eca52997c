/*
 * Fills each department budget detail row with a 1-based title and with the department, budget
 * type and month from a DepartMonthDetailsDTO. The adapter keeps no state of its own, and its
 * items come from BaseQuickAdapter's data. Taps on the three fields are forwarded as child clicks
 * to whatever item-child-click listener the host registers.
 */
package com.dalvoto.manage.ui.activity.oa.budget.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.model.bean.OA.weikang.CompanyYearDetail_WK_bean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DepartBudgetInfotListAdapter extends BaseQuickAdapter<CompanyYearDetail_WK_bean.DepartMonthDetailsDTO, AutoBaseViewHolder> {

    public DepartBudgetInfotListAdapter() {
        // Every row inflates item_dept_budget_detail.
        super(R.layout.item_dept_budget_detail);
    }


    @Override
    protected void convert(final AutoBaseViewHolder helper, final CompanyYearDetail_WK_bean.DepartMonthDetailsDTO item) {

        TextView txtTitle = (TextView) helper.getView(R.id.textView3);
        TextView detele_view = (TextView) helper.getView(R.id.deleteView);
        LinearLayout add_buton = (LinearLayout) helper.getView(R.id.add_buton);

        TextViewItemGroup dept_name_tv = (TextViewItemGroup) helper.getView(R.id.txt_dept_name);
        TextViewItemGroup txt_budget_name = (TextViewItemGroup) helper.getView(R.id.txt_budget_name);
        TextViewItemGroup txt_month = (TextViewItemGroup) helper.getView(R.id.txt_month);
        ItemGroup txt_budget_price = (ItemGroup) helper.getView(R.id.txt_budget_price);
        EditTextItemGroup remark_layout = (EditTextItemGroup) helper.getView(R.id.remark_layout);


        // setGone is called with true for the add button on every row, so all rows get the same
        // setting.
        helper.setGone(R.id.add_buton, true);
        // The number comes from getAdapterPosition, so it reflects where the holder sits when
        // convert runs, starting at 1.
        txtTitle.setText("预算科目 (" + (helper.getAdapterPosition() + 1) + ")");
        dept_name_tv.setText(item.getDepartName());
        txt_budget_name.setText(item.getDepartBudgetTypeName());
        txt_month.setText(item.getMonth());

        // Registering these ids lets the host's child-click listener receive taps on the
        // department, budget type and month fields of this row.
        helper.addOnClickListener(R.id.txt_dept_name);
        helper.addOnClickListener(R.id.txt_budget_name);
        helper.addOnClickListener(R.id.txt_month);

    }


}
