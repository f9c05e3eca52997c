/*
 * Shows an editable RecyclerView list of front-line recruitment plan detail rows, one row per
 * PlanConfigItemDetails in the list passed to the constructor. That list is kept by reference, so
 * adding and deleting rows change the caller's list, and row edits write straight into its items:
 * vacancy count, channel and remark from text listeners, and on-duty date from a date picker. The
 * department and position pickers are started through the host FrontLinePlanApplyAddEdit screen,
 * which is given the row's adapter position so the chosen value can be routed back to that row.
 * getSunCount totals the rows by summing each item's getTotalCountInt.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.SelectPositionListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.bean.FrontLinePlanDetailBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit.FrontLinePlanApplyAddEdit;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.TimePickerView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FrontLineAddAdapter extends RecyclerView.Adapter<FrontLineAddAdapter.ViewHolder> {
    /**
     * The empty ArrayList is replaced by the constructor's list, so the field always refers to the
     * caller's list.
     */
    private List<FrontLinePlanDetailBean.PlanConfigItemDetails> datas = new ArrayList<>();
    private OnDeletelistener OnDeletelistener;
    /**
     * Holds the last total computed by getSunCount, which resets it to zero before summing.
     */
    public int sum = 0;
    private OnSumCountlistener onSumCountlistener;

    public interface OnSumCountlistener {
        void onSumCount(String count);
    }

    public interface OnDeletelistener {
        void OnDelete(int position);
    }

    private FrontLinePlanApplyAddEdit context;

    /**
     * Keeps the given list by reference rather than copying it, so the caller sees every insertion
     * and removal made here.
     */
    public FrontLineAddAdapter(FrontLinePlanApplyAddEdit context, List<FrontLinePlanDetailBean.PlanConfigItemDetails> datas) {
        this.context = context;
        this.datas = datas;
    }

    public List<FrontLinePlanDetailBean.PlanConfigItemDetails> getData() {
        return this.datas;
    }

    /**
     * Appends the item and announces it at the last index; with two rows already present, the new
     * row goes in at index 2 and is titled (3).
     */
    public void addDataInfo(FrontLinePlanDetailBean.PlanConfigItemDetails planConfigItem) {
        datas.add(planConfigItem);
        notifyItemInserted(datas.size() - 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_recruit_plan_front_line_info, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Walks every row and adds up getTotalCountInt, so rows of 3 and 5 give 8; an empty list gives
     * 0.
     */
    public int getSunCount() {
        sum = 0;
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            sum += datas.get(i).getTotalCountInt();
        }
        Log.e("===", "数据求和   集合数量  " + sum + "     ");
        return sum;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.dept_name_tv.setText(datas.get(position).getDepartName());
        holder.txt_position_name.setText(datas.get(position).getPositionName());
        holder.txt_bz_count.setText(datas.get(position).getAuthorPersons());
        holder.txt_xq_count.setText(datas.get(position).getVacancyPersons());
        holder.txt_totime.setText(datas.get(position).getOnDutyTime());
        holder.txt_channel.setText(datas.get(position).getChannel());
        holder.remark_layout.setText(datas.get(position).getRemark());
        // Recomputes the total on every bind; the return value is dropped here and survives only
        // in sum.
        getSunCount();
        holder.dept_name_tv.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle bundle = new Bundle();
                // The row index is read at click time rather than taken from the bind-time
                // position, so it stays correct after earlier rows are deleted; it is sent as a
                // string under two keys.
                bundle.putString("NUMBER", holder.getAdapterPosition() + "");
                bundle.putString("position", holder.getAdapterPosition() + "");
                bundle.putString("role", "all'");
                context.startActivity(SelectDeptListActivity.class, bundle);
            }
        });


        holder.txt_position_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                // A row with a null or empty department ID cannot pick a position; a toast asks
                // the user to choose the department first.
                if (datas.get(holder.getAdapterPosition()).getDepartID() == null || datas.get(holder.getAdapterPosition()).getDepartID().equals("")) {
                    UIUtils.showToast("请先选择部门");
                } else {
                    Intent intent = new Intent(context, SelectPositionListActivity.class);
                    // Unlike the department picker's string extras, the row index goes to the
                    // position picker as an int extra, with request code 1001.
                    intent.putExtra("position", holder.getAdapterPosition());
                    intent.putExtra("type", "dept");
                    intent.putExtra("select", "1");
                    intent.putExtra("departId", datas.get(holder.getAdapterPosition()).getDepartID());
                    context.startActivityForResult(intent, 1001);
                }
            }
        });

        // Opens a date picker bound to this row's date text and its current adapter position.
        holder.txt_totime.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                showShiftSelect(context, holder.txt_totime.getTextView(), holder.getAdapterPosition());
            }
        });

        holder.txt_totime.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                showShiftSelect(context, holder.txt_totime.getTextView(), holder.getAdapterPosition());
            }
        });

        // Writes the vacancy count back to the item and then asks the host to recompute the total.
        holder.txt_xq_count.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable v) {

                // An emptied field is stored as "0", so the item never holds an empty vacancy
                // count.
                if (v.toString().equals("")) {
                    datas.get(holder.getAdapterPosition()).setVacancyPersons("0");
                } else {
                    datas.get(holder.getAdapterPosition()).setVacancyPersons(v.toString());
                }
                context.getItemSumCount();
            }
        });

        // Channel and remark text are copied verbatim, including empty strings.
        holder.txt_channel.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable v) {
                datas.get(holder.getAdapterPosition()).setChannel(v.toString());
            }
        });
        holder.remark_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable v) {
                datas.get(holder.getAdapterPosition()).setRemark(v.toString());
            }
        });

        // The title number is the bind position plus one; rows after a deletion are rebound, so
        // their numbers close up.
        holder.txtTitle.setText("一线招聘计划明细 (" + (position + 1) + ")");

        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the holder's adapter position is no longer valid once the removal is notified
                int removedPosition = holder.getAdapterPosition();
                // Returns without doing anything when the holder no longer maps to a row, for
                // example if it is clicked while its removal is still animating.
                if (removedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The item is removed from the list before notifyItemRemoved, so the data already
                // matches the change being announced.
                datas.remove(removedPosition);
                notifyItemRemoved(removedPosition);
                // Tells the host which index was removed after the list has already shrunk.
                OnDeletelistener.OnDelete(removedPosition);
                // Rebinds every later row so that its title and captured positions update;
                // removing index 1 from five rows rebinds 3 rows starting at index 1.
                notifyItemRangeChanged(removedPosition, datas.size() - removedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Hides the keyboard and opens a picker that shows only year, month and day. The chosen date
     * is formatted without a time and written to both the TextView and the item at the position
     * captured when the picker opened. onTimeEmpty clears both.
     */
    public void showShiftSelect(Activity context, TextView textView, int position) {
        KeyboardUtils.hideKeyboard(context);
        TimePickerView pvCustomTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(UIUtils.getDateNoTime(date));
                getData().get(position).setOnDutyTime(UIUtils.getDateNoTime(date));
            }

            @Override
            public void onTimeEmpty(String date, View v) {
                textView.setText("");
                getData().get(position).setOnDutyTime("");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("清空")
                .setSubmitText("确定")
                .setContentSize(18)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .build();
        pvCustomTime.show();
    }


    /**
     * Looks up the row's views once per holder so that binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle, deleteTv;
        private TextViewItemGroup txt_bz_count, dept_name_tv, txt_position_name, txt_totime;
        private EditTextItemGroup remark_layout;
        private ItemGroup txt_channel, txt_xq_count;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            deleteTv = (TextView) itemView.findViewById(R.id.deleteView);
            dept_name_tv = (TextViewItemGroup) itemView.findViewById(R.id.txt_dept_name);
            txt_position_name = (TextViewItemGroup) itemView.findViewById(R.id.txt_position_name);
            txt_bz_count = (TextViewItemGroup) itemView.findViewById(R.id.txt_bz_count);

            txt_totime = (TextViewItemGroup) itemView.findViewById(R.id.txt_totime);
            txt_xq_count = (ItemGroup) itemView.findViewById(R.id.txt_xq_count);
            txt_channel = (ItemGroup) itemView.findViewById(R.id.txt_channel);
            remark_layout = (EditTextItemGroup) itemView.findViewById(R.id.remark_layout);
        }
    }

    /**
     * The listener is called on every delete click that passes the position check, after the row
     * has been removed.
     */
    public void setOnDeletelistener(OnDeletelistener OnDeletelistener) {
        this.OnDeletelistener = OnDeletelistener;
    }

    /**
     * Stores a total-count listener for the adapter.
     */
    public void setSumCountlistener(OnSumCountlistener onSumCountlistener) {
        this.onSumCountlistener = onSumCountlistener;
    }

}
