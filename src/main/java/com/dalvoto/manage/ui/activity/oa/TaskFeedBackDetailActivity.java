/*
 * Fetches one feedback record, putting the token and id in the request URL, and fills five text
 * views from the TaskFeedBack bean when the reply code is 200. Code 103 sends the user to login,
 * and any other code only shows the server message.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.TaskFeedBack;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/**
 * One feedback on a task (extra "id"): the task, who fed back and when, the progress and the text.
 */
public class TaskFeedBackDetailActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_feed_back_detail;
    }

    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("反馈详情");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        // A missing "id" extra becomes an empty string and is still sent.
        String id = getIntent().getExtras().getString("id", "");
        netHelper.getOrPostRequest(1, HttpManager.Get_Taskfeedback_Detail + "?token=" + SPUtils.getString("token", "") + "&id=" + id, null, null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int requestId) {
        if (response.getCode() == 200) {
            // The progress is shown with a percent sign; for example, a stored 60 appears as
            // "60%".
            TaskFeedBack feedBack = response.getDataBean(TaskFeedBack.class);
            ((TextView) viewHelper.getView(R.id.task_title_tv)).setText(feedBack.getMtTitle());
            ((TextView) viewHelper.getView(R.id.employee_name_tv)).setText(feedBack.getEmployeeName());
            ((TextView) viewHelper.getView(R.id.create_time_tv)).setText(feedBack.getCreateTime());
            ((TextView) viewHelper.getView(R.id.schedule_tv)).setText(feedBack.getFeedBackSchedule() + "%");
            ((TextView) viewHelper.getView(R.id.content_tv)).setText(feedBack.getFeedBackContent());
        } else if (response.getCode() == 103) {
            // Code 103 closes every tracked activity and opens the login screen.
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }
}
