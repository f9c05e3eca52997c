/*
 * Lists recruitment tasks, deriving each task's arrange state from two count strings during
 * binding, then showing position, work nature, education, experience, headcount and that state in
 * six detail groups. The derived state is written back into the bean, and its code then picks the
 * text colour, so the state step must run before the fields and the colour are set.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.adapter;

import android.content.Context;

import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.RecruitmentDailyArrangeListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Describe:  招聘任务 列表
 */
public class RecruitmentDailyArrangeListAdapter extends BaseQuickAdapter<RecruitmentDailyArrangeListBean.DataBean, AutoBaseViewHolder> {
    private Context mContext;

    public RecruitmentDailyArrangeListAdapter(Context context) {
        super(R.layout.item_recruitment_daily_arrange_list);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, RecruitmentDailyArrangeListBean.DataBean item) {

        // Counts are compared as strings: both "0" gives state "1", only the first "0" gives "2",
        // and anything else, for example first "2" with second "0", gives "3". Neither getter may
        // return null.
        if (item.getBeCompetityArrangeCount().equals("0") && item.getCompetityArrangeCount().equals("0")) {
            // These setters change the list's own bean, so the state stays on the item after its
            // row scrolls away and is recomputed the same way on each later bind.
            item.setArrangeState("1");
            item.setArrangeStateText("未安排");
        } else if (item.getBeCompetityArrangeCount().equals("0") && !item.getCompetityArrangeCount().equals("0")) {
            item.setArrangeState("2");
            item.setArrangeStateText("正在安排");
        } else {
            item.setArrangeState("3");
            item.setArrangeStateText("安排完成");
        }

        TextViewDetailItemGroup positionName_layout = helper.getView(R.id.positionName_layout);
        TextViewDetailItemGroup workNature_layout = helper.getView(R.id.workNature_layout);
        TextViewDetailItemGroup educationName_layout = helper.getView(R.id.educationName_layout);
        TextViewDetailItemGroup experience_layout = helper.getView(R.id.experience_layout);
        TextViewDetailItemGroup recruitNumbers_layout = helper.getView(R.id.recruitNumbers_layout);
        TextViewDetailItemGroup arrangeState_layout = helper.getView(R.id.arrangeState_layout);

        positionName_layout.setRightText(item.getPositionName());
        workNature_layout.setRightText(item.getWorkNatureText());
        educationName_layout.setRightText(item.getEducationName());
        experience_layout.setRightText(item.getExperience());
        recruitNumbers_layout.setRightText(item.getRecruitNumbers());
        // This text was set a few lines above, so it always matches the code used for the colour
        // below.
        arrangeState_layout.setRightText(item.getArrangeStateText());

        // Code "1" gives green, "2" gives red and any other code gives orange, so the colour
        // always agrees with the text chosen in the state step.
        arrangeState_layout.setRightTextColor(item.getArrangeState().equals("1") ? mContext.getResources().getColor(R.color.list_cell_keyword_green_color) : item.getArrangeState().equals("2") ? mContext.getResources().getColor(R.color.list_cell_keyword_red_color) : mContext.getResources().getColor(R.color.list_cell_keyword_orange_color));

    }
}
