/*
 * An editable list of special-training detail rows that writes every user change straight back
 * into the SpecialTrainInfo at that row's index. The constructor keeps the caller's list itself
 * rather than a copy, so the host screen sees the edits through getData(). Course and lecturer
 * choices are started for result from the host SpecialApplyAddEdit with request codes 1003 and
 * 1002, each carrying the row index. The training class is chosen here in a picker dialog. Delete
 * taps are passed on to the registered OnDeletelistener with the row index.
 */
package com.dalvoto.manage.ui.activity.hr.train.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.SpecialTrainListBean;
import com.dalvoto.manage.ui.activity.hr.train.edit.SpecialApplyAddEdit;
import com.dalvoto.manage.ui.activity.hr.train.list.SelectKCListActivity;
import com.dalvoto.manage.ui.activity.hr.train.list.SelectLecturerListActivity;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

public class SpecialAddAdapter extends RecyclerView.Adapter<SpecialAddAdapter.ViewHolder> {

    /**
     * The empty list is always replaced in the only constructor by the caller's list, which this
     * adapter then reads and changes in place.
     */
    private List<SpecialTrainListBean.SpecialTrainInfo> datas = new ArrayList<SpecialTrainListBean.SpecialTrainInfo>();
    /**
     * The host activity serves as the inflation context and as the activity that starts the
     * pickers for result, so the results arrive there.
     */
    private SpecialApplyAddEdit context;
    /**
     * Must be set through setOnDeletelistener before any delete tap, because the click handler
     * calls it directly.
     */
    private OnDeletelistener OnDeletelistener;

    public SpecialAddAdapter(SpecialApplyAddEdit context, List<SpecialTrainListBean.SpecialTrainInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Returns the same list instance the rows edit, holding every change made so far.
     */
    public List<SpecialTrainListBean.SpecialTrainInfo> getData() {
        return datas;
    }


    @Override
    public SpecialAddAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_special_info_detail, parent, false);
        SpecialAddAdapter.ViewHolder viewHolder = new SpecialAddAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SpecialAddAdapter.ViewHolder holder, final int position) {
        holder.dept_name_tv.setText(datas.get(position).getTrainCourseName());
        holder.txt_month.setText(datas.get(position).getLecturerName());
        holder.txt_budget_name.setText(datas.get(position).getTrainClassifyText());
        // Limits the pay, time-length and class-hour fields to a numeric keyboard that also allows
        // a decimal point.
        holder.txt_front_price.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        holder.txt_adjust_price.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        holder.txt_after_price.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // No-op listeners go in before setText, so filling a recycled row does not write its new
        // text through a listener bound to the row it showed before.
        holder.txt_front_price.setEditTextChangedListener(text -> { });
        holder.txt_adjust_price.setEditTextChangedListener(text -> { });
        holder.txt_after_price.setEditTextChangedListener(text -> { });
        holder.md_layout.setEditTextChangedListener(text -> { });
        // The real change listeners are attached only after these values are set, so loading a row
        // does not count as an edit.
        holder.txt_front_price.setText(datas.get(position).getLecturerPay());
        holder.txt_adjust_price.setText(datas.get(position).getTimeLen());
        holder.txt_after_price.setText(datas.get(position).getClassHour());
        holder.md_layout.setText(datas.get(position).getContent());
        holder.dept_name_tv.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                // The row index goes under "position" so the chosen course can be routed back to
                // this row in the host's result for request 1003.
                Intent i = new Intent(context, SelectKCListActivity.class);
                i.putExtra("position", position);
                context.startActivityForResult(i, 1003);
            }
        });

        holder.txt_month.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                // Same pattern as the course picker, using request code 1002 for the lecturer
                // choice.
                Intent i = new Intent(context, SelectLecturerListActivity.class);
                i.putExtra("position", position);
                context.startActivityForResult(i, 1002);
            }
        });
        holder.txt_budget_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                // Offers two fixed class options, ordinary training and internal sharing, in that
                // order.
                List<DiaLogBean> types = UIUtils.getCustomDiaLog(new String[]{"普通培训", "内部分享"});
                showSelectDialog(context, types, position, holder.txt_budget_name.getTextView());
            }
        });
        holder.txt_front_price.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                // Each keystroke overwrites the bean field with the whole current text; for
                // example, typing "12.5" leaves lecturerPay as "12.5".
                datas.get(position).setLecturerPay(text.toString());
            }
        });

        holder.txt_adjust_price.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                datas.get(position).setTimeLen(text.toString());
            }
        });

        holder.txt_after_price.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                datas.get(position).setClassHour(text.toString());
            }
        });

        holder.md_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                datas.get(position).setContent(text.toString());
            }
        });


        // Shows a one-based number, so the row at index 0 is titled "(1)".
        holder.txtTitle.setText("专项培训明细 (" + (position + 1) + ")");


        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row index bound at this bind; the listener decides how to remove the
                // row.
                OnDeletelistener.OnDelete(position);
            }
        });

    }

    /**
     * Hides the soft keyboard, then shows a single-column picker. On confirm, options1 indexes the
     * list, and that key is stored both as the view's hint and as the bean's trainClassify. The
     * visible text is the option's value, with "(剩余N天)" appended when the option's count is not an
     * empty string. An option with an empty count shows just its value.
     */
    public void showSelectDialog(Activity context, final List<DiaLogBean> list, final int pos, final TextView textView) {
        KeyboardUtils.hideKeyboard(context);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, (options1, option2, options3, v) -> {
            textView.setHint(list.get(options1).getKey());
            datas.get(pos).setTrainClassify(list.get(options1).getKey());
            if (!list.get(options1).getCount().equals("")) {
                textView.setText(list.get(options1).getValue() + "(剩余" + list.get(options1).getCount() + "天)");
            } else {
                textView.setText(list.get(options1).getValue());
            }

        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();
        // Labels are built in list order, so the index the picker returns points back to the same
        // DiaLogBean.
        List<String> typeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            typeList.add(list.get(i).getValue());
        }
        pvOptions.setPicker(typeList);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so the caller must notify the adapter
        // after adding or removing entries.
        return datas.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated; binds then reuse these references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private TextViewItemGroup dept_name_tv, txt_budget_name, txt_month;
        private ItemGroup txt_front_price, txt_after_price, txt_adjust_price;
        private EditTextItemGroup md_layout;
        private TextView deleteTv;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            deleteTv = itemView.findViewById(R.id.deleteView);
            dept_name_tv = itemView.findViewById(R.id.txt_dept_name);
            txt_budget_name = itemView.findViewById(R.id.txt_budget_name);
            txt_month = itemView.findViewById(R.id.txt_month);
            txt_front_price = itemView.findViewById(R.id.txt_front_price);
            txt_after_price = itemView.findViewById(R.id.txt_after_price);
            txt_adjust_price = itemView.findViewById(R.id.txt_adjust_price);
            md_layout = itemView.findViewById(R.id.md_layout);
        }
    }

    public void setOnDeletelistener(SpecialAddAdapter.OnDeletelistener onDeletelistener) {
        OnDeletelistener = onDeletelistener;
    }

    public interface OnDeletelistener {
        void OnDelete(int pos);
    }
}
