/*
 * Shows one editable card per budget-subject row of a department's monthly budget adjustment and
 * keeps the row objects in sync with what the user types. onBindViewHolder fills each card from
 * its DataDTO, picks editable or read-only mode from the row's isNew flag, and installs listeners.
 * Typing in the adjust field recomputes the after-adjust and remaining amounts, writes them back
 * into the shared list, and reports the text through OnFillPricelistener. getadjustPrice and
 * parsePrice apply the same signed-amount rule when a stored adjustment is redisplayed. Month
 * picking and budget-type picking run through a picker dialog and another activity.
 */
package com.dalvoto.manage.ui.activity.oa.budget.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.ui.activity.oa.budget.BudgetDepartRecordListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.TimePickerView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BudgetSubjectAdapter extends RecyclerView.Adapter<BudgetSubjectAdapter.ViewHolder> {
    private BaseActivity                                  context;
    /**
     * The constructor replaces this empty default with the caller's list, so the caller and this
     * adapter share the same list and see each other's in-place edits.
     */
    private List<SelectBudgetDepartMonthRecordListBean.DataDTO>                 datas    = new ArrayList<>();
    private BudgetSubjectAdapter.OnFillPricelistener      onFillPricelistener;
    private OnDeletelistener                              OnDeletelistener;

    public BudgetSubjectAdapter(BaseActivity context, List<SelectBudgetDepartMonthRecordListBean.DataDTO> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Returns the live list rather than a copy, including the adjust, after-adjust and month
     * values written by the listeners.
     */
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> getData() {
        return datas;
    }

    @NonNull
    @Override
    public BudgetSubjectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_budget_subjects_detail, parent, false);
        return new BudgetSubjectAdapter.ViewHolder(view);
    }

    /**
     * Opens the month picker for one row: a selection writes the formatted month to both the given
     * TextView and that row's model, while clearing only blanks the TextView.
     */
    public void showMonthSelect(Activity context, int position, TextView textView) {
        // The keyboard is hidden first so it does not stay over the picker dialog.
        KeyboardUtils.hideKeyboard(context);
        TimePickerView pvCustomTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(UIUtils.getMonth(date));
                ((SelectBudgetDepartMonthRecordListBean.DataDTO) datas.get(position)).setMonth(UIUtils.getMonth(date));
                Log.e("month", ((SelectBudgetDepartMonthRecordListBean.DataDTO) datas.get(position)).getMonth());
            }

            @Override
            public void onTimeEmpty(String title, View v) {
                textView.setText("");
            }
        })

                .setType(new boolean[]{false, true, false, false, false, false})
                .setCancelText("清空")
                .setSubmitText("确定")
                .setContentSize(18)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .build();

        // The picker is built anew on each call, and its callbacks hold the position given here
        // rather than re-reading it later.
        pvCustomTime.show();
    }

    @Override
    public void onBindViewHolder(@NonNull BudgetSubjectAdapter.ViewHolder holder, int position) {
        // Text fields are set on every bind because recycled holders still carry the previous
        // row's values.
        holder.dept_name_tv.setText(datas.get(position).getDepartName());
        holder.txt_budget_name.setText(datas.get(position).getDepartBudgetTypeName());
        holder.txt_month.setText(datas.get(position).getMonth());
        // Rows whose isNew is "1" get arrows and click handlers for budget type and month; other
        // rows show all fields read-only apart from the adjust amount.
        if (datas.get(position).getIsNew().equals("1")) {
            holder.dept_name_tv.setJtRightIv(false);
            holder.txt_budget_name.setJtRightIv(true);
            holder.txt_month.setJtRightIv(true);

            holder.txt_budget_name.getTextView().setHint("请选择");
            holder.txt_month.getTextView().setHint("请选择");
            // New rows accept only unsigned decimals, so their adjustment is always added to the
            // base amounts.
            holder.txt_adjust_price.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            holder.txt_budget_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle bundle = new Bundle();
                    // The adapter position is read when the click happens, so it reflects moves
                    // made since binding, and is sent under both keys.
                    bundle.putString("NUMBER", holder.getAdapterPosition() + "");
                    bundle.putString("role", "all'");
                    bundle.putString("position", holder.getAdapterPosition() + "");
                    context.startActivity(BudgetDepartRecordListActivity.class, bundle);
                }
            });
            holder.txt_month.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // The picker reports back later through its own callback, so the month read on
                    // the next line is whatever the field held before the dialog opened.
                    showMonthSelect(context, position, holder.txt_month.getTextView());
                    ((SelectBudgetDepartMonthRecordListBean.DataDTO) datas.get(position)).setMonth(holder.txt_month.getText());
                    Log.e("month", ((SelectBudgetDepartMonthRecordListBean.DataDTO) datas.get(position)).getMonth());
                }
            });
        } else {
            holder.dept_name_tv.setJtRightIv(false);
            holder.txt_budget_name.setJtRightIv(false);
            holder.txt_month.setJtRightIv(false);
            // Existing rows also allow a sign, which lets the user type a reduction such as "-50".
            holder.txt_adjust_price.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        // These base values are shown first and may be overwritten by the branches below once an
        // adjustment exists.
        holder.txt_front_price.setText(datas.get(position).getTotalPrice());
        holder.txt_budget_bprice.setText(datas.get(position).getRemainderPrice());
        // With the global edit flag set and an adjustment already stored, the stored before,
        // adjust and after amounts are shown, and the remaining amount is recomputed from the
        // remainder.
        if (BaseApplication.isEditData) {

            if (!TextUtils.isEmpty(datas.get(position).getAdjustPrice())) {
                holder.txt_front_price.setText(datas.get(position).getBeforAdjustPrice());
                holder.txt_adjust_price.setText(datas.get(position).getAdjustPrice());
                holder.txt_after_price.setText(datas.get(position).getAfterAdjustPrice());
                holder.txt_budget_bprice.setText(getadjustPrice(datas.get(position).getAdjustPrice(), datas.get(position).getRemainderPrice()));
            }else {
                if (!TextUtils.isEmpty(datas.get(position).getAdjustPrice())) {
                    holder.txt_adjust_price.setText(datas.get(position).getAdjustPrice());
                    holder.txt_budget_bprice.setText(getadjustPrice(datas.get(position).getAdjustPrice(), datas.get(position).getRemainderPrice()));
                }else {
                    holder.txt_adjust_price.setText("");
                }
                if (!TextUtils.isEmpty(datas.get(position).getAfterAdjustPrice())) {
                    holder.txt_after_price.setText(datas.get(position).getAfterAdjustPrice());
                }else {
                    holder.txt_after_price.setText("");
                }
            }
        } else {
            // Outside edit mode the stored adjustment is shown and applied to the remainder, and
            // missing values are blanked so a recycled holder shows nothing stale.
            if (!TextUtils.isEmpty(datas.get(position).getAdjustPrice())) {
                holder.txt_adjust_price.setText(datas.get(position).getAdjustPrice());
                holder.txt_budget_bprice.setText(getadjustPrice(datas.get(position).getAdjustPrice(), datas.get(position).getRemainderPrice()));
            }else {
                holder.txt_adjust_price.setText("");
            }
            if (!TextUtils.isEmpty(datas.get(position).getAfterAdjustPrice())) {
                holder.txt_after_price.setText(datas.get(position).getAfterAdjustPrice());
            }else {
                holder.txt_after_price.setText("");
            }
        }
        // The title counts rows from one, so position 0 shows as item 1.
        holder.txtTitle.setText("预算科目 (" + (position + 1) + ")");
        // The setText calls above can trigger this listener while binding, which the position
        // check inside guards against.
        holder.txt_adjust_price.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable v) {
                // Text set while this holder is being rebound to another row is ignored.
                if (holder.getAdapterPosition() != position) {
                    return;
                }
                Double adjustPrice = 0.00;
                Double beforAdjustPrice = 0.00;
                Double afterAdjustPrice = 0.00;
                // The base prices are parsed with Double.valueOf and have no zero fallback, so
                // they must hold numeric text. Despite the variable names, adjustPrice ends as
                // total plus adjustment and beforAdjustPrice as remainder plus adjustment.
                adjustPrice = Double.valueOf(datas.get(position).getTotalPrice());
                beforAdjustPrice = Double.valueOf(datas.get(position).getRemainderPrice());
                // For a signed entry the first character is dropped as the sign and the rest is
                // parsed. A lone "+" or "-" leaves both values at their base but is still stored
                // as the adjust price. Text that does not parse, such as a lone ".", counts as zero.
                if (v.toString().contains("+")) {
                    // Example: total "500", remainder "200", typed "+100" gives 600 stored and
                    // shown as the after-adjust price and 300 shown as remaining.
                    if (v.length() > 1) {
                        String str = v.toString().substring(1, v.length());
                        Double price = parsePrice(str);
                        if (str.length() > 0) {
                            beforAdjustPrice = beforAdjustPrice + price;
                            adjustPrice = adjustPrice + price;
                        }
                    }
                    datas.get(holder.getAdapterPosition()).setAdjustPrice(v.toString());
                    datas.get(holder.getAdapterPosition()).setAfterAdjustPrice(UIUtils.doubletoString(adjustPrice));
                    Log.e("price", UIUtils.doubletoString(adjustPrice));
                    holder.txt_after_price.setText(UIUtils.doubletoString(adjustPrice));
                    holder.txt_budget_bprice.setText(UIUtils.doubletoString(beforAdjustPrice));
                } else if (v.toString().contains("-")) {
                    if (v.length() > 1) {
                        String str = v.toString().substring(1, v.length());
                        Double price = parsePrice(str);
                        if (str.length() > 0) {
                            // Example: total "500", remainder "200", typed "-50" gives 450 after
                            // adjustment and 150 remaining.
                            beforAdjustPrice = beforAdjustPrice - price;
                            adjustPrice = adjustPrice - price;
                        }
                    }
                    datas.get(holder.getAdapterPosition()).setAdjustPrice(v.toString());
                    datas.get(holder.getAdapterPosition()).setAfterAdjustPrice(UIUtils.doubletoString(adjustPrice));
                    Log.e("price", UIUtils.doubletoString(adjustPrice));
                    holder.txt_after_price.setText(UIUtils.doubletoString(adjustPrice));
                    holder.txt_budget_bprice.setText(UIUtils.doubletoString(beforAdjustPrice));
                } else {
                    // Empty text leaves both bases unchanged, so clearing the field stores an
                    // empty adjustment and resets the after-adjust price to the total.
                    if (v.toString().length() > 0) {
                        Double price = parsePrice(v.toString());
                        beforAdjustPrice = beforAdjustPrice + price;
                        adjustPrice = adjustPrice + price;
                    }
                    // The raw typed text is kept as the adjust price, so getadjustPrice can later
                    // re-parse it with the same sign rule.
                    datas.get(holder.getAdapterPosition()).setAdjustPrice(v.toString());
                    datas.get(holder.getAdapterPosition()).setAfterAdjustPrice(UIUtils.doubletoString(adjustPrice));
                    Log.e("price", UIUtils.doubletoString(adjustPrice));
                    holder.txt_after_price.setText(UIUtils.doubletoString(adjustPrice));
                    holder.txt_budget_bprice.setText(UIUtils.doubletoString(beforAdjustPrice));
                }


                // The host is only told about text typed for the row this holder is still bound
                // to.
                if (holder.getAdapterPosition() == position) {
                    onFillPricelistener.onFillPrice(position, v.toString());
                }
            }
        });

        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is passed, not the current adapter position.
                OnDeletelistener.OnDelete(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so changes made to it elsewhere must be followed by a
        // notify call before the view catches up.
        return datas.size();
    }

    public void setOnFillPricelistener(OnFillPricelistener onFillPricelistener) {
        this.onFillPricelistener = onFillPricelistener;
    }

    public void setOnDeletelistener(OnDeletelistener OnDeletelistener) {
        this.OnDeletelistener = OnDeletelistener;
    }

    public interface OnFillPricelistener {
        void onFillPrice(int position, String str);
    }

    public interface OnDeletelistener {
        void OnDelete(int position);
    }

    /**
     * Holds each card's views, looked up once in the constructor so that binding does not search
     * the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextViewItemGroup dept_name_tv;
        private TextViewItemGroup txt_budget_name;
        private TextViewItemGroup txt_month;
        private TextViewItemGroup txt_front_price;
        private TextViewItemGroup txt_budget_bprice;
        private TextViewItemGroup txt_after_price;
        /**
         * Only this field is an editable ItemGroup; the other amount fields are display-only
         * TextViewItemGroups.
         */
        private ItemGroup txt_adjust_price;
        private TextView txtTitle;
        private TextView deleteTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            deleteTv = itemView.findViewById(R.id.deleteView);
            dept_name_tv = itemView.findViewById(R.id.txt_dept_name);
            txt_budget_name = itemView.findViewById(R.id.txt_budget_name);
            txt_month = itemView.findViewById(R.id.txt_month);
            txt_front_price = itemView.findViewById(R.id.txt_front_price);
            txt_budget_bprice = itemView.findViewById(R.id.txt_budget_bprice);
            txt_after_price = itemView.findViewById(R.id.txt_after_price);
            txt_adjust_price = itemView.findViewById(R.id.txt_adjust_price);
        }
    }

    // Applies a signed adjustment such as "+100" or "-50" to the remaining price.
    public String getadjustPrice(String adjustPriceStr,String remainderPrice) {
        // Only the remainder is adjusted here; the total and after-adjust amounts are not
        // recomputed.
        Double beforAdjustPrice = Double.valueOf(remainderPrice);
        Double adjustPrice = 0.00;
        Double afterAdjustPrice = 0.00;
        // Uses the same sign rule as the text listener: a '+' or '-' anywhere selects that branch,
        // and the first character is dropped before parsing.
        if (adjustPriceStr.contains("+")) {
            if (adjustPriceStr.length() > 1) {
                String str = adjustPriceStr.substring(1, adjustPriceStr.length());
                Double price = parsePrice(str);
                if (str.length() > 0) {
                    beforAdjustPrice = beforAdjustPrice + price;
                }
            }
        } else if (adjustPriceStr.contains("-")) {
            if (adjustPriceStr.length() > 1) {
                String str = adjustPriceStr.substring(1, adjustPriceStr.length());
                Double price = parsePrice(str);
                if (str.length() > 0) {
                    beforAdjustPrice = beforAdjustPrice - price;
                }
            }
        } else {
            if (adjustPriceStr.length() > 0) {
                Double price = parsePrice(adjustPriceStr);
                beforAdjustPrice = beforAdjustPrice + price;
            }
        }
        // Example: remainder "200" with "-50" returns 150 formatted by UIUtils.doubletoString,
        // while a lone "-" returns the remainder unchanged.
        return UIUtils.doubletoString(beforAdjustPrice);
    }

    // Partial input such as "." counts as zero.
    static double parsePrice(String str) {
        try {
            // Example: "12.5" returns 12.5, while "" or "." fails to parse and yields 0.
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            // Returning zero lets half-typed input leave the base amounts unchanged instead of
            // throwing while the user types.
            return 0.00;
        }
    }
}
