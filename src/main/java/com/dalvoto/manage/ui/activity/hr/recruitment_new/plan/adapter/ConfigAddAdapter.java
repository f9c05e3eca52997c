/*
 * Shows a list of recruitment-plan configuration entries as editable RecyclerView cards, one entry
 * per card. Tapping the department, post, rank or grade field opens a selection screen through the
 * owning PlanConfigApplyAddEdit, and the card's current adapter position is passed along with the
 * request. The pickers are gated in a fixed order: department first, then post, then rank before
 * grade. Date picks, channel text and remark text are written straight into the shared list.
 * Deleting a card removes its entry, tells the registered delete listener, and rebinds the cards
 * below it so their numbering shifts.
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

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.SelectPositionListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.bean.PlanConfigDetailBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit.PlanConfigApplyAddEdit;
import com.dalvoto.manage.ui.activity.hr.rzzg.list.SelectItemListActivity;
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

public class ConfigAddAdapter extends RecyclerView.Adapter<ConfigAddAdapter.ViewHolder> {
    private PlanConfigApplyAddEdit context;
    private List<PlanConfigDetailBean.PlanConfigItemDetails> datas = new ArrayList<>();
    /**
     * The delete handler calls this with no null check, so setOnDeletelistener has to run before
     * any card can be deleted.
     */
    private OnDeletelistener OnDeletelistener;

    /**
     * Keeps the caller's list by reference and drops the initial empty ArrayList, so edits made
     * here reach the caller's list and getData returns that same object.
     */
    public ConfigAddAdapter(PlanConfigApplyAddEdit context, List<PlanConfigDetailBean.PlanConfigItemDetails> data) {
        this.context = context;
        this.datas = data;
    }

    public List<PlanConfigDetailBean.PlanConfigItemDetails> getData() {
        return datas;
    }

    /**
     * Appends to the end and notifies only the new last index. For example, with 2 entries the new
     * one lands at index 2 and only that card is created and bound.
     */
    public void addDataInfo(PlanConfigDetailBean.PlanConfigItemDetails planConfigItem) {
        datas.add(planConfigItem);
        notifyItemInserted(datas.size() - 1);
    }

    @Override
    public ConfigAddAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes attachToRoot false because the RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_recruit_plan_config_info, parent, false);
        ViewHolder holder = new ConfigAddAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Holders are recycled, so every bind resets every field from the entry at this position;
        // a skipped field would keep showing another entry's value.
        holder.dept_name_tv.setText(datas.get(position).getDepartName());//部门名称
        holder.txt_position_name.setText(datas.get(position).getPositionName());//岗位名称
        holder.txt_bz_count.setText(datas.get(position).getAuthorPersons());//编制人数
        holder.txt_qb_count.setText(datas.get(position).getVacancyPersons());//缺编人数

        holder.txt_zhilei.setText(datas.get(position).getPosTypeName());//职类
        holder.txt_zhiji.setText(datas.get(position).getPosRankName());//职级
        holder.txt_zhideng.setText(datas.get(position).getPosGradeName());//职等
        holder.txt_totime.setText(datas.get(position).getOnDutyTime());//期望到岗时间

        holder.txt_channel.setText(datas.get(position).getChannel());//招募渠道
        holder.txt_channel.setText(datas.get(position).getChannel());
        holder.txt_plan_user.setText(datas.get(position).getRecruitChargePersonName());//招募负责人
        holder.remark_layout.setText(datas.get(position).getRemark());//备注

        // Listeners are registered again on each bind and read holder.getAdapterPosition() at
        // click time rather than the bound position, so they still point at the right entry after
        // earlier cards are deleted.
        holder.dept_name_tv.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                Bundle bundle = new Bundle();
                // The card index is sent as text under two keys together with a role value,
                // through the host activity's startActivity helper that takes a Bundle.
                bundle.putString("NUMBER", holder.getAdapterPosition() + "");
                bundle.putString("position", holder.getAdapterPosition() + "");

                bundle.putString("role", "all'");
                context.startActivity(SelectDeptListActivity.class, bundle);
            }
        });

        holder.txt_position_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {

                // Post choices depend on the department, so a null or empty DepartID stops here
                // with a toast asking for a department first.
                if (datas.get(holder.getAdapterPosition()).getDepartID() == null || datas.get(holder.getAdapterPosition()).getDepartID().equals("")) {
                    UIUtils.showToast("请先选择部门");
                } else {
                    Intent intent = new Intent(context, SelectPositionListActivity.class);
                    intent.putExtra("position", holder.getAdapterPosition());
                    intent.putExtra("type", "dept");
                    intent.putExtra("select", "1");
                    intent.putExtra("isMulitSelect", false);
                    intent.putExtra("departId", datas.get(holder.getAdapterPosition()).getDepartID());
                    // Request code 1001 is used only for post results; rank and grade both use
                    // 1002.
                    context.startActivityForResult(intent, 1001);
                }
            }
        });//岗位名称选择

        holder.txt_zhiji.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {

                // Rank needs both a department and a post. It then requests item type "3",
                // filtered by the entry's PosTypeID.
                if (datas.get(holder.getAdapterPosition()).getDepartID() == null || datas.get(holder.getAdapterPosition()).getDepartID().equals("")) {
                    UIUtils.showToast("请先选择部门名称");
                } else {
                    if (datas.get(holder.getAdapterPosition()).getPositionID() == null || datas.get(holder.getAdapterPosition()).getPositionID().equals("")) {
                        UIUtils.showToast("请先选择岗位名称");
                    } else {
                        Intent intent = new Intent(context, SelectItemListActivity.class);
                        intent.putExtra("position", holder.getAdapterPosition());
                        intent.putExtra("itemType", "3");
                        intent.putExtra("typeId", datas.get(holder.getAdapterPosition()).getPosTypeID());
                        context.startActivityForResult(intent, 1002);
                    }

                }
            }
        });//职级选择

        holder.txt_zhideng.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                // Grade is the last step: it needs department, post and rank. It requests item
                // type "4", filtered by PosRankID, under the same request code as rank.
                if (datas.get(holder.getAdapterPosition()).getDepartID() == null || datas.get(holder.getAdapterPosition()).getDepartID().equals("")) {
                    UIUtils.showToast("请先选择部门名称");
                } else {
                    if (datas.get(holder.getAdapterPosition()).getPositionID() == null || datas.get(holder.getAdapterPosition()).getPositionID().equals("")) {
                        UIUtils.showToast("请先选择岗位名称");
                    } else {
                        if (datas.get(holder.getAdapterPosition()).getPosRankID() == null || datas.get(holder.getAdapterPosition()).getPosRankID().equals("")) {
                            UIUtils.showToast("请选择职级");
                        } else {
                            Intent intent = new Intent(context, SelectItemListActivity.class);
                            intent.putExtra("position", holder.getAdapterPosition());
                            intent.putExtra("itemType", "4");
                            intent.putExtra("typeId", datas.get(holder.getAdapterPosition()).getPosRankID());
                            context.startActivityForResult(intent, 1002);
                        }

                    }

                }
            }
        });
        //职等选择

        holder.txt_totime.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                // Hands the picker the card's TextView and the click-time position, so a picked
                // date updates both the view and that entry.
                showShiftSelect(context, holder.txt_totime.getTextView(), holder.getAdapterPosition());
            }
        });
        //期望到岗时间
        holder.txt_channel.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable editable) {
                // Each change is written into the entry right away, so the list always holds the
                // typed channel without a separate save step.
                datas.get(holder.getAdapterPosition()).setChannel(editable.toString());
                Log.e("===", "数据合集" + datas.size() + "   位置" + position);
            }
        });
        holder.remark_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable editable) {
                Log.e("===", "数据合集" + datas.size() + "   位置" + (holder.getAdapterPosition()));
                // The remark is written back on every change, looked up by the holder's current
                // position.
                datas.get(holder.getAdapterPosition()).setRemark(editable.toString());
            }
        });
        //备注

        holder.txtTitle.setText("招聘计划配置明细 (" + (position + 1) + ")");

        // Each tap works out the position afresh rather than using the value captured at bind
        // time.
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先记下位置，notifyItemRemoved 之后 getAdapterPosition 不再有效
                int removedPosition = holder.getAdapterPosition();
                // Returns early when the holder has no adapter position, for example while its
                // removal is still being animated, so a second tap cannot remove a different
                // entry.
                if (removedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                datas.remove(removedPosition);
                notifyItemRemoved(removedPosition);
                // By the time the listener runs, the list has already shrunk and the removal has
                // been announced.
                OnDeletelistener.OnDelete(removedPosition);
                // Rebinds every card after the removed one so their titles renumber. For example,
                // with 5 entries, deleting index 1 leaves 4, and the range (1, 3) rebinds indices
                // 1 to 3 to read (2), (3), (4).
                notifyItemRangeChanged(removedPosition, datas.size() - removedPosition);
            }
        });

    }

    /**
     * Hides the soft keyboard before showing the picker. The position is fixed when the picker
     * opens, so the picked date goes to the entry that was tapped.
     */
    public void showShiftSelect(Activity mContext, final TextView textView, int position) {
        KeyboardUtils.hideKeyboard(mContext);
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the date once with getDateNoTime and uses the same text for the view and
                // the stored OnDutyTime, so what is shown matches what is saved.
                textView.setText(UIUtils.getDateNoTime(date));
                datas.get(position).setOnDutyTime(UIUtils.getDateNoTime(date));
            }

            @Override
            public void onTimeEmpty(String dateStr, View v) {
                // An empty result clears both the shown text and the stored OnDutyTime, setting
                // them to an empty string rather than null.
                textView.setText("");
                datas.get(position).setOnDutyTime("");
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("清空").setSubmitText("确定")
                .setContentSize(18)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCenterLabel(false)
                .build();
        // Each tap builds and shows a new picker instance.
        pvTime.show();
    }

    //    删除监听接口
    public interface OnDeletelistener {
        /**
         * Receives the index the removed entry had before the removal.
         */
        public void OnDelete(int Position);
    }

    public void setOnDeletelistener(OnDeletelistener onDeletelistener) {
        // Only one listener is held; each call replaces the previous one.
        OnDeletelistener = onDeletelistener;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so a caller that changes that list
        // directly must also notify the adapter.
        return datas.size();
    }

    /**
     * Looks up every view once when the holder is created, so binding only sets values and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle; //标题
        private TextView deleteTv; //删除
        private TextViewItemGroup dept_name_tv, txt_position_name, txt_bz_count, txt_qb_count, txt_zhilei, txt_zhiji, txt_zhideng, txt_totime, txt_plan_user;
        /**
         * Channel and remark are the editable fields whose change listeners write back into the
         * list. The other groups are either display-only or open a picker when tapped.
         */
        private ItemGroup txt_channel;
        private EditTextItemGroup remark_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            deleteTv = (TextView) itemView.findViewById(R.id.deleteView);
            dept_name_tv = itemView.findViewById(R.id.txt_dept_name);
            txt_position_name = itemView.findViewById(R.id.txt_position_name);
            txt_bz_count = itemView.findViewById(R.id.txt_bz_count);
            txt_qb_count = itemView.findViewById(R.id.txt_qb_count);

            txt_zhilei = itemView.findViewById(R.id.txt_zhilei);
            txt_zhiji = itemView.findViewById(R.id.txt_zhiji);
            txt_zhideng = itemView.findViewById(R.id.txt_zhideng);
            txt_totime = itemView.findViewById(R.id.txt_totime);
            txt_plan_user = itemView.findViewById(R.id.txt_plan_user);
            txt_channel = itemView.findViewById(R.id.txt_channel);
            remark_layout = itemView.findViewById(R.id.remark_layout);
        }
    }
}
