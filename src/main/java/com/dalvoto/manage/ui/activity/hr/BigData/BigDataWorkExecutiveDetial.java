/*
 * Shows one employee's work-plan figures for a period. initView reads the employee id and the
 * period from the extras, finds the views and calls getData, which requests the detail URL.
 * onResponse turns a 200 reply into a BigDataModel for initData, treats 103 as an ended session
 * and otherwise shows the message. The id and period stay in fields, so the plan row can pass them
 * on to BigDataWorkPlanList.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.Bigdata.BigDataModel;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/**
 * 执行力分析详情: one employee's work plans over the chosen period, how many got feedback and the
 * feedback rate; the plan row opens the plans and their feedback. Started from
 * BigDataWorkExecutiveList with "EmplID", "startTime" and "EndTime".
 */
public class BigDataWorkExecutiveDetial extends BaseActivity implements View.OnClickListener {
    private ImageView head_iv;
    private TextView name_tv, no_tv, dept_tv, score_tv, plan_tv, feedback_tv, rate_tv;
    /**
     * The empty defaults are overwritten in initView with whatever the extras hold, which may be
     * null.
     */
    private String EmplID = "", startTime = "", endTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigdata_workexecutive_detial;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("执行力分析详情");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // Precondition: the intent must carry extras. The end key is "EndTime" with a capital E,
        // unlike "startTime".
        EmplID = intent.getExtras().getString("EmplID");
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("EndTime");

        head_iv = viewHelper.getView(R.id.bigdata_head_iv);
        name_tv = viewHelper.getView(R.id.bigdata_name_tv);
        no_tv = viewHelper.getView(R.id.bigdata_no_tv);
        dept_tv = viewHelper.getView(R.id.bigdata_dept_tv);
        score_tv = viewHelper.getView(R.id.bigdata_score_tv);
        plan_tv = viewHelper.getView(R.id.bigdata_plan_tv);
        feedback_tv = viewHelper.getView(R.id.bigdata_feedback_tv);
        rate_tv = viewHelper.getView(R.id.bigdata_rate_tv);
        viewHelper.getView(R.id.bigdata_plan_ll).setOnClickListener(this);
        getData();
    }

    public void getData() {
        // When checkUrl returns false, no request is sent and the views keep their layout values.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // The request has id 1 and no parameter map, because everything travels in the query
        // string from getUrl.
        netHelper.getOrPostRequest(1, getUrl(), null, null);
    }

    protected String getUrl() {
        // The query is built by plain concatenation: the token from preferences (empty if none),
        // then emplId, startTime and endTime, for example
        // base?token=T&emplId=E&startTime=S&endTime=F.
        return HttpManager.getBigDataWorkStateDetial + "?token=" + SPUtils.getString("token", "") + "&emplId=" + EmplID
                + "&startTime=" + startTime + "&endTime=" + endTime;
    }

    private void initData(BigDataModel model) {
        name_tv.setText(model.getEmplName());
        no_tv.setText(model.getEmplNo());
        dept_tv.setText(model.getDeptName());
        // Each figure gets its unit: a plan count of 8 reads "8条", and a rate of 75 reads "75%".
        score_tv.setText(model.getTotalScore() + "分");
        plan_tv.setText(model.getJHCOUNT() + "条");
        feedback_tv.setText(model.getJHFKCOUNT() + "条");
        rate_tv.setText(model.getJhfkRate() + "%");
        // The picture loads only when the path is not empty, otherwise the layout's own image
        // stays. The path must be non-null because equals is called on it.
        if (!model.getPicturePath().equals("")) {
            GlideUtils.getInstance().LoadContextCircleBitmap(this, model.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.bigdata_plan_ll:
                // The same id and period are passed on under the same keys this screen reads,
                // "EndTime" included.
                Bundle bundle = new Bundle();
                bundle.putString("EmplID", EmplID);
                bundle.putString("startTime", startTime);
                bundle.putString("EndTime", endTime);
                startActivity(BigDataWorkPlanList.class, bundle);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            initData(response.getDataBean(BigDataModel.class));
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }
}
