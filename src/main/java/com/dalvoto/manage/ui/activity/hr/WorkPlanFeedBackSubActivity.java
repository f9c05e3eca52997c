/*
 * Saves a feedback entry for one work plan. initView keeps workPlanId, shows the plan title and
 * wires the back and submit buttons. onClick checks both inputs and posts request 1 with a
 * four-entry map. onResponse ends the screen with RESULT_OK only on code 200; on any other code
 * except 103 the screen stays open so the user can retry.
 */
package com.dalvoto.manage.ui.activity.hr;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Feeds back on a work plan: extras "workPlanId" and "planTitle"; the completion (percent) and the
 * feedback text are saved, then the plan screens close with RESULT_OK.
 */
public class WorkPlanFeedBackSubActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays "" if the extra is missing, and is posted exactly as read.
     */
    private String workPlanId = "";
    private EditText completion_et, feedback_content_et;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_plan_feed_back_sub;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        workPlanId = extras.getString("workPlanId", "");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("计划反馈");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        ((TextView) viewHelper.getView(R.id.plan_title_tv)).setText(extras.getString("planTitle", ""));
        completion_et = viewHelper.getView(R.id.completion_et);
        feedback_content_et = viewHelper.getView(R.id.feedback_content_et);
        viewHelper.getView(R.id.feedback_submit_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.feedback_submit_btn:
                // Both inputs are trimmed, so text made only of spaces counts as empty and is
                // rejected below.
                String completion = completion_et.getText().toString().trim();
                String content = feedback_content_et.getText().toString().trim();
                // Completion is checked first, so when both fields are empty only 请输入完成度 shows.
                // The check is only for non-empty text; no number or range is enforced here.
                if (TextUtils.isEmpty(completion)) {
                    UIUtils.showToast("请输入完成度");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    UIUtils.showToast("请输入反馈内容");
                    return;
                }
                // The token goes in the posted map along with the plan id, completion and feedback
                // text, not in the URL.
                Map<String, String> map = new HashMap<>();
                map.put("token", SPUtils.getString("token", ""));
                map.put("workPlanId", workPlanId);
                map.put("completion", completion);
                map.put("feedBackContent", content);
                netHelper.postRequest(1, HttpManager.FEEDBACKNOIMAGE_URL, map, v);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            // setResult comes before finish, so the caller sees RESULT_OK only after a successful
            // save.
            setResult(RESULT_OK);
            finish();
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
