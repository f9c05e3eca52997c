/*
 * Shows the details of one work plan, fetched from the server by the workId in the starting
 * Intent, and lets the user give feedback or open the plan's evaluation list. initView binds the
 * views and then calls getData. The response arrives in onResponse, which fills the screen through
 * updateView. workPlan stays null until a 200 response is parsed, so the button handlers must cope
 * with it being absent. When the feedback screen reports success through onActivityResult, this
 * screen also finishes with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.plan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.WorkPlan;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.WorkEvaluateListActivity;
import com.dalvoto.manage.ui.activity.hr.WorkPlanFeedBackSubActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

/**
 * 计划反馈详情
 */
public class WorkPlanFeedBackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in initView to the instance being set up.
     */
    public static WorkPlanFeedBackActivity instance = null;
    //顶部
    private LinearLayout left_bar_ll;
    //获取数据
    private String workId = "";
    private WorkPlan workPlan = null;
    @BindView(R.id.related_plan_detail_ll)
    LinearLayout related_plan_detail_ll;
    private ImageView head_iv;
    private TextView des_tv;
    private LinearLayout right_bar_ll;
    private TextView name_tv;
    private TextView type_tv;
    private TextView title1_tv;
    private TextView startTime_tv;
    private TextView endTime_tv;
    private TextView plan_share_people_tv;
    private Button feedback_btn;
    @BindView(R.id.plan_content_ll)
    LinearLayout plan_content_ll;
    @BindView(R.id.plan_title_tv)
    TextView plan_title_tv;
    @BindView(R.id.plan_cycle_tv)
    TextView plan_cycle_tv;
    @BindView(R.id.plan_content_tv)
    TextView plan_content_tv;
    private Button lookEvaluate_btn;
    /**
     * Read once from shared preferences when the activity object is constructed, then embedded in
     * the detail URL.
     */
    private String token = SPUtils.getString("token", null);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_detail_feedback;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is used; it fills related_plan_detail_ll and the
        // plan_* views through the generated binder.
        ButterKnife.bind(this);
        instance = this;
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("计划反馈详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        head_iv = viewHelper.getView(R.id.head_iv);
        name_tv = viewHelper.getView(R.id.name_tv);
        type_tv = viewHelper.getView(R.id.work_plan_feedback_type_tv);
        title1_tv = viewHelper.getView(R.id.work_plan_feedback_title_tv);
        startTime_tv = viewHelper.getView(R.id.work_plan_feedback_starttime_tv);
        endTime_tv = viewHelper.getView(R.id.work_plan_feedback_endtime_tv);
        des_tv = viewHelper.getView(R.id.work_plan_feedback_des_tv);
        plan_share_people_tv = viewHelper.getView(R.id.plan_share_people_tv);
        feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        feedback_btn.setOnClickListener(this);
        lookEvaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        lookEvaluate_btn.setOnClickListener(this);
        // Requires the starting Intent to carry extras. The id is read before getData because the
        // request URL is built from it.
        workId = getIntent().getExtras().getString("workId");
        getData();
    }

    /**
     * 加载工作计划详情数据
     */
    public void getData() {
        //地址判断
        if (!netHelper.checkUrl(getWorkDetailUrl())) {
            return;
        }
        // Request id 1 is passed along, but onResponse ignores the id, so every response is
        // handled as the plan detail.
        netHelper.getOrPostRequest(1, getWorkDetailUrl(), getParameter(), null);
    }

    private String getWorkDetailUrl() {
        // Example: token abc and workId 42 give PLANDETAIL_URL followed by ?token=abc&workId=42.
        return HttpManager.PLANDETAIL_URL + "?token=" + token + "&workId=" + workId;
    }

    /**
     * Returning null means the request carries no body parameters; the query string holds
     * everything.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_plan_feedback_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workPlanId", workId);
                // The title is null if the detail has not loaded yet. The id is always set, since
                // it came from the Intent.
                bundle.putString("planTitle", workPlan != null ? workPlan.getTitle() : null);
                // This request code must match the case in onActivityResult.
                startActivityForResult(WorkPlanFeedBackSubActivity.class, 0x3e9, bundle);
                break;
            case R.id.work_look_evaluate_btn:
                lookEvaluate();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x3e9:
                // Only RESULT_OK from the feedback screen closes this one, and it passes RESULT_OK
                // on to its own caller. A cancelled return leaves this screen open.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    private void lookEvaluate() {
        Bundle bundle = new Bundle();
        // Before the detail loads, the bundle stays empty, so the evaluation list opens with no
        // workId or title.
        if (workPlan != null) {
            bundle.putString("workId", workPlan.getId());
            bundle.putString("title", workPlan.getTitle());
        }
        startActivity(WorkEvaluateListActivity.class, bundle);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Code 200 carries the plan in its data. Code 103 means the login has expired: activities
        // tracked by ActivityCollector are closed, then the login screen starts. Any other code
        // shows the server's message.
        if (response.getCode() == 200) {
            workPlan = response.getDataBean(WorkPlan.class);
            updateView();
        } else if (response.getCode() == 103) {
            UIUtils.showToast("身份过期，请重新登录");
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }

    private void updateView() {
        // A 200 response whose data parses to null lands in the else branch and shows a generic
        // error toast.
        if (workPlan != null) {
            Log.e("workdetail", workPlan.getCreateTime());
            type_tv.setText(workPlan.getPlanType());
            UIUtils.setTextIndent(this, title1_tv, workPlan.getTitle());
            startTime_tv.setText(workPlan.getStartTime());
            endTime_tv.setText(workPlan.getEndTime());
            UIUtils.setTextIndent(this, des_tv, workPlan.getWorkContent());
            UIUtils.setTextIndent(this, plan_share_people_tv, workPlan.getShareName());
            name_tv.setText(workPlan.getEmplName());
            // The avatar is loaded only when a non-empty path is given; otherwise head_iv keeps
            // the image from its layout.
            if (workPlan.getPictruePath() != null && !workPlan.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, workPlan.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            //相关计划
            if (!workPlan.getMasterTaskID().equals("")) {
                related_plan_detail_ll.setVisibility(View.VISIBLE);
                plan_content_ll.setVisibility(View.VISIBLE);
                plan_title_tv.setText(workPlan.getMasterTaskTitle());
                plan_cycle_tv.setText(workPlan.getMasterStartTime() + "~" + workPlan.getMasterEndTime());
                plan_content_tv.setText(workPlan.getMasterContent());
            }
            // The evaluation count arrives as a string. The look-evaluate button is made visible
            // only when it parses to more than zero.
            if (Integer.valueOf(workPlan.getAllEvaluateCount()) > 0) {
                lookEvaluate_btn.setVisibility(View.VISIBLE);
            }

        } else {
            UIUtils.showToast("数据错误");
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
