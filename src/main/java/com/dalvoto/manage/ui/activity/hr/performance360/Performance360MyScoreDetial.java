package com.dalvoto.manage.ui.activity.hr.performance360;

import android.os.Bundle;

import com.dalvoto.manage.util.SPUtils;

/**
 * 我的360考核成绩详情: opened from Performance360MyScoreSummaryList with the plan's id, emplType and
 * groupID. It is the score detail of Performance360DeptMyScoreDetial for the logged-in employee,
 * whose id is supplied as the B_CheckEmplID that screen reads.
 */
public class Performance360MyScoreDetial extends Performance360DeptMyScoreDetial {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("B_CheckEmplID")) {
            getIntent().putExtra("B_CheckEmplID", SPUtils.getString("emplId", ""));
        }
        super.onCreate(savedInstanceState);
    }
}
