/*
 * Creates a performance interview notice for one employee's record and sends it to the server.
 * initView reads a PrefMeritpayListBean.DataBean from the intent extra "gradeListBean" and uses it
 * to fill the read-only title and employee rows. The user picks an interview time and types the
 * content, and submitData posts both with the record's IDs as request 1. On success the screen
 * returns RESULT_OK and finishes. On failure, onResponse and onError close the loading dialog and
 * turn the button back on.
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
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

public class PerforInterviewNoticeAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_layout)
    TextViewItemGroup title_layout;
    @BindView(R.id.employeeName_layout)
    TextViewItemGroup employeeName_layout;
    @BindView(R.id.interviewTime_layout)
    TextViewItemGroup interviewTime_layout;
    @BindView(R.id.interviewContent_layout)
    EditTextItemGroup interviewContent_layout;
    @BindView(R.id.submit_btn)
    Button submit_btn;

    /**
     * Required: initView uses it straight away, so the activity must be started with the
     * "gradeListBean" extra set.
     */
    private PrefMeritpayListBean.DataBean gradeListBean;//列表参数

    private Dialog mLoadingDialog;
    private String token = (String) SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_interview_notice_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("绩效面谈通知新增");
        gradeListBean = (PrefMeritpayListBean.DataBean) getIntent().getSerializableExtra("gradeListBean");
        title_layout.setText(gradeListBean.getTitle());
        employeeName_layout.setText(gradeListBean.getEmployeeName());
        interviewTime_layout.setItemOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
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
            case R.id.interviewTime_layout:// 面谈时间
                // The picker is given this row's own TextView to write its result into.
                UIUtils.showDateTimeSelect(this, interviewTime_layout.getTextView());
                break;
        }
    }

    private void submitData() {
        // Time is checked before content, so only the first missing field is reported. For
        // example, if both are empty, the toast asks for the time.
        if (!interviewTime_layout.getText().equals("")) {
            if (!interviewContent_layout.getText().equals("")) {
                HashMap map = new HashMap<>();
                map.put("token", token);
                map.put("userInfoDict", new HttpManager().getUserInfoDict());
                // checkInfoID and emplID (from getBeCheckEmplID) come from the record passed in,
                // not from user input.
                map.put("checkInfoID", gradeListBean.getCheckInfoID());
                map.put("emplID", gradeListBean.getBeCheckEmplID());
                map.put("interviewTime", interviewTime_layout.getText());
                map.put("interviewContent", interviewContent_layout.getText());
                netHelper.postRequest(1, HttpManager.setPerforInterview, map, null);
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
                // The button stays disabled until onError or a reply with a code other than 200 or
                // 103 turns it back on, so the form can't be sent twice while the request is
                // pending.
                submit_btn.setEnabled(false);
            } else {
                UIUtils.showToast("面谈内容不能为空");
            }
        } else {
            UIUtils.showToast("请选择面谈时间");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id == 1) {
            if (response.getCode() == 200) {
                // RESULT_OK with an empty Intent tells the caller a notice was saved; no data is
                // passed back.
                setResult(RESULT_OK, new Intent());
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
                // If no dialog was created, the null check skips both closing the dialog and
                // turning the button back on.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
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
        // A failed request restores the form the same way as a rejected reply: the dialog closes
        // and the button works again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

}
