/*
 * Shows one labour-task feedback record, read from the server by its id. initView binds the views,
 * reads the id extra and calls getData. getData sends a request with request id 1 to a URL built
 * from the stored token and that id. onResponse parses the reply into a
 * SendOrderFeedbackDetailBean, and initData copies its fields into the read-only rows. The bean
 * stays null until that succeeds, and initData and lookAttach both check for that before using it.
 */
package com.dalvoto.manage.ui.activity.oa.sendorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.sendorder.SendOrderFeedbackDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

public class SendOrderFeedbackDetailActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup title_layout;
    TextViewDetailItemGroup feedback_time_layout;
    TextViewDetailItemGroup plan_work_time_layout;
    TextViewDetailItemGroup actual_total_hours_layout;
    TextViewDetailItemGroup schedule_layout;
    TextViewContentDetailItemGroup content_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    private String id = "";
    /**
     * Taken from stored preferences once, when the activity object is built, and sent in the query
     * string.
     */
    private String token = SPUtils.getString("token", "");
    private SendOrderFeedbackDetailBean sendOrderFeedbackDetailBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_order_feedback_detail;
    }

    @Override
    protected void initView() {//控件初始化
        ButterKnife.bind(this);
        title_tv.setText("劳务任务反馈详情");
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // The launching intent must carry extras with an id, which names the record to load.
        id = intent.getExtras().getString("id");

        getData();
    }

    private void initData() {
        if (sendOrderFeedbackDetailBean != null) {
            head_view_layout.setHeadImageView(this, sendOrderFeedbackDetailBean.getPicturePath());
            // The attachment row is only ever made visible here, so a record without attachments
            // keeps the visibility the layout gives the row.
            if (!sendOrderFeedbackDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }

            head_view_layout.setNameText(sendOrderFeedbackDetailBean.getFeedbackEmplName());
            head_view_layout.setDeptText(sendOrderFeedbackDetailBean.getDepartName());
            title_layout.setRightText(sendOrderFeedbackDetailBean.getSendOrderTitle());
            feedback_time_layout.setRightText(sendOrderFeedbackDetailBean.getFeedbackTime());
            plan_work_time_layout.setRightText(sendOrderFeedbackDetailBean.getTotalHours());
            actual_total_hours_layout.setRightText(sendOrderFeedbackDetailBean.getActualTotalHours());
            // The schedule is stored as a bare number and shown with a percent sign, so 80 appears
            // as 80%.
            schedule_layout.setRightText(sendOrderFeedbackDetailBean.getFeedBackSchedule() + "%");
            content_layout.setContentText(this, sendOrderFeedbackDetailBean.getFeedBackContent());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    /**
     * Reads the loaded bean; before a successful response has arrived nothing is opened. The feedback
     * content is passed along as the page's text.
     */
    private void lookAttach() {
        if (sendOrderFeedbackDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", sendOrderFeedbackDetailBean.getAttachId());
        bundle.putString("title", "任务反馈内容");
        bundle.putString("content", sendOrderFeedbackDetailBean.getFeedBackContent());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // When checkUrl rejects the built URL, nothing is sent and the rows stay empty.
        if (!netHelper.checkUrl(getUrl()))
            return;
        {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
    }

    protected String getUrl() {
        // All parameters travel in the query string, for example ?token=abc&id=42, and
        // getParameter adds nothing.
        return HttpManager.getSendOrderFeedbackDetail + "?token=" + token + "&id=" + id;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Code 200 fills the page. Code 103 shows the message, destroys every collected
                // activity and opens login. Any other code shows the message and closes the page,
                // which would otherwise stay empty.
                if (response.getCode() == 200) {
                    response.getData();
                    sendOrderFeedbackDetailBean = response.getJsonToEntityClass(SendOrderFeedbackDetailBean.class, response);
                    initData();
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only the base class handles a failed load; nothing here closes the page or retries.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
