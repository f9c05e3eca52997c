/*
 * Shows one meeting's feedback. initView reads meetingID from the intent and calls getData, which
 * requests the detail under id 1. On success, onResponse parses a MeetingFeedbackDetailBean and
 * initData fills the views from its first list entry. When that entry has an attachment id,
 * getAttachData requests the attachment list under id 5, and onResponse feeds the parsed FileMsg
 * list into fileinfo_layout. listBean, set only by initData, is shared with lookAttach, which
 * opens LookAttachListActivity for the same attachment id. Server code 103 on any handled id
 * closes all activities and opens LoginActivity.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingFeedbackDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MeetingFeedbackDetailActivity extends BaseActivity implements View.OnClickListener{

    LinearLayout left_bar_ll;
    TextView title_tv;


    TextView meeting_title_tv;
    TextView meeting_feedback_title_tv;
    TextView meeting_feedback_content_tv;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    private FileInfoView fileinfo_layout;

    private String meetingID = "";

    private MeetingFeedbackDetailBean meetingFeedbackDetailBean = null;
    private MeetingFeedbackDetailBean.ListBean listBean = null;

    /**
     * Read once when the activity object is created, so getUrl uses this token even if the stored
     * one changes later; getAttachUrl reads it again on each call.
     */
    private String token = SPUtils.getString("token","");

    private List<FileMsg> fileList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_feedback_detail;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);

        title_tv.setText("会议反馈详情");

        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();

        // The bundle must be non-null, and meetingID is the only extra read; it goes straight into
        // getUrl's query string.
        meetingID = bundle.getString("meetingID");


        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        // Set before getData so the view exists when the id 5 response writes into it.
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);

        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }


    /**
     * 加载数据
     */

    private void initData() {
        // Only the first list entry is shown. With an empty list nothing is filled and listBean
        // stays null, so tapping the attachment label does nothing.
        if (meetingFeedbackDetailBean.getList().size()>0){
            listBean = meetingFeedbackDetailBean.getList().get(0);

            meeting_title_tv.setText(listBean.getMeetingTitle());
            meeting_feedback_title_tv.setText(listBean.getTitle());
            UIUtils.setTextIndent(MeetingFeedbackDetailActivity.this, meeting_feedback_content_tv, listBean.getContent());

            // An empty attachId skips the second request, so fileinfo_layout never receives an
            // adapter.
            if (!listBean.getAttachId().equals("")) {
                getAttachData(listBean.getAttachId());
            }

        }

    }


    /**
     * 获取附件信息
     */

    public void getAttachData(String attachId) {
        // Stops without a request when netHelper.checkUrl rejects the URL; the URL is built twice,
        // for the check and for the request, from the same token and id.
        if (!netHelper.checkUrl(getAttachUrl(attachId))) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
    }


    protected String getAttachUrl(String attachId) {
        String token = SPUtils.getString("token", "");
        // Example: attachId "12" with stored token "t" gives LOOKATTACH_URL followed by
        // ?token=t&attachId=12; neither value is URL-encoded here.
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    protected List<?> parseList(String data) {
        // Maps the response data string to FIleMsgBean and returns its filelist; the id 5 branch
        // casts the result to List<FileMsg>.
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }


    //查看附件
    private void lookAttach() {
        if (listBean == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // Reads listBean from the detail response; without a loaded entry nothing is opened.
        bundle.putString("attachId", listBean.getAttachId());

        // The receiving screen gets the attachment id, a fixed heading, and the feedback title as
        // its content.
        bundle.putString("title", "会议议题");//标题
        bundle.putString("content", listBean.getTitle());//内容

        startActivity(LookAttachListActivity.class, bundle);

    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Id 1 routes the reply to the detail branch of onResponse; getParameter returns null
        // here, so the parameters argument is null.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Example: meetingID "m1" gives getMeetingFeedbackDetail followed by ?token=<stored
        // token>&meetingID=m1.
        return HttpManager.getMeetingFeedbackDetail + "?token=" + token + "&meetingID=" + meetingID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        switch (id) {
            //取得会议反馈信息
            case 1:
                // Any code other than 200 or 103 shows the message and closes the screen, since
                // there is nothing to display.
                if (response.getCode() == 200) {
                    response.getData();
                    meetingFeedbackDetailBean = response.getDataBean(MeetingFeedbackDetailBean.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;

            // Ids 2 and 3 differ only in that 3 also returns RESULT_OK to the caller before
            // finishing.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }

                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());

                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }

                break;
            // Unlike the other branches, id 4 calls isNotTwohundred first and shows a fixed
            // session-expired message for 103 instead of the server's text.
            case 4:

                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());

                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                        return;
                    }
                }
                break;

            case 5:
                if (response.getCode() == 200) {
                    // The list is set as the adapter even when empty, but visibility is switched
                    // on only for a non-empty list.
                    fileList = (List<FileMsg>) parseList(response.getData());


                    fileinfo_layout.setAdapter(fileList);
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }

                } else {
                    // An attachment failure other than 103 closes the whole detail screen, not
                    // just the attachment area.
                    isNotTwohundred(response);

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
     * Only defers to BaseActivity; unlike the add screen, there is no dialog or button state to
     * restore.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
