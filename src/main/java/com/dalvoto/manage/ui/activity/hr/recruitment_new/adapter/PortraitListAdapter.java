/*
 * Renders portrait records as rows of item_portrait_list, copying position, graduate school,
 * education, sex text and age from each DataBean into the right-hand text of five detail groups.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.adapter;

import android.content.Context;

import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PortraitListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PortraitListAdapter extends BaseQuickAdapter<PortraitListBean.DataBean, AutoBaseViewHolder> {
    private Context mContext;

    public PortraitListAdapter(Context context) {
        super(R.layout.item_portrait_list);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, PortraitListBean.DataBean item) {

        TextViewDetailItemGroup positionName_layout = helper.getView(R.id.positionName_layout);
        TextViewDetailItemGroup graduateSchool_layout = helper.getView(R.id.graduateSchool_layout);
        TextViewDetailItemGroup educationName_layout = helper.getView(R.id.educationName_layout);
        TextViewDetailItemGroup sexText_layout = helper.getView(R.id.sexText_layout);
        TextViewDetailItemGroup age_layout = helper.getView(R.id.age_layout);

        // All five fields are overwritten on every call, so views reused from another row carry no
        // stale text.
        positionName_layout.setRightText(item.getPositionName());
        graduateSchool_layout.setRightText(item.getGraduateSchool());
        educationName_layout.setRightText(item.getEducationName());
        sexText_layout.setRightText(item.getSexText());
        age_layout.setRightText(item.getAge());

    }
}
