/*
 * Form for creating or editing an interview record. In initView, the static
 * BaseApplication.isEditData flag chooses the mode: when it is set, a DataBean passed in the
 * intent prefills the form; otherwise only the creator name and current date are filled. The
 * employee row opens a selector screen whose choice arrives as a ShareUserEvb event, and the time
 * row opens a date-time picker. submitData checks the required fields in order, posts to the
 * update or create endpoint with tag 1, and locks the submit button behind a loading dialog until
 * onResponse or onError answers. Leaving through the back bar, the back key or destruction resets
 * isEditData to false.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewRecordListBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：面谈记录新增与编辑
 */
public class InterviewRecordAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    TextView title_tv;
    LinearLayout left_bar_ll;
    TextViewItemGroup emplName_layout;
    TextViewItemGroup interviewTime_layout;
    ItemGroup performScore_layout;
    ItemGroup performCycle_layout;
    ItemGroup gainScore_layout;
    EditTextItemGroup interviewContent_layout;
    EditTextItemGroup actPlan_layout;
    Button submit_btn;
    TextViewItemGroup createName_layout;
    TextViewItemGroup createTime_layout;

    /**
     * The token is read once when the activity object is constructed, so this instance does not
     * see a token saved later.
     */
    private String token = SPUtils.getString("token", "");
    private Dialog mLoadingDialog;
    private InterviewRecordListBean.DataBean detailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_record_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registering here lets getEventBus receive the employee chosen on the selector screen;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if(BaseApplication.isEditData){
            title_tv.setText("面谈记录编辑");
            // Edit mode requires this extra: without it detailBean is null and the next line
            // throws.
            detailBean = (InterviewRecordListBean.DataBean)getIntent().getSerializableExtra("detailBean");
            emplName_layout.setText(detailBean.getEmplName());
            // The hint stores the employee ID rather than display text; submitData sends getHint
            // as emplID, and getEventBus replaces both the name and the ID together.
            emplName_layout.setHint(detailBean.getEmplID());
            interviewTime_layout.setText(detailBean.getInterviewTime());
            performScore_layout.setText(detailBean.getPerformScore());
            performCycle_layout.setText(detailBean.getPerformCycle());
            gainScore_layout.setText(detailBean.getGainScore());
            interviewContent_layout.setText(detailBean.getInterviewContent());
            actPlan_layout.setText(detailBean.getActPlan());
            createName_layout.setText(detailBean.getCreateName());
            createTime_layout.setText(detailBean.getCreateTime());
        }else{
            title_tv.setText("面谈记录新增");
            createName_layout.setText(SPUtils.getString("userName", ""));
            // New records show the saved user name and the current date from UIUtils.getCurDate,
            // but these two rows are not included in the submitted parameters.
            createTime_layout.setText(UIUtils.getCurDate(2));
        }
        emplName_layout.setItemOnClickListener(this);
        interviewTime_layout.setItemOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // The flag is static, so it is cleared before leaving; otherwise the next opening
                // of this screen would read it as still set.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.submit_btn:
                submitData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.emplName_layout:
                // getEventBus only accepts events whose number is "0", the same value passed here
                // as NUMBER, with multi-select turned off.
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "0");
                bundle.putString("type","-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.interviewTime_layout:
                // The picker writes the chosen value into the row's TextView, which submitData
                // later reads back.
                UIUtils.showDateTimeSelect(this,interviewTime_layout.getTextView());
                break;
        }
    }

    private void submitData() {

        // Fields are checked top to bottom, and only the first empty one is reported. For example,
        // with an employee chosen but no interview time, the time toast is shown and nothing is
        // sent.
        if (emplName_layout.getText().equals("")) {
            UIUtils.showToast("请选择员工姓名");
        } else {
            if(interviewTime_layout.getText().equals("")){
                UIUtils.showToast("请选择面谈时间");
            }else{
                if (performScore_layout.getText().equals("")) {
                    UIUtils.showToast("绩效成绩不能为空");
                } else {
                    if (performCycle_layout.getText().equals("")) {
                        UIUtils.showToast("绩效周期不能为空");
                    } else {
                        if (gainScore_layout.getText().equals("")) {
                            UIUtils.showToast("取得成绩不能为空");
                        } else {
                            if(interviewContent_layout.getText().equals("")){
                                UIUtils.showToast("面谈内容不能为空");
                            }else{
                                if(actPlan_layout.getText().equals("")){
                                    UIUtils.showToast("行动计划不能为空");
                                }else{
                                    HashMap params = new HashMap<>();

                                    params.put("token", token);
                                    params.put("userInfoDict", new HttpManager().getUserInfoDict());
                                    // New records send an empty id; edits send the id from
                                    // detailBean.
                                    params.put("id", BaseApplication.isEditData?detailBean.getId():"");
                                    params.put("emplID", emplName_layout.getHint());
                                    params.put("interviewTime", interviewTime_layout.getText());
                                    params.put("performScore", performScore_layout.getText());
                                    params.put("performCycle", performCycle_layout.getText());
                                    params.put("gainScore", gainScore_layout.getText());
                                    params.put("interviewContent", interviewContent_layout.getText());
                                    params.put("actPlan", actPlan_layout.getText());

                                    // Both endpoints use tag 1, so onResponse handles create and
                                    // update in the same branch.
                                    if (BaseApplication.isEditData){
                                        netHelper.postRequest(1, HttpManager.updateInterviewRecord,params, null);
                                    }else{
                                        netHelper.postRequest(1, HttpManager.setInterviewRecord,params, null);
                                    }

                                    // The dialog and the disabled button block repeat submissions
                                    // while the request is pending; the failure paths in
                                    // onResponse and onError undo both.
                                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                    mLoadingDialog.show();
                                    submit_btn.setEnabled(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Both modes return RESULT_OK with an empty intent, so the caller cannot tell
                // create from edit by the result.
                if (response.getCode() == 200) {
                    Intent intent = new Intent();
                    if (BaseApplication.isEditData) {

                        setResult(RESULT_OK, intent);
                    } else {

                        setResult(RESULT_OK, intent);
                    }
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // The button is re-enabled only when a dialog exists, and submitData creates
                    // the dialog at the same point where it disables the button.
                    if(mLoadingDialog!=null){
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
        // A network failure undoes the submit lock the same way a rejected reply does.
        if(mLoadingDialog!=null){
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resetting here also covers exits that skip the back bar and back key, such as finishing
        // after a successful save.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The system back key does not go through onClick, so the flag is cleared here as well
        // before normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按下的如果是BACK
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events with a null user name, or whose number is not "0", leave the employee row
        // unchanged.
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.getNumber().equals("0")) {
                emplName_layout.setText(shareUserEvb.getUserName());
                emplName_layout.setHint(shareUserEvb.getUserId());
            }
        }
    }

}
