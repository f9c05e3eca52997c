/*
 * Binds each ExaminInfo to one row of the item_interview_exam_record_list layout: BaseQuickAdapter
 * calls convert for each bound row, which writes seven label-value groups from the bean, sets
 * fixed visibilities and picks the selection icon from isSelect.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.dalvoto.manage.ui.activity.hr.performance.interview.bean.ExaminInfo;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SelectExamListAdapter extends BaseQuickAdapter<ExaminInfo, AutoBaseViewHolder> {
    public SelectExamListAdapter() {
        super(R.layout.item_interview_exam_record_list);
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, ExaminInfo item) {
        TextViewDetailItemGroup titleLayout = helper.<TextViewDetailItemGroup>getView(R.id.title_layout);
        TextViewDetailItemGroup yearLayout = helper.<TextViewDetailItemGroup>getView(R.id.year_layout);
        TextViewDetailItemGroup timeLayout = helper.<TextViewDetailItemGroup>getView(R.id.time_layout);
        TextViewDetailItemGroup deptLayout = helper.<TextViewDetailItemGroup>getView(R.id.dept_layout);
        TextViewDetailItemGroup positionLayout = helper.<TextViewDetailItemGroup>getView(R.id.position_layout);
        TextViewDetailItemGroup scoreLayout = helper.<TextViewDetailItemGroup>getView(R.id.score_layout);
        TextViewDetailItemGroup gradeLayout = helper.<TextViewDetailItemGroup>getView(R.id.grade_layout);


        // Period text, traced: years "Y" with checkCycle "0" and months "5" gives "Y(5月)", while
        // checkCycle "1" with months "2" gives "Y(第2季度)".
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(item.getYears() + "(");
        // isEmpty runs first, so a null checkCycle skips the equals call instead of throwing.
        if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {
            stringBuilder.append(item.getMonths() + "月)");
        } else if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {
            stringBuilder.append("第" + item.getMonths() + "季度)");
        }  else {
            stringBuilder.append("");
        }
        titleLayout.setRightText(item.getTitle());
        yearLayout.setRightText(stringBuilder.toString());
        // A start of "S" and an end of "E" show as "S~E".
        timeLayout.setRightText(item.getCheckStartTime()+"~"+item.getCheckEndTime());
        deptLayout.setRightText(item.getBcheckDepartName());
        positionLayout.setRightText(item.getBcheckPositionName());
        scoreLayout.setRightText(item.getScore());
        gradeLayout.setRightText(item.getCheckLevelName());

        // Visibility is set on every bind because recycled rows keep whatever an earlier bind
        // left.
        helper.setGone(R.id.subordinate_image, false).setGone(R.id.detail_tv,true);

        // Clicks on detail_tv go to the adapter's item-child click listener, not to the row click
        // listener.
        helper.addOnClickListener(R.id.detail_tv);

        // Both branches set an image, so a recycled row never shows the previous item's icon.
        if (item.isSelect()) {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
        } else {
            helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
        }
    }
}
