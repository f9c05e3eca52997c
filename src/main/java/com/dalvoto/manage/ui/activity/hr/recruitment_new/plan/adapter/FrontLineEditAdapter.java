/*
 * Binds the same front-line plan detail row layout through BaseQuickAdapter, which owns the list
 * returned by getData. convert fills each row from its item, and the text listeners it sets
 * capture that item object, so edits go straight into the bean rather than being looked up by
 * position. A vacancy change notifies the total-count listener. Deletion only reports the row's
 * adapter position to the delete listener; the adapter itself removes nothing. Department and
 * position pickers are started through the host screen, which receives the row index, in the same
 * way as the add-mode adapter.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.SelectPositionListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.bean.FrontLinePlanDetailBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit.FrontLinePlanApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.TimePickerView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Date;

public class FrontLineEditAdapter extends BaseQuickAdapter<FrontLinePlanDetailBean.PlanConfigItemDetails, AutoBaseViewHolder> {
    public FrontLinePlanApplyAddEdit context;
    private OnDeletelistener OnDeletelistener;
    private OnSumCountlistener onSumCountlistener;

    public interface OnSumCountlistener {
        void onSumCount();
    }

    public interface OnDeletelistener {
        void OnDelete(int position);
    }

    /**
     * Passes the row layout to BaseQuickAdapter, which inflates it for every row; the data is
     * supplied later through the base class.
     */
    public FrontLineEditAdapter(FrontLinePlanApplyAddEdit context) {
        super(R.layout.item_add_recruit_plan_front_line_info);
        this.context = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, FrontLinePlanDetailBean.PlanConfigItemDetails item) {
        // Row numbers shown to the user are one-based, taken from the holder's layout position.
        int layoutPosition = helper.getLayoutPosition() + 1;
        TextView txtTitle = helper.getView(R.id.txtTitle);
        TextView deleteTv = helper.getView(R.id.deleteView);
        TextViewItemGroup dept_name_tv = (TextViewItemGroup) helper.getView(R.id.txt_dept_name);
        TextViewItemGroup txt_position_name = (TextViewItemGroup) helper.getView(R.id.txt_position_name);
        TextViewItemGroup txt_bz_count = (TextViewItemGroup) helper.getView(R.id.txt_bz_count);
        ItemGroup txt_xq_count = (ItemGroup) helper.getView(R.id.txt_xq_count);
        TextViewItemGroup txt_totime = (TextViewItemGroup) helper.getView(R.id.txt_totime);
        ItemGroup channel = (ItemGroup) helper.getView(R.id.txt_channel);
        EditTextItemGroup remark_layout = (EditTextItemGroup) helper.getView(R.id.remark_layout);

        dept_name_tv.setText(item.getDepartName());
        txt_position_name.setText(item.getPositionName());
        txt_bz_count.setText(item.getAuthorPersons());
        txt_xq_count.setText(item.getVacancyPersons());
        txt_totime.setText(item.getOnDutyTime());
        channel.setText(item.getChannel());
        remark_layout.setText(item.getRemark());

        dept_name_tv.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle bundle = new Bundle();
                // The row index is read when the click happens and is sent as a string under two
                // keys, so the host can route the chosen department back to the correct row.
                bundle.putString("NUMBER", helper.getAdapterPosition() + "");
                bundle.putString("position", helper.getAdapterPosition() + "");
                bundle.putString("role", "all'");
                context.startActivity(SelectDeptListActivity.class, bundle);
            }
        });


        txt_position_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                // Checks the department ID of the item captured at bind time; a null or empty ID
                // shows a toast instead of opening the position picker.
                if (item.getDepartID() == null || item.getDepartID().equals("")) {
                    UIUtils.showToast("请先选择部门");
                } else {
                    Intent intent = new Intent(context, SelectPositionListActivity.class);
                    // The position picker receives the row index as an int extra and the
                    // department ID as a filter, with request code 1001.
                    intent.putExtra("position", helper.getAdapterPosition());
                    intent.putExtra("type", "dept");
                    intent.putExtra("select", "1");
                    intent.putExtra("departId", item.getDepartID());
                    context.startActivityForResult(intent, 1001);
                }
            }
        });

        txt_totime.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                showShiftSelect(context, txt_totime.getTextView(), helper.getAdapterPosition());
            }
        });

        txt_xq_count.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable v) {
                // An emptied vacancy field is stored as "0" before the total-count listener is
                // told to recompute.
                if (v.toString().equals("")) {
                    item.setVacancyPersons("0");
                } else {
                    item.setVacancyPersons(v.toString());
                }
                // The listener takes no argument, so the listener has to read the items itself to
                // get the new total.
                onSumCountlistener.onSumCount();
            }
        });

        // Channel and remark edits are written to the captured item unchanged, including empty
        // text.
        channel.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable v) {
                item.setChannel(v.toString());
            }
        });
        remark_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable v) {
                item.setRemark(v.toString());
            }
        });

        txtTitle.setText("一线招聘计划明细 (" + layoutPosition + ")");

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the index; the listener must remove the item and notify the adapter
                // itself, or the row stays on screen.
                OnDeletelistener.OnDelete(helper.getAdapterPosition());
            }
        });
    }


    /**
     * Hides the keyboard and opens a date-only picker. Its callbacks write to getData() at the
     * position captured when the picker opened: a formatted date on selection, or an empty string
     * on onTimeEmpty.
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
     * The delete listener receives each delete click's adapter position and is responsible for the
     * removal.
     */
    public void setOnDeletelistener(OnDeletelistener OnDeletelistener) {
        this.OnDeletelistener = OnDeletelistener;
    }

    /**
     * This listener is called after every vacancy edit.
     */
    public void setSumCountlistener(OnSumCountlistener onSumCountlistener) {
        this.onSumCountlistener = onSumCountlistener;
    }
}
