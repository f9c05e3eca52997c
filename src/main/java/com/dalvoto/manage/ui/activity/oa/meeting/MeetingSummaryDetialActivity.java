/*
 * Shows the details of one meeting summary fetched from the server. initView reads the meeting
 * title, meetingID and summaryID from the intent extras and calls getData, which sends request id
 * 1. onResponse routes by that id: for id 1 it stores the detail bean and initData fills the text
 * views from the first list entry. When that entry has a non-empty attachId, getAttachData sends
 * request id 5, and its reply fills fileinfo_layout. The listBean field ties these steps together,
 * because opening the attachment list only works after the detail reply has set it.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingSummaryDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 会议纪要详情
 */
public class MeetingSummaryDetialActivity extends BaseActivity implements View.OnClickListener {
    //左侧按钮
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    //右侧按钮
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    //查看附件
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    //标题
    @BindView(R.id.title_tv)
    TextView title_tv;

    //会议主题
    @BindView(R.id.meeting_title_tv)
    TextView meeting_title_tv;
    //会议纪要标题
    @BindView(R.id.meeting_summary_title)
    TextView meeting_summary_title;
    //是否发送短信
    @BindView(R.id.is_sms_notice_tv)
    TextView is_sms_notice_tv;
    //创建人
    @BindView(R.id.add_person_tv)
    TextView add_person_tv;
    //创建时间
    @BindView(R.id.add_time_tv)
    TextView add_time_tv;
    //共享人員
    @BindView(R.id.accept_tv)
    TextView accept_tv;
    //会议纪要内容
    @BindView(R.id.meeting_summary_content_tv)
    TextView meeting_summary_content_tv;

    /**
     * Stays null until initPopupWindow builds it; getPopupWindow uses null to decide whether to
     * build or just re-show, and the touch listener resets it to null on dismiss.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private String meetingTitle = "";
    private String meetingID = "";
    private String summaryID = "";
    private MeetingSummaryDetailBean meetingDetailBean = null;
    /**
     * Set only by initData from the first entry of the reply; it stays null if the reply list is
     * empty, and lookAttach then does nothing.
     */
    private MeetingSummaryDetailBean.ListBean listBean = null;
    private FileInfoView fileinfo_layout;
    /**
     * Replaced by the parsed list when the attachment reply arrives.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    @Override
    protected void initView() {
        // Must run before any bound field is touched, such as meeting_title_tv just below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The launching intent must carry extras with meetingTitle, meetingID and summaryID.
        meetingTitle = intent.getExtras().getString("meetingTitle");
        meeting_title_tv.setText(meetingTitle);
        meetingID = intent.getExtras().getString("meetingID");
        summaryID = intent.getExtras().getString("summaryID");
        title_tv.setText("会议纪要详情");
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        // This view is not a bound field, so it is fetched through viewHelper instead.
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        // Called last so that meetingID and summaryID are already set when getUrl builds the
        // request.
        getData();
    }

    //初始化 会议纪要详情数据
    private void initData() {
        // An empty list leaves every detail view as laid out and skips the attachment request.
        if(meetingDetailBean.getList().size()>0){
            listBean = meetingDetailBean.getList().get(0);
            meeting_summary_title.setText(listBean.getTitle());
            is_sms_notice_tv.setText(listBean.getIsSendMsgText());
            add_person_tv.setText(listBean.getCreateName());
            add_time_tv.setText(listBean.getCreateTime());
            //接收人員
            UIUtils.setTextIndent(this,accept_tv,listBean.getShareNames());
            UIUtils.setTextIndent(this,meeting_summary_content_tv,listBean.getContent());
            // Attachments are requested only when an id is present; an empty id means the file
            // list is never filled.
            if(!listBean.getAttachId().equals("")){
                getAttachData(listBean.getAttachId());
            }
        }
    }

    /*******************
     * 获取附件数据
     *************************/
    public void getAttachData(String attachId) {
        // If checkUrl rejects the URL, no request is sent and the attachment area stays as it is.
        if (!netHelper.checkUrl(getAttachUrl(attachId))) {
            return;
        }
        //发起请求
        netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
    }

    protected String getAttachUrl(String attachId) {
        String token = SPUtils.getString("token", "");
        // With token abc and attachId 7 the result is LOOKATTACH_URL followed by
        // ?token=abc&attachId=7, with the values joined in as they are.
        String requestUrl = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return requestUrl;
    }

    /**
     * Reads the reply JSON into a FIleMsgBean and returns its file list as List<?>; the caller
     * casts it back to List<FileMsg>.
     */
    protected List<?> parseList(String str) {
        FIleMsgBean msgBean = GsonTools.changeGsonToBean(str, FIleMsgBean.class);
        List<FileMsg> filelist = msgBean.getFilelist();
        return filelist;
    }


    /**
     * Both requests pass this null as their parameters, so all request data travels in the query
     * string.
     */
    protected String getParameter() {
        return null;
    }

    /***********
     * 监听事件
     ******************/
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                //查看附件
                lookAttach();
                break;
        }
    }

    private void lookAttach(){
        Bundle bundle = new Bundle();
        // Before the detail reply sets listBean, tapping the attachment link has no effect.
        if (listBean == null) {
            return;
        }
        bundle.putString("attachId",listBean.getAttachId());
        bundle.putString("title","会议议题");
        bundle.putString("content",listBean.getTitle());
        startActivity(LookAttachListActivity.class,bundle);
    }

    /************
     * 获取会议纪要详情数据
     ***********/
    public void getData() {
        //返回无效url就直接返回
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        //发起请求
        netHelper.getOrPostRequest(1, getUrl(), this.getParameter(), null);
    }
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // For meetingID 3 and summaryID 9 the query becomes
        // ?token=<token>&meetingID=3&summaryID=9.
        String requestUrl = HttpManager.getMeetingSummaryDetail + "?token=" + token+"&meetingID="+meetingID+"&summaryID="+summaryID;
        return requestUrl;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handler runs first, before this screen reacts to the reply.
        super.onResponse(response, id);
        switch (id) {
            case 1://得到 会议纪要详情
                // Only code 200 fills the screen; the detail bean is built from the reply data and
                // passed straight to initData.
                if (response.getCode() == 200) {  //成功
                    response.getData();
                    meetingDetailBean = response.getDataBean(MeetingSummaryDetailBean.class);
                    initData();
                } else if (response.getCode() == 103) {  //未登录或者身份验证
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {  //成功
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {  //未登录或者身份验证
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Unlike the other branches, a failing code other than 103 only goes to
            // isNotTwohundred and leaves the screen open, and 103 shows a fixed message.
            case 4:
                if (response.getCode() == 200) {  //成功
                    UIUtils.showToast(response.getDes());
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {  //未登录或者身份验证
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Handled the same way as id 2.
            case 3:
                if (response.getCode() == 200) {  //成功
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {  //未登录或者身份验证
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 5://附件列表
                if (response.getCode() == 200) {  //成功
                    List<?> re=parseList(response.getData());
                    fileList=(List<FileMsg>)re;
                        // The adapter is always set, but the view is only made visible when at
                        // least one file came back; it is never hidden here.
                        fileinfo_layout.setAdapter(fileList);
                        if(fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                        }
                } else {
                    // A failed attachment reply closes the whole detail screen, not just the file
                    // list.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {  //未登录或者身份验证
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

    /********
     * 生命周期
     *******************/
    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_summary_detial;
    }

    /************
     * 右上角弹窗功能
     ***********/
    private void getPopupWindow() {
        // Re-showing uses an x offset of the bar width minus the popup width, so the right edges
        // line up; for a 200px bar and a 150px popup the offset is 50.
        if (null != popupWindow) {
            //设置location
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the popup with wrap-content size and focusable set to true, then shows it at once.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater()
                .inflate(R.layout.main_popup_task_detial, null, false);
        //1.构造一个PopupWindow，参数依次是加载的View，宽高
        popupWindow = new PopupWindow(popipWindow_view,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);//加载动画
        //2.设置PopupWindow的View点击事件
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        //3.设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //4.获取PopupWindow中的Button
        Button button_feedback = popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = popipWindow_view.findViewById(R.id.button_feedbackdetail);
        //设置location
        popupWindow.showAsDropDown(right_bar_ll,
                right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
