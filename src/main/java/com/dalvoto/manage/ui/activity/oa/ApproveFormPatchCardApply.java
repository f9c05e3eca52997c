/*
 * Entry screen for the smart card-replacement request. It does not submit anything itself.
 * initView reads the employee id, name, department and picture path from SPUtils, and the submit
 * button opens SignOfMonthActivity with those values and today's date, so the monthly attendance
 * calendar opens for the current user. The back bar simply finishes the screen.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.hr.sign.SignOfMonthActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TimeUtil;
import com.dalvoto.managezr.R;

/**
 * 智能补卡申请
 */
public class ApproveFormPatchCardApply extends BaseActivity implements View.OnClickListener {



    private LinearLayout left_bar_ll;

    private Button work_feedback_submit_btn;

    private String  ID="";
    private String employeeID = "";
    private String employeeName = "";
    private String departName = "";
    private String picturePath = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_form_card_apply;
    }


    @Override
    protected void initView() {


        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("智能补卡");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);

        work_feedback_submit_btn = viewHelper.getView(R.id.work_feedback_submit_btn);
        work_feedback_submit_btn.setOnClickListener(this);

         // The stored values are read each time initView runs, so the bundle below carries
         // whatever SPUtils holds at that moment.
         employeeID = SPUtils.getString("emplId","");
         employeeName = SPUtils.getString("userName","");
         departName = SPUtils.getString("departName","");
         picturePath = SPUtils.getString("picturePath","");


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                // The bundle asks for the "考勤月历" title and passes the employee's id, name and
                // picture path; departName is read above but is not included here.
                Bundle bundle = new Bundle();
                bundle.putString("titleName","考勤月历");
                bundle.putString("employeeID",employeeID);
                bundle.putString("employeeName",employeeName);
                bundle.putString("picturePath",picturePath);
                // The attendance date is the current day from TimeUtil, so the calendar opens on
                // today.
                bundle.putString("attendanceDate", TimeUtil.getCurrentYearDay());
                startActivity(SignOfMonthActivity.class, bundle);
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }



}
