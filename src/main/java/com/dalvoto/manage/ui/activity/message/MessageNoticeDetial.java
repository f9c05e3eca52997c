/*
 * Shows one company notice and, in audit mode, lets the user pass or return it. initView reads the
 * extras, wires the views and fires request 1 for the notice detail. onResponse fills the four
 * text views from that reply. The pass and return buttons call audit, which sends request 2. A
 * successful audit toasts the server message, sets RESULT_OK and closes the screen. A code 103
 * reply to either request sends the user back to the login screen.
 */
package com.dalvoto.manage.ui.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.message.NoticeMessage;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;

import com.dalvoto.managezr.R;

/**
 * A company notice: extras "id" (the notice) and "page" ("0" to read it, "1" to audit it: pass or
 * return, after which the audit list reloads).
 */
public class MessageNoticeDetial extends BaseActivity implements View.OnClickListener {
    private String id = "";
    private TextView notice_title_tv, notice_publisher_tv, notice_time_tv, notice_content_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notice_detial;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // A missing id stays empty and is still sent in both the detail request and the audit
        // request.
        id = extras.getString("id", "");
        String page = extras.getString("page", "0");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText(page.equals("1") ? "公告审核" : "公告详情");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        notice_title_tv = viewHelper.getView(R.id.notice_title_tv);
        notice_publisher_tv = viewHelper.getView(R.id.notice_publisher_tv);
        notice_time_tv = viewHelper.getView(R.id.notice_time_tv);
        notice_content_tv = viewHelper.getView(R.id.notice_content_tv);
        // The audit buttons show only when page is exactly "1". Any other value, including the
        // default "0", leaves a read-only notice.
        viewHelper.getView(R.id.notice_audit_ll).setVisibility(page.equals("1") ? View.VISIBLE : View.GONE);
        viewHelper.getView(R.id.notice_pass_btn).setOnClickListener(this);
        viewHelper.getView(R.id.notice_back_btn).setOnClickListener(this);
        // Request id 1 routes the reply to the detail branch of onResponse. The token and the
        // notice id travel in the query string.
        netHelper.getOrPostRequest(1, HttpManager.GET_Notice_Detail + "?token=" + SPUtils.getString("token", "") + "&id=" + id, null, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.notice_pass_btn:
                audit("1");
                break;
            case R.id.notice_back_btn:
                audit("2");
                break;
        }
    }

    /** isAudit "1" passes the notice, "2" returns it. */
    private void audit(String isAudit) {
        // Request id 2 routes the reply to the audit branch of onResponse, which closes the screen
        // on success.
        netHelper.getOrPostRequest(2, HttpManager.noticeAudit + "?token=" + SPUtils.getString("token", "") + "&id=" + id + "&isAudit=" + isAudit, null, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int requestId) {
        // Checked before the request id, so code 103 from either request clears every screen
        // tracked by ActivityCollector and opens login.
        if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        // Any other non-200 code only shows the server message. The views stay as they were and
        // the screen stays open.
        if (response.getCode() != 200) {
            UIUtils.showToast(response.getDes());
            return;
        }
        if (requestId == 1) {
            NoticeMessage notice = response.getDataBean(NoticeMessage.class);
            notice_title_tv.setText(notice.getNoticeTitle());
            notice_publisher_tv.setText(notice.getEmployeeName());
            notice_time_tv.setText(notice.getCreateTime());
            notice_content_tv.setText(notice.getNoticeContent());
        } else if (requestId == 2) {
            UIUtils.showToast(response.getDes());
            // RESULT_OK is set only after a successful audit. Closing through the back bar after
            // just reading returns the default result.
            setResult(RESULT_OK);
            finish();
        }
    }
}
