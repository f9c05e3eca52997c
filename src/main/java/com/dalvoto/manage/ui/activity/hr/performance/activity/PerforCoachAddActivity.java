/*
 * Lets a user add a performance-coaching record for an assessment item passed in by the caller.
 * initView binds the views, reads the item from the "gradeListBean" extra and shows its title,
 * employee and department. The back bar finishes the screen and the submit button calls
 * submitData. submitData checks six text rows, posts them as request 1 with ids taken from the
 * item, then shows a loading dialog and disables the button. The reply either closes the screen
 * with RESULT_OK, sends the user to login, or dismisses the dialog and re-enables the button, as a
 * network error also does.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PrefMeritpayListBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Description: 绩效辅导 新增
 */
public class PerforCoachAddActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.title_layout)//标题
            ItemGroup title_layout;
    @BindView(R.id.employeeName_layout)//被考核人姓名
            TextViewItemGroup employeeName_layout;
    @BindView(R.id.departName_layout)//被考核人部门
            TextViewItemGroup departName_layout;

    @BindView(R.id.planSpeed_layout)//进度
            EditTextItemGroup planSpeed_layout;
    @BindView(R.id.implementDifficulty_layout)//执行难点
            EditTextItemGroup implementDifficulty_layout;
    @BindView(R.id.wish_layout)//意愿
            EditTextItemGroup wish_layout;
    @BindView(R.id.coachContent_layout)//辅导内容
            EditTextItemGroup coachContent_layout;
    @BindView(R.id.improvementMeasures_layout)//改进措施
            EditTextItemGroup improvementMeasures_layout;
    @BindView(R.id.resourceSupport_layout)//资源支持
            EditTextItemGroup resourceSupport_layout;

    @BindView(R.id.submit_btn)
    Button submit_btn;//提交


    private String token = SPUtils.getString("token", "");//token


    //初始化控件
    @Override
    protected void initView() {
        // Must run first, because every bound view field is null until this call.
        ButterKnife.bind(this);
        title_tv.setText("绩效辅导新增");

        //接收intent数据
        gradeListBean = (PrefMeritpayListBean.DataBean) getIntent().getSerializableExtra("gradeListBean");

        //数据回显
        title_layout.setText(gradeListBean.getTitle());//标题
        // Employee and department are display-only here, while submitData later sends ids from the
        // same item, so the item must stay set.
        employeeName_layout.setText(gradeListBean.getEmployeeName());//被考核人姓名
        departName_layout.setText(gradeListBean.getDepartName());//被考核人部门

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }


    private PrefMeritpayListBean.DataBean gradeListBean;
    /**
     * Null until the first accepted submit, and the null checks in onResponse and onError rely on
     * that.
     */
    private Dialog mLoadingDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.submit_btn://提交
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * 校验必填项后进行提交
     */
    private void submitData() {
        // Stops at the first empty row, so only one toast shows. For example, with progress and
        // wish both empty, only the progress message appears and nothing is sent.
        if (planSpeed_layout.getText().equals("")) {
            UIUtils.showToast("进度不能为空");
        } else if (implementDifficulty_layout.getText().equals("")) {
            UIUtils.showToast("执行难点不能为空");
        } else if (wish_layout.getText().equals("")) {
            UIUtils.showToast("意愿不能为空");
        } else if (coachContent_layout.getText().equals("")) {
            UIUtils.showToast("辅导内容不能为空");
        } else if (improvementMeasures_layout.getText().equals("")) {
            UIUtils.showToast("改进措施不能为空");
        } else if (resourceSupport_layout.getText().equals("")) {
            UIUtils.showToast("资源支持不能为空");
        } else {
            // The title goes as the row's current text, while employee and department go as ids
            // from the intent item rather than as the displayed names.
            HashMap map = new HashMap<>();
            map.put("token", token);
            map.put("userInfoDict", new HttpManager().getUserInfoDict());//用户信息
            map.put("checkInfoID", gradeListBean.getCheckInfoID());//考核事项ID
            map.put("title", title_layout.getText());//标题
            map.put("emplID", gradeListBean.getBeCheckEmplID());//被考核人emID
            map.put("departID", gradeListBean.getDepartID());//部门ID
            map.put("planSpeed", planSpeed_layout.getText());//进度
            map.put("implementDifficulty", implementDifficulty_layout.getText());//执行难点
            map.put("wish", wish_layout.getText());//意愿
            map.put("coachContent", coachContent_layout.getText());//辅导内容
            map.put("improvementMeasures", improvementMeasures_layout.getText());//改进措施
            map.put("resourceSupport", resourceSupport_layout.getText());//资源支持

            // Request id 1 is what onResponse and onError match on. The disabled button keeps a
            // second tap from posting again until a reply arrives.
            netHelper.postRequest(1, HttpManager.setPerforCoach, map, null);
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Code 200 returns RESULT_OK with an empty intent and closes the screen. Code 103
                // clears all activities held by ActivityCollector and opens LoginActivity. Any
                // other code shows the server message and restores the form.
                if (response.getCode() == 200) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // The check holds whenever this reply follows a submit, because the dialog is
                    // created in the same branch that disabled the button.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Same recovery as a rejected reply, so the user can submit again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_coach_add;
    }
}
