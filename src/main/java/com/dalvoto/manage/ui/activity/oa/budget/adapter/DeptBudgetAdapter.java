/*
 * Binds a shared list of department monthly budget entries to editable cards, one card per list
 * element, and writes each edit back into that same element. A card shows department, budget type,
 * month, total price and remark. Tapping department or budget type opens a selection screen with
 * the row index in the bundle. Tapping the month opens a month picker that stores its result in
 * the list. Deleting a card removes its element. Price edits are also forwarded to the
 * OnFillPricelistener, which has to be registered through setOnFillPricelistener before the price
 * field fires.
 */
package com.dalvoto.manage.ui.activity.oa.budget.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.OA.weikang.CompanyYearDetail_WK_bean;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.oa.budget.BudgetDepartRecordListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.TimePickerView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.Date;
import java.util.List;

public class DeptBudgetAdapter extends RecyclerView.Adapter<DeptBudgetAdapter.ViewHolder> {
    private BaseActivity context;
    /**
     * Holds the caller's list itself, not a copy, so rows added or edited here are visible to
     * whoever passed it in.
     */
    public List<CompanyYearDetail_WK_bean.DepartMonthDetailsDTO> datas;
    /**
     * Stays null until setOnFillPricelistener is called; the price listener in onBindViewHolder
     * calls it without a null check.
     */
    private OnFillPricelistener onFillPricelistener;

    public DeptBudgetAdapter(BaseActivity context, List<CompanyYearDetail_WK_bean.DepartMonthDetailsDTO> depts) {
        this.context = context;
        datas = depts;
    }

    /**
     * A null entry is ignored. Otherwise the entry is appended and only its index is announced,
     * e.g. a list of 2 grows to 3 and index 2 is reported as inserted.
     */
    public void addItem(CompanyYearDetail_WK_bean.DepartMonthDetailsDTO deptbudgets) {
        if(null!=deptbudgets){
            datas.add(deptbudgets);
            notifyItemInserted(datas.size() - 1);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Passing the parent with attachToRoot false lets the item take layout params from the
        // RecyclerView without adding it, since the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dept_budget_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The add button inside the item layout is hidden on every row.
        holder.addTxt.setVisibility(View.GONE);
        holder.dept_name_tv.setText(datas.get(holder.getAdapterPosition()).getDepartName());
        holder.txt_budget_name.setText(datas.get(holder.getAdapterPosition()).getDepartBudgetTypeName());
        holder.txt_month.setText(datas.get(holder.getAdapterPosition()).getMonth());
        holder.txt_budget_price.setText(datas.get(holder.getAdapterPosition()).getTotalPrice());
        holder.remark_layout.setText(datas.get(holder.getAdapterPosition()).getRemark());

        // The header shows the 1-based row number, so position 0 shows as (1).
        holder.textView3.setText("部门月预算明细" + " (" + (position + 1) + ")");

        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal uses the position captured when this row was bound. The full refresh
                // that follows rebinds the remaining rows, so their headers renumber and their
                // listeners capture current positions.
                datas.remove(position);
                notifyItemRemoved(position);
                notifyDataSetChanged();
            }
        });

        holder.dept_name_tv.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                // The row index goes into the bundle as a string under both "NUMBER" and
                // "position".
                Bundle bundle = new Bundle();
                bundle.putString("NUMBER", "" + holder.getAdapterPosition());
                bundle.putString("position", holder.getAdapterPosition() + "");
                bundle.putString("role", "all'");
                context.startActivity(SelectDeptListActivity.class, bundle);
            }
        });
        holder.txt_budget_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("NUMBER", "" + holder.getAdapterPosition());
                bundle.putString("role", "all'");
                bundle.putString("position",  holder.getAdapterPosition() + "");
                context.startActivity(BudgetDepartRecordListActivity.class, bundle);
            }
        });
        holder.txt_month.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                // The picker writes the chosen month into the TextView and the list entry once a
                // date is confirmed. The next line copies whatever text the row shows at this
                // point.
                showMonthSelect(context, position, holder.txt_month.getTextView());
                datas.get(position).setMonth(holder.txt_month.getText());
                Log.e( "month",datas.get(position).getMonth());
            }
        });
        holder.txt_budget_price.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {
                Log.e( "price",s.toString());
                // Each keystroke stores the field's current text as the entry's total price.
                datas.get(position).setTotalPrice(holder.txt_budget_price.getText());
                // The callback fires only while the holder still sits at the position it was bound
                // for.
                if (holder.getAdapterPosition() == position) {
                    onFillPricelistener.onFillPrice(position, s.toString());
                }
                Log.e( "price",datas.get(position).getTotalPrice());
            }
        });
        holder.remark_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {
                Log.e( "remake",s.toString());
                datas.get(position).setRemark(holder.remark_layout.getText());
                Log.e( "remake",datas.get(position).getRemark());
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the eight views once per inflated item so that onBindViewHolder only sets values
     * and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView3;
        private EditTextItemGroup remark_layout;
        private ItemGroup txt_budget_price;
        private TextViewItemGroup txt_budget_name;
        private TextViewItemGroup dept_name_tv;
        private TextViewItemGroup txt_month;
        private LinearLayout addTxt;
        private TextView deleteTv;

        public ViewHolder(View itemView) {
            super(itemView);
            textView3 = (TextView) itemView.findViewById(R.id.textView3);
            deleteTv = (TextView) itemView.findViewById(R.id.deleteView);
            addTxt = (LinearLayout) itemView.findViewById(R.id.add_buton);
            dept_name_tv = (TextViewItemGroup) itemView.findViewById(R.id.txt_dept_name);
            txt_budget_name = (TextViewItemGroup) itemView.findViewById(R.id.txt_budget_name);
            txt_month = (TextViewItemGroup) itemView.findViewById(R.id.txt_month);
            txt_budget_price = (ItemGroup) itemView.findViewById(R.id.txt_budget_price);
            remark_layout = (EditTextItemGroup) itemView.findViewById(R.id.remark_layout);

        }
    }


    /**
     * Hides the soft keyboard first so it does not cover the picker. setType enables only the
     * second of the six picker fields.
     */
    public  void showMonthSelect(final Activity context, final int position, final TextView textView) {
        KeyboardUtils.hideKeyboard(context);
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // UIUtils.getMonth formats the chosen date. The same string goes to both the
                // TextView and the list entry.
                textView.setText(UIUtils.getMonth(date));
                datas.get(position).setMonth(UIUtils.getMonth(date));
                Log.e( "month",datas.get(position).getMonth());
            }

            @Override
            public void onTimeEmpty(String tag, View v) {
                // Clearing empties only the TextView. The month already stored in the list entry
                // stays unchanged.
                textView.setText("");
            }
        }).setType(new boolean[]{false, true, false, false, false, false})
                .setCancelText("清空").setSubmitText("确定")
                .setContentSize(18).setOutSideCancelable(true)
                .isCenterLabel(false)
                .build();

        pvTime.show();
    }

    public void setOnFillPricelistener(OnFillPricelistener onFillPricelistener) {
        this.onFillPricelistener = onFillPricelistener;
    }

    /**
     * Receives the row position and the new price text after each price edit on a row still at its
     * bound position.
     */
    public interface OnFillPricelistener {
         void onFillPrice(int position, String s);
    }
}
