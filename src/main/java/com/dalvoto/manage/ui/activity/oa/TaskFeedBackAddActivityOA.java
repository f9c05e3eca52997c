/*
 * Checks the progress and the text when submit is tapped, then posts them with the task id as
 * request 1. onResponse closes the screen with RESULT_OK on code 200 and sends the user to login
 * on 103. Any other code only shows the server message, so the form stays open for correction.
 */
package com.dalvoto.manage.ui.activity.oa;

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
 * Feeds back on a task: extras "id" (the task), "mttitle" and "mtschedul" (its progress so far);
 * the new progress (0-100) and the text are saved.
 */
public class TaskFeedBackAddActivityOA extends BaseActivity implements View.OnClickListener {
    /**
     * The task id from the extras, sent as masterTaskID.
     */
    private String id = "";
    private EditText schedule_et, content_et;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_feed_back_add;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id", "");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("任务反馈");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        ((TextView) viewHelper.getView(R.id.task_title_tv)).setText(extras.getString("mttitle", ""));
        schedule_et = viewHelper.getView(R.id.schedule_et);
        // The progress field starts with the task's current progress, so leaving it unchanged
        // resubmits that value.
        schedule_et.setText(extras.getString("mtschedul", ""));
        content_et = viewHelper.getView(R.id.content_et);
        viewHelper.getView(R.id.submit_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.submit_btn:
                String schedule = schedule_et.getText().toString().trim();
                String content = content_et.getText().toString().trim();
                if (TextUtils.isEmpty(schedule)) {
                    UIUtils.showToast("请输入任务进度");
                    return;
                }
                double scheduleValue;
                try {
                    // Text that is not a number, such as "abc", gets the same prompt as an empty
                    // field.
                    scheduleValue = Double.parseDouble(schedule);
                } catch (NumberFormatException e) {
                    UIUtils.showToast("请输入任务进度");
                    return;
                }
                // Only values above 100 are rejected: "100" passes and "100.5" does not.
                if (scheduleValue > 100) {
                    UIUtils.showToast("任务进度不能超过100");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    UIUtils.showToast("请输入反馈内容");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("token", SPUtils.getString("token", ""));
                map.put("masterTaskID", id);
                // The trimmed text is sent as typed, not the parsed number; for example, "50.0" is
                // sent as "50.0".
                map.put("feedBackSchedule", schedule);
                map.put("feedBackContent", content);
                netHelper.postRequest(1, HttpManager.Save_Taskfeedback, map, v);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int requestId) {
        // requestId is not checked, because this screen makes only the one request.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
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
