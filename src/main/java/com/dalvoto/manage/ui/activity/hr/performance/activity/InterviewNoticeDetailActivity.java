/*
 * Shows one interview notice read-only. initView binds the views, reads the notice ID from the
 * launching intent and sends a GET request tagged with id 1. The reply reaches onResponse with
 * that tag; on code 200 it is converted into a DataBean held in detailBean, and initData copies
 * its fields into the detail rows. Code 103 sends the user to login, and any other code shows the
 * server message and closes the screen. The back bar only finishes the activity.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforCoachListBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

public class InterviewNoticeDetailActivity extends BaseActivity implements View.OnClickListener {

    TextView title_tv;
    LinearLayout left_bar_ll;
    TextViewDetailItemGroup checkInfoTitle_layout;
    TextViewDetailItemGroup noticeEmpl_layout;
    TextViewDetailItemGroup interviewTime_layout;
    TextViewContentDetailItemGroup interviewContent_layout;
    TextViewDetailItemGroup createName_layout;
    TextViewDetailItemGroup createTime_layout;

    private PerforCoachListBean.DataBean detailBean;
    private String pageType = "";
    private String interviewNoticeID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_notice_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every view field is null until the binder fills it and
        // the next line already uses title_tv.
        ButterKnife.bind(this);
        title_tv.setText("面谈通知详情");
        // getStringExtra yields null when the launcher sent no such extra, and that null then goes
        // into the request parameters.
        interviewNoticeID = getIntent().getStringExtra("interviewNoticeID");
        left_bar_ll.setOnClickListener(this);
        // Tag 1 is the value onResponse switches on; changing one without the other leaves the
        // reply unhandled.
        getDetailData(1);
    }

    private void initData(){
        // The null guard is needed because every line below reads from detailBean, which stays
        // null until a successful reply arrives.
        if(detailBean!=null){
            checkInfoTitle_layout.setRightText(detailBean.getCheckInfoTitle());
            noticeEmpl_layout.setRightText(detailBean.getEmplName());
            interviewTime_layout.setRightText(detailBean.getInterviewTime());
            // The content row takes the activity as well as the text, unlike the single-line rows,
            // which are filled with setRightText.
            interviewContent_layout.setContentText(this,detailBean.getInterviewContent());
            createName_layout.setRightText(detailBean.getCreateName());
            createTime_layout.setRightText(detailBean.getCreateTime());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    private void getDetailData(int resultId){
        HashMap<String,String> params = new HashMap<>();
        // The stored token is read on each request, with an empty string when none is saved.
        params.put("token", SPUtils.getString("token", ""));
        params.put("interviewNoticeID",interviewNoticeID);

        netHelper.getRequest(resultId, HttpManager.getPerforInterviewDetail,params,null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        switch (id) {
            case 1:
                if(response.getCode() == 200){
                    response.getData();
                    // The reply is converted into a PerforCoachListBean.DataBean and then shown
                    // through initData.
                    detailBean = (PerforCoachListBean.DataBean) response.getJsonToEntityClass(PerforCoachListBean.DataBean.class,response);
                    initData();

                }else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // For any other code the server's message is shown and the screen closes,
                    // since there is no detail to display.
                    UIUtils.showToast(response.getDes());
                    finish();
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
        // After the base handling, the failure is only logged; the screen stays open with its rows
        // left empty.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
    }

}
