/*
 * Edits a list of activity items. Each row has a start time, an end time, an editable content
 * field labelled with its 1-based position, and a delete button. Binding writes the position
 * number back into the item's sortNo, and typing writes the text back into the item, so getData()
 * always holds the edited values. Taps on the start or end time go to the listener along with the
 * TextView to fill in.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvoto.manage.ui.activity.forum.bean.ActivityOption;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class InitiateActivitiesAdapter extends BaseQuickAdapter<ActivityOption, AutoBaseViewHolder> {
    private Context mContext;

    public InitiateActivitiesAdapter(Context context) {
        super(R.layout.item_initiate_activities);
        this.mContext=context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, ActivityOption item) {
        //文本框
        EditText et_title=helper.getView(R.id.et_title);
        TextView tv_title=helper.getView(R.id.tv_title);
        TextView tv_delete=helper.getView(R.id.tv_delete);
        ConstraintLayout cl_initiate=helper.getView(R.id.cl_initiate);
        ConstraintLayout cl_finish=helper.getView(R.id.cl_finish);

        TextView tv_finish=helper.getView(R.id.tv_finish);
        TextView tv_initiate=helper.getView(R.id.tv_initiate);
        //设置文本框内容
        tv_initiate.setText(item.getActivityStartTime());
        tv_finish.setText(item.getActivityEndTime());
        // A null or empty content clears the field, so a recycled row does not show the previous
        // item's text.
        if (item.getOptionContent() !=null && !item.getOptionContent().equals("")){
            et_title.setText(item.getOptionContent());
        } else {
            et_title.setText("");
        }
        // For example, layout position 0 gives the label "活动事项（1）：" and sortNo "1".
        int i = helper.getLayoutPosition() + 1;
        tv_title.setText("活动事项（"+i+"）：");
        // sortNo is written on each bind, so after a delete the rebind renumbers every remaining
        // item in order.
        getData().get(helper.getLayoutPosition()).setSortNo(String.valueOf(i));
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the field's full current text into whichever item sits at this row's
                // layout position at the moment of typing.
                getData().get(helper.getLayoutPosition()).setOptionContent(et_title.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cl_initiate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the TextView itself so the listener can write the chosen time straight
                // into the row.
                mItemClickListener.oninitiateOnClick(tv_initiate,helper.getLayoutPosition());
            }
        });
        cl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onfinishOnClick(tv_finish,helper.getLayoutPosition());
            }
        });
        //刪除
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the item at the row's current layout position; notifyDataSetChanged then
                // rebinds every row, which refreshes the labels and sortNo values.
                getData().remove(helper.getLayoutPosition());
                notifyDataSetChanged();
            }
        });
    }

    public interface OnItemClickListener {
        void oninitiateOnClick(TextView textView, int pos);
        void onfinishOnClick(TextView textView, int pos);
    }

    private OnItemClickListener mItemClickListener = null; // RecyclerView Item的监听事件

    //实现回调
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
