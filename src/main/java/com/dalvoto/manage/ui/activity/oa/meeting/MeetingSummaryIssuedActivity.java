/*
 * Shows one meeting summary from the server, lets the user pick recipients, and sends the summary
 * to them. initView reads meetingTitle, meetingID and summaryID from the intent extras, wires the
 * click listeners and asks for the detail at once (request id 1). onResponse fills the summary
 * from the first list entry and, if that entry has an attachment id, asks for its file list (id
 * 5). The recipient picker answers over EventBus to getEventBus, which stores the chosen ids in
 * shareUserId. The submit button then sends the issue request (id 2).
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingSummaryDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会议纪要下发
 */
public class MeetingSummaryIssuedActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.meeting_title_tv)
    TextView meeting_title_tv;
    @BindView(R.id.meeting_summary_title_tv)
    TextView meeting_summary_title_tv;
    @BindView(R.id.meeting_summary_content_tv)
    TextView meeting_summary_content_tv;
    @BindView(R.id.receiver_tv)
    TextView receiver_tv;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    /**
     * Not bound by ButterKnife; initView looks it up through viewHelper.
     */
    private FileInfoView fileinfo_layout;

    /**
     * Set only by getEventBus and sent as shareString in the issue URL. It stays empty until a
     * matching picker event arrives.
     */
    private String shareUserId = "";
    private String meetingTitle = "";
    private String meetingID = "";
    private String summaryID = "";
    private MeetingSummaryDetailBean meetingDetailBean = null;
    private MeetingSummaryDetailBean.ListBean listBean = null;
    /**
     * Read once when the activity is constructed. getUrl and meetingIssued use this copy, while
     * getAttachUrl reads the token again.
     */
    private String token = SPUtils.getString("token","");
    private List<FileMsg> fileList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_summary_issued;
    }

    @Override
    protected void initView() {
        // Binding must come before the setText and listener calls below, because the annotated
        // fields are null until it runs.
        ButterKnife.bind(this);
        // Registration lets picker events reach getEventBus; onDestroy undoes it.
        EventBus.getDefault().register(this);
        title_tv.setText("会议纪要下发");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        meetingTitle = bundle.getString("meetingTitle");
        meeting_title_tv.setText(meetingTitle);
        meetingID = intent.getExtras().getString("meetingID");
        summaryID = intent.getExtras().getString("summaryID");
        left_bar_ll.setOnClickListener(this);
        receiver_tv.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        // The detail request starts as soon as the views are ready, and its answer arrives in
        // onResponse as id 1.
        getData();
    }

    private void initData() {
        // Only the first entry is shown. With an empty list, listBean stays null and the summary
        // views stay blank, so lookAttach does nothing.
        if (meetingDetailBean.getList().size() > 0) {
            listBean = meetingDetailBean.getList().get(0);
            meeting_summary_title_tv.setText(listBean.getTitle());
            UIUtils.setTextIndent(this, meeting_summary_content_tv, listBean.getContent());
            // An empty attachment id skips the file-list request, so fileinfo_layout keeps its
            // initial state.
            if (!listBean.getAttachId().equals("")) {
                getAttachData(listBean.getAttachId());
            }
        }

    }

    public void getAttachData(String attachId) {
        if (!netHelper.checkUrl(getAttachUrl(attachId)))
            return;
        // Id 5 routes the answer to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5,getAttachUrl(attachId),getParameter(),null);
    }

    protected String getAttachUrl(String attachId) {
        String token = SPUtils.getString("token","");
        // For example, attachId "12" gives LOOKATTACH_URL + "?token=" + token + "&attachId=12".
        String url = HttpManager.LOOKATTACH_URL+"?token="+token+"&attachId="+attachId;
        return url;

    }

    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data,FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    protected String getParameter() {
        // Because this returns null, none of the requests here carries separate parameters; every
        // value travels in the query string.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.receiver_tv:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", true);
                // getEventBus accepts only events whose number is "0", the value passed here.
                bundle.putString("NUMBER", "0");
                bundle.putString("type", "-2");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_feedback_submit_btn:
                    submitMeetingIssued();
                break;
        }
    }

    private void submitMeetingIssued() {
            // The check is on the receiver label text, which getEventBus sets together with
            // shareUserId.
            if(!receiver_tv.getText().toString().equals("")){
                netHelper.getOrPostRequest(2,meetingIssued(),getParameter(),null);
            }else{
                UIUtils.showToast("请选择接收人");
            }
    }

    /**
     * 查看附件
     */
    private void lookAttach() {
        // listBean exists only after the detail loaded with at least one entry.
        if (listBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", listBean.getAttachId());
        bundle.putString("title", "会议议题");
        bundle.putString("content", listBean.getTitle());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData(){
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1,getUrl(),getParameter(),null);
    }

    protected String getUrl(){
        // For example, meetingID "7" and summaryID "3" give getMeetingSummaryDetail + "?token=" +
        // token + "&meetingID=7&summaryID=3".
        String url = HttpManager.getMeetingSummaryDetail +"?token="+token+"&meetingID="+meetingID+"&summaryID="+summaryID;
        return url;
    }

    protected String meetingIssued(){
        // shareString carries whatever string getEventBus stored from the picker's user id.
        String url = HttpManager.sendMeetingSummary +"?token="+token+"&summaryID="+summaryID+"&shareString="+shareUserId;
        return url;
    }



    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id){
            case 1:
                if(response.getCode() == 200){
                    String responseStr = response.getData();
                    meetingDetailBean = response.getDataBean(MeetingSummaryDetailBean.class);
                    initData();
                }else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    // Any other failure shows the server message and closes the screen.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                // A successful issue also ends the screen after showing the server message.
                if(response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    finish();
                }else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if(response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    Intent intent = new Intent();
                    // This branch alone reports RESULT_OK to the caller before closing.
                    setResult(RESULT_OK, intent);
                    finish();
                }else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                if(response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    finish();
                }else{
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if(response.getCode() == 200){
                    // The cast is unchecked; parseList returns the file list from the FIleMsgBean
                    // that Gson parsed.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // The file view is made visible only when files exist and is never hidden
                    // again here.
                    if(fileList.size()>0){
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
                }else{
                    isNotTwohundred(response);
                    if(response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else{
                        // A failed attachment request closes the whole screen, even though the
                        // summary itself has loaded.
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

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb evb) {
        // Events with no user name or with a number other than "0" are ignored, so shareUserId
        // keeps its last value.
        if (evb.getUserName() != null) {
            if(evb.getNumber().equals("0")) {
                UIUtils.setTextIndent(this, receiver_tv, evb.getUserName());
                shareUserId = evb.getUserId();
            }
        }
    }

}
