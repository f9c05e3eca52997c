/*
 * Binds budget subject rows from a list of DataDTO records and lets the user adjust each row's
 * amount, recomputing the after-adjustment budget and remaining balance as they type.
 * onBindViewHolder fills the row's labels and turns on pickers for rows whose isNew flag is "1".
 * It restores any saved adjustment, then attaches a text listener that writes the adjustment and
 * resulting amount back into the list and reports it through OnFillPricelistener. The list given
 * to the constructor is the one edited here and returned by getData. getadjustPrice and the
 * listener apply the same sign rules to turn an adjustment string into a new remainder.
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

public class BudgetSubjectSettingAdapter extends RecyclerView.Adapter<BudgetSubjectSettingAdapter.ViewHolder> {
    private BaseActivity context;
    /**
     * Receives the position captured at bind time when a row's delete view is tapped; it must be
     * set through setOnDeletelistener before any delete view is tapped.
     */
    private OnDeletelistener OnDeletelistener;
    /**
     * Told the bound position and the raw adjustment text after an edit, but only for a row still
     * at its bound position; it must be set through setOnFillPricelistener before the user types.
     */
    private OnFillPricelistener onFillPricelistener;
    /**
     * Replaced by the constructor's list, so the caller's own list is the one read and written by
     * every row.
     */
    private List<SelectBudgetDepartMonthRecordListBean.DataDTO> datas = new ArrayList<>();

    /**
     * Returns the same list instance the rows edit, so it carries the adjustments, after-prices
     * and months set here.
     */
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> getData() {
        return datas;
    }

    public interface OnDeletelistener {
        void OnDelete(int positin);
    }

    public interface OnFillPricelistener {
        void onFillPrice(int position, String price);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Raised while the row is being filled so that text-change callbacks fired by the setText
        // calls below return early. Without it they would write into the data or notify the fill
        // listener. It is cleared before the new listener is attached.
        holder.binding = true;
        holder.dept_name_tv.setText(datas.get(position).getDepartName());
        holder.txt_budget_name.setText(datas.get(position).getDepartBudgetTypeName());
        holder.txt_month.setText(datas.get(position).getMonth());
        holder.txt_front_price.setText(datas.get(position).getTotalPrice());
        holder.txt_budget_bprice.setText(datas.get(position).getRemainderPrice());
        // Rows flagged new get arrows and pickers for budget type and month, and accept only
        // unsigned decimal input. Other rows show those fields without arrows but allow a signed
        // adjustment. getIsNew must not be null here.
        if (datas.get(position).getIsNew().equals("1")) {
            holder.dept_name_tv.setJtRightIv(false);
            holder.txt_budget_name.setJtRightIv(true);
            holder.txt_budget_name.getTextView().setHint("请选择");
            holder.txt_month.getTextView().setHint("请选择");
            holder.txt_month.setJtRightIv(true);
            holder.txt_adjust_price.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            holder.txt_budget_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View itemGroup) {
                    // The holder's current adapter position is sent twice, under NUMBER and under
                    // position, to the budget record list activity opened through BaseActivity's
                    // startActivity(Class, Bundle).
                    Bundle mBundle = new Bundle();
                    mBundle.putString("NUMBER", "" + holder.getAdapterPosition());
                    mBundle.putString("role", "all'");
                    mBundle.putString("position", "" + holder.getAdapterPosition());
                    context.startActivity(BudgetDepartRecordListActivity.class, mBundle);
                }
            });
            holder.txt_month.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View itemGroup) {
                    // showMonthSelect stores the chosen month into the record at this bound
                    // position from its own callback.
                    showMonthSelect(context, position, holder.txt_month.getTextView());
                    datas.get(position).setMonth(holder.txt_month.getText());
                    Log.e("month", datas.get(position).getMonth());
                }
            });
        } else {
            holder.dept_name_tv.setJtRightIv(false);
            holder.txt_budget_name.setJtRightIv(false);
            holder.txt_month.setJtRightIv(false);
            holder.txt_adjust_price.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        // In edit mode, a row with a saved adjustment shows the stored before-budget, adjustment
        // and after-budget amounts. Its remaining balance is recomputed with getadjustPrice, for
        // example remainder 50 with adjustment "-20" shows 30.
        if (BaseApplication.isEditData) {

            if (!TextUtils.isEmpty(datas.get(position).getAdjustPrice())) {
                holder.txt_front_price.setText(datas.get(position).getBeforBudgetPrice());
                holder.txt_adjust_price.setText(datas.get(position).getAdjustPrice());
                holder.txt_after_price.setText(datas.get(position).getAfterBudgetPrice());
                holder.txt_budget_bprice.setText(getadjustPrice(datas.get(position).getAdjustPrice(), datas.get(position).getRemainderPrice()));
            } else {
                if (!TextUtils.isEmpty(datas.get(position).getAdjustPrice())) {
                    holder.txt_adjust_price.setText(datas.get(position).getAdjustPrice());
                    holder.txt_budget_bprice.setText(getadjustPrice(datas.get(position).getAdjustPrice(), datas.get(position).getRemainderPrice()));
                } else {
                    holder.txt_adjust_price.setText("");
                }
                if (!TextUtils.isEmpty(datas.get(position).getAfterBudgetPrice())) {
                    holder.txt_after_price.setText(datas.get(position).getAfterBudgetPrice());
                } else {
                    holder.txt_after_price.setText("");
                }
            }


        } else {
            // Outside edit mode the before field keeps the total price set above, and a saved
            // adjustment again moves the remainder display. Empty values clear the adjustment and
            // after fields, so a recycled view shows no numbers from its previous row.
            if (!TextUtils.isEmpty(datas.get(position).getAdjustPrice())) {
                holder.txt_adjust_price.setText(datas.get(position).getAdjustPrice());
                holder.txt_budget_bprice.setText(getadjustPrice(datas.get(position).getAdjustPrice(), datas.get(position).getRemainderPrice()));
            } else {
                holder.txt_adjust_price.setText("");
            }
            if (!TextUtils.isEmpty(datas.get(position).getAfterBudgetPrice())) {
                holder.txt_after_price.setText(datas.get(position).getAfterBudgetPrice());
            } else {
                holder.txt_after_price.setText("");
            }
        }
        // Rows are numbered from 1 in the title.
        holder.txtTitle.setText("预算科目 (" + (position + 1) + ")");
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound, not the holder's current
                // adapter position.
                OnDeletelistener.OnDelete(position);
            }
        });
        holder.binding = false;
        // Attached only after binding is cleared, so the guard below lets only edits made after
        // binding reach the calculation.
        holder.txt_adjust_price.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable editable) {
                if (holder.binding) {
                    return;
                }

                // price becomes the after-budget amount and price1 the remaining balance. The base
                // is getBeforBudgetPrice in edit mode when present, otherwise getTotalPrice. That
                // value and getRemainderPrice must parse as numbers, or Double.valueOf throws.
                Double price = 0.00;
                Double price1 = 0.00;
                Double price2 = 0.00;
                if (BaseApplication.isEditData) {
                    if (!TextUtils.isEmpty(datas.get(position).getBeforBudgetPrice())) {
                        price = Double.valueOf(datas.get(position).getBeforBudgetPrice());
                    } else {
                        price = Double.valueOf(datas.get(position).getTotalPrice());
                    }

                } else {
                    price = Double.valueOf(datas.get(position).getTotalPrice());
                }
                price1 = Double.valueOf(datas.get(position).getRemainderPrice());
                // With total 100 and remainder 50: "+20" gives after 120 and remainder 70, "-20"
                // gives 80 and 30, and "20" gives 120 and 70. A lone "+" or "-" or empty text
                // leaves 100 and 50.
                if (editable.toString().contains("+")) {
                    if (editable.length() > 1) {
                        String adjustPriceStr = editable.toString().substring(1, editable.length());
                        // An entry of "+." sets both amounts to 0.00 rather than leaving them at
                        // the base values.
                        if (adjustPriceStr.equals(".")) {
                            price = price2;
                            price1 = price2;
                        } else {
                            // Unlike the other branches, this one passes the text to
                            // Double.valueOf instead of parsePrice, so everything after the sign
                            // must be numeric.
                            Double adjustPrice = Double.valueOf(adjustPriceStr);
                            if (adjustPriceStr.length() > 0) {
                                price1 = price1 + adjustPrice;
                                price = price + adjustPrice;
                            }
                        }
                    }

                    // Results are written to the record at the holder's current adapter position,
                    // while the base amounts above came from the position captured at bind time.
                    datas.get(holder.getAdapterPosition()).setAdjustPrice(editable.toString());
                    datas.get(holder.getAdapterPosition()).setAfterBudgetPrice(UIUtils.doubletoString(price));
                    Log.e("price", UIUtils.doubletoString(price));
                    holder.txt_after_price.setText(UIUtils.doubletoString(price));
                    holder.txt_budget_bprice.setText(UIUtils.doubletoString(price1));
                } else if (editable.toString().contains("-")) {
                    if (editable.length() > 1) {
                        String adjustPriceStr = editable.toString().substring(1, editable.length());
                        Double adjustPrice = BudgetSubjectAdapter.parsePrice(adjustPriceStr);
                        if (adjustPriceStr.length() > 0) {
                            price1 = price1 - adjustPrice;
                            price = price - adjustPrice;
                        }
                    }
                    datas.get(holder.getAdapterPosition()).setAdjustPrice(editable.toString());
                    datas.get(holder.getAdapterPosition()).setAfterBudgetPrice(UIUtils.doubletoString(price));
                    Log.e("price", UIUtils.doubletoString(price));
                    holder.txt_after_price.setText(UIUtils.doubletoString(price));
                    holder.txt_budget_bprice.setText(UIUtils.doubletoString(price1));
                } else {
                    if (editable.toString().length() > 0) {
                        Double adjustPrice = BudgetSubjectAdapter.parsePrice(editable.toString());
                        price1 = price1 + adjustPrice;
                        price = price + adjustPrice;
                    }

                    datas.get(holder.getAdapterPosition()).setAdjustPrice(editable.toString());
                    datas.get(holder.getAdapterPosition()).setAfterBudgetPrice(UIUtils.doubletoString(price));
                    Log.e("price", UIUtils.doubletoString(price));
                    holder.txt_after_price.setText(UIUtils.doubletoString(price));
                    holder.txt_budget_bprice.setText(UIUtils.doubletoString(price1));
                }
                // The fill listener is notified only while the row still sits at the position it
                // was bound with.
                if (holder.getAdapterPosition() == position) {
                    onFillPricelistener.onFillPrice(position, editable.toString());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * context is used to inflate rows, to start the budget record list activity and to host the
     * month picker.
     */
    public BudgetSubjectSettingAdapter(BaseActivity context, List<SelectBudgetDepartMonthRecordListBean.DataDTO> datas) {
        this.context = context;
        this.datas = datas;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextViewItemGroup txt_front_price;
        private TextViewItemGroup txt_budget_bprice;
        private TextViewItemGroup txt_after_price;
        private ItemGroup txt_adjust_price;
        private TextView txtTitle;
        private TextView deleteTv;
        private TextViewItemGroup txt_budget_name;
        private TextViewItemGroup dept_name_tv;
        private TextViewItemGroup txt_month;
        /**
         * True only inside onBindViewHolder, and checked first by the adjust-price listener.
         */
        private boolean binding;

        public ViewHolder(View view) {
            super(view);
            txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            deleteTv = (TextView) view.findViewById(R.id.deleteView);
            dept_name_tv = (TextViewItemGroup) view.findViewById(R.id.txt_dept_name);
            txt_budget_name = (TextViewItemGroup) view.findViewById(R.id.txt_budget_name);
            txt_month = (TextViewItemGroup) view.findViewById(R.id.txt_month);

            txt_front_price = (TextViewItemGroup) view.findViewById(R.id.txt_front_price);
            txt_budget_bprice = (TextViewItemGroup) view.findViewById(R.id.txt_budget_bprice);
            txt_after_price = (TextViewItemGroup) view.findViewById(R.id.txt_after_price);
            txt_adjust_price = (ItemGroup) view.findViewById(R.id.txt_adjust_price);


        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_budget_subjects_detail, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Hides the soft keyboard, then opens a picker with one column enabled by the type flags;
     * tapping outside dismisses it.
     */
    public void showMonthSelect(Activity activty, final int position, TextView month) {
        KeyboardUtils.hideKeyboard(activty);
        TimePickerView pvTime = new TimePickerView.Builder(activty, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {//选中事件回调
                // Confirming writes the formatted month both to the given field and to the record
                // at the bound position.
                month.setText(UIUtils.getMonth(date));
                datas.get(position).setMonth(UIUtils.getMonth(date));
                Log.e("month", datas.get(position).getMonth());
            }


            @Override
            public void onTimeEmpty(String startTime, View view) {
                month.setText("");
            }
        }).setType(new boolean[]{false, true, false, false, false, false})
                .setCancelText("清空")
                .setSubmitText("确定")
                .setContentSize(18)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    public void setOnFillPricelistener(OnFillPricelistener onFillPricelistener) {
        this.onFillPricelistener = onFillPricelistener;
    }

    public void setOnDeletelistener(BudgetSubjectSettingAdapter.OnDeletelistener onDeletelistener) {
        OnDeletelistener = onDeletelistener;
    }


    /**
     * Returns remainderPrice shifted by a signed adjustment string, formatted by
     * UIUtils.doubletoString. With remainder "50": "+20" gives 70, "-20" gives 30, "20" gives 70,
     * and "", a lone sign or text that does not parse, such as "+.", gives 50. remainderPrice
     * must parse as a number.
     */
    public String getadjustPrice(String adjustPrice, String remainderPrice) {

        Double price1 = 0.00;

        price1 = Double.valueOf(remainderPrice);

        // The sign test searches the whole string, but only the first character is removed, so a
        // sign is expected at the front.
        if (adjustPrice.contains("+")) {
            if (adjustPrice.length() > 1) {
                String adjustPriceStr = adjustPrice.substring(1, adjustPrice.length());
                Double adjustPrice1 = BudgetSubjectAdapter.parsePrice(adjustPriceStr);
                if (adjustPriceStr.length() > 0) {
                    price1 = price1 + (adjustPrice1);
                }
            }
        } else if (adjustPrice.contains("-")) {
            if (adjustPrice.length() > 1) {
                String adjustPriceStr = adjustPrice.substring(1, adjustPrice.length());
                Double adjustPrice3 = BudgetSubjectAdapter.parsePrice(adjustPriceStr);
                if (adjustPriceStr.length() > 0) {
                    price1 = price1 - (adjustPrice3);
                }
            }
        } else {
            if (adjustPrice.length() > 0) {
                Double adjustPrice2 = BudgetSubjectAdapter.parsePrice(adjustPrice);
                price1 = price1 + (adjustPrice2);
            }
        }
        return UIUtils.doubletoString(price1);
    }
}
