package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.os.Bundle;

/**
 * 目标个人成绩详情: opened from TargetCheckEvalListActivity with the check's id, waitCheckEmplID,
 * type "0" and personScore. It is the self check detail (TargetCheckSelfCheckDetial_new) in its
 * read-only mode "0", which shows personScore as the total; the employee is named there "emplID".
 */
public class TargetCheckEcalDetial_new extends TargetCheckSelfCheckDetial_new {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("emplID")) {
            getIntent().putExtra("emplID", getIntent().getStringExtra("waitCheckEmplID"));
        }
        if (!getIntent().hasExtra("isAddandUpdate")) {
            getIntent().putExtra("isAddandUpdate", getIntent().getStringExtra("type"));
        }
        super.onCreate(savedInstanceState);
    }
}
