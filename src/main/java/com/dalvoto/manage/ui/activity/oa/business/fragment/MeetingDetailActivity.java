/*
 * A fragment hosted by BusinessDetails that loads one meeting and shows it read-only, with actions
 * driven by a meetingType extra. initView binds views, reads intent extras in one of two modes
 * chosen by the global BaseApplication.isMeetingProcessDetailPage flag, adjusts the host's bar,
 * and then requests the detail as request 1. onResponse routes each reply by its request id; a 200
 * reply to request 1 parses a MeetingDetailBean, and initData fills the views from its first list
 * entry into the shared listBean. onClick reads listBean to open related meeting screens or to
 * confirm and send sign-in, state-change or delete requests (ids 3 and 4), so apart from the
 * attachment link it needs the detail to have loaded first.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.oa.meeting.MeetingAddActivity;
import com.dalvoto.manage.ui.activity.oa.meeting.MeetingAllographUserListActivity;
import com.dalvoto.manage.ui.activity.oa.meeting.MeetingFeedbackAddActivity;
import com.dalvoto.manage.ui.activity.oa.meeting.MeetingFeedbackDetailActivity;
import com.dalvoto.manage.ui.activity.oa.meeting.MeetingSummaryAddActivity;
import com.dalvoto.manage.ui.activity.oa.meeting.MeetingSummaryDetialActivity;
import com.dalvoto.manage.ui.activity.oa.meeting.MeetingSummaryIssuedActivity;
import com.dalvoto.manage.ui.activity.oa.meeting.PersonnelSignListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

/**会议*/


public class MeetingDetailActivity extends BaseFragment implements View.OnClickListener {

    // Views are bound by MeetingDetailActivity$$ViewBinder
    ScrollView scrollView;
    ImageView head_iv;
    TextView name_tv_data;
    TextView perfor_checkName_tv_data;
    TextView apply_date_tv;
    TextView meeting_title_tv;
    TextView start_time_tv;
    TextView end_time_tv;
    TextView meeting_type_tv;
    TextView meeting_cost_tv;
    TextView host_tv;
    TextView recorder_tv;
    TextView is_sms_notice_tv;
    TextView advance_notice_time_tv;
    TextView location_type_tv;
    TextView meeting_location_tv;
    TextView participant_tv;
    TextView meeting_content_tv;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    /**
     * type, appuserid, insnodeid and workflowid are filled only in process-detail mode; otherwise
     * they keep these empty defaults.
     */
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private String meetingID = "";  //申请单ID
    private String meetingType = ""; //申请单类型
    private String meetingState = "";

    private MeetingDetailBean meetingDetailBean = null;
    private MeetingDetailBean.ListBean listBean = null;

    /**
     * Read from SPUtils once, when the fragment object is constructed, and reused by every URL
     * builder except getUrl3.
     */
    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meeting_detail;
    }

    @Override
    protected void initView() {
        // Must come first: the listener set below and all of initData use the fields that this
        // binding fills.
        ButterKnife.bind(this, getRootView());

        // The extras come from the host activity's intent, and getExtras() is assumed non-null in
        // both modes.
        Intent intent = getActivity().getIntent();
        if (BaseApplication.isMeetingProcessDetailPage) {
            meetingID = intent.getExtras().getString("id");
            type = intent.getExtras().getString("type");
            appuserid = intent.getExtras().getString("appuserid");
            insnodeid = intent.getExtras().getString("insnodeid");
            workflowid = intent.getExtras().getString("workflowid");

            // isSignature is read only when type is "1". type must be non-null here, or equals
            // throws.
            if (type.equals("1")) {
                isSignature = intent.getExtras().getString("isSignature");
            }
        } else {
            // The non-process mode uses different extra keys ("meetingID", "meetingType") than the
            // process mode ("id", "type").
            meetingID = intent.getExtras().getString("meetingID");
            meetingType = intent.getExtras().getString("meetingType");

            // For example, meetingType "4" shows the menu and sets the left bar text, "5" sets
            // only the left bar, and "3" does neither.
            if (!meetingType.equals("3") && !meetingType.equals("5")) {
                ((BusinessDetails) getActivity()).setShowNenu();
            }

            if (meetingType.equals("4") || meetingType.equals("5")) {
                ((BusinessDetails) getActivity()).setLeft_bar_ll(intent.getExtras().getString("leftText"));
            }
        }
        plan_detail_attach_tv.setOnClickListener(this);

        // The detail request goes out as soon as the view is built; lazyLoad is left empty.
        getData();
    }


    private void initData() {
        // Only the first entry is used. On an empty list, every view keeps its layout content and
        // listBean stays null.
        if (meetingDetailBean.getList().size() > 0) {
            listBean = meetingDetailBean.getList().get(0);
            name_tv_data.setText(listBean.getEmployeeName());
            perfor_checkName_tv_data.setText(listBean.getDepartName());
            apply_date_tv.setText(listBean.getCreateTime());
            meeting_title_tv.setText(listBean.getTitle());

            start_time_tv.setText(listBean.getStartTime());
            end_time_tv.setText(listBean.getEndTime());
            meeting_type_tv.setText(listBean.getMeetingTypeName());
            // Units are appended to the raw values: a price of "200" shows "200元", and on the next
            // lines a lead time of "15" shows "15分钟".
            meeting_cost_tv.setText(listBean.getMeetingPrice() + "元");
            host_tv.setText(listBean.getSponsorEmplName());
            recorder_tv.setText(listBean.getRecordEmplName());
            is_sms_notice_tv.setText(listBean.getIsSendMsgText());
            advance_notice_time_tv.setText(listBean.getAdNoticeTimeLen() + "分钟");
            location_type_tv.setText(listBean.getAddrTypeText());
            meeting_location_tv.setText(listBean.getMeetingRoomName());

            UIUtils.setTextIndent(getActivity(), participant_tv, listBean.getShareNames());
            UIUtils.setTextIndent(getActivity(), meeting_content_tv, listBean.getMeetingContent());
            // The avatar loads only for a non-null, non-empty path, with head_img_icon as both the
            // placeholder and the error image; otherwise the layout's image stays.
            if (listBean.getPicturePath() != null && !listBean.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(
                        getActivity(),
                        listBean.getPicturePath(),
                        head_iv, R.mipmap.head_img_icon,
                        R.mipmap.head_img_icon);
            }

            // The attachment row is only ever made visible here, never hidden, so it keeps its
            // layout visibility when attachId is empty. getAttachId must not return null.
            if (!listBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }


            // In sign-in mode (meetingType "4"), a meeting whose IsSignIn is "1" has the host's
            // right-hand action hidden.
            if (meetingType.equals("4") && listBean.getIsSignIn().equals("1")) {
                ((BusinessDetails) getActivity()).setGoneRight();
            }
        }


    }


    /**
     * 查看附件
     */
    private void lookAttach() {
        // Before the detail arrives, or when its list was empty, tapping the attachment link does
        // nothing.
        if (listBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", listBean.getAttachId());
        bundle.putString("title", "会议议题");
        bundle.putString("content", listBean.getTitle());

        startActivity(LookAttachListActivity.class, bundle);
    }


    /**
     * 加载会议详情
     */
    public void getData() {
        // checkUrl can veto the request, in which case nothing is sent and no reply reaches
        // onResponse.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 routes the reply to case 1 of onResponse.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * No body parameters are sent; every value travels in the URL's query string.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Plain concatenation: token "abc" and meetingID "12" give getMeetingDetail +
        // "?token=abc&meetingID=12".
        return HttpManager.getMeetingDetail + "?token=" + token + "&meetingID=" + meetingID;
    }

    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        // Unlike the other builders, this one reads the token afresh instead of using the field.
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + meetingID;
    }

    /**
     * 修改会议申请单状态的url:
     */
    protected String updateMeetingState() {
        // Sends the opposite of the current state: a MeetingState of "0" sends meetingState=1, and
        // any other value sends 0. Needs listBean loaded.
        return HttpManager.updateMeetingState + "?token=" + token + "&meetingID=" + meetingID + "&meetingState=" + (listBean.getMeetingState().equals("0") ? "1" : "0");
    }

    /**
     * 删除会议申请单的url:
     */
    protected String deleteMeetingUrl() {
        return HttpManager.deleteMeeting + "?token=" + token + "&meetingID=" + meetingID;
    }

    /**
     * 会议申请单会议签到
     */
    protected String meetingSignIn(String emplIds) {
        // signInEmplID is the current user's emplId from SPUtils, and type is fixed at 0.
        return HttpManager.meetingallographByUserIds + "?token=" + token + "&emplIds=" + emplIds + "&signInEmplID=" + emplId + "&meetingID=" + meetingID + "&type=0";
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the reply first; the switch below then acts on the request id
        // that was passed when sending.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {


                    response.getData();
                    // Parses the payload into the bean that initData reads, so initData runs only
                    // after a 200 reply to request 1.
                    meetingDetailBean = response.getDataBean(MeetingDetailBean.class);
                    initData();

                } else if (response.getCode() == 103) {
                    // Code 103 shows the server message, closes every activity in
                    // ActivityCollector, opens the login screen and finishes this host.
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    // Any other failure closes the screen after the toast, since there is no
                    // detail to show.
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 2:
                // Unlike cases 3 and 4, a success here leaves the screen open and only shows the
                // message.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            //修改状态
            case 3:
                // Shared by the sign-in confirm and the state-change confirm, which both send
                // request id 3.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            //删除申请单
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // Non-200 replies go to the base class's isNotTwohundred first. Code 103 is
                    // then also handled here with a fixed expiry message and an explicit Intent to
                    // LoginActivity.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only plan_detail_attach_tv is given this listener in this file. The other cases run for
        // views that have this fragment as their listener.
        switch (view.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.button_change:
                if (meetingType.equals("0")) {
                    // Integer.valueOf throws NumberFormatException on a non-numeric count. With a
                    // count of "2", receivers "0" opens the issue screen and any other receivers
                    // value opens the summary detail; a count of "0" opens summary entry.
                    if (Integer.valueOf(listBean.getSummaryCount()) > 0) {
                        if (listBean.getSummaryReceiversCount().equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("meetingTitle", listBean.getTitle());
                            bundle.putString("meetingID", listBean.getID());
                            bundle.putString("summaryID", listBean.getSummaryID());
                            startActivity(MeetingSummaryIssuedActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("meetingTitle", listBean.getTitle());
                            bundle.putString("meetingID", listBean.getID());
                            bundle.putString("summaryID", listBean.getSummaryID());
                            startActivity(MeetingSummaryDetialActivity.class, bundle);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("meetingTitle", listBean.getTitle());
                        bundle.putString("meetingID", listBean.getID());
                        bundle.putString("userID", listBean.getUserID());//会议申请人ID
                        startActivity(MeetingSummaryAddActivity.class, bundle);
                    }
                } else if (meetingType.equals("1")) { //授权他人代签
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingID", listBean.getID());
                    startActivity(MeetingAllographUserListActivity.class, bundle);
                } else if (meetingType.equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pageTitle", "未到人员");
                    bundle.putString("type", "2");//0=l应到人员，1=l实到人员，2=l未到人员
                    bundle.putString("meetingID", listBean.getID());
                    startActivity(PersonnelSignListActivity.class, bundle);
                }
                break;
            case R.id.button_publish:
                // A feedback count other than "0" opens the existing feedback; "0" opens feedback
                // entry with the company id.
                if (!listBean.getFeedbackCount().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingID", listBean.getID());
                    startActivity(MeetingFeedbackDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingTitle", listBean.getTitle());
                    bundle.putString("meetingID", listBean.getID());
                    bundle.putString("companyID", listBean.getCompanyID());
                    startActivity(MeetingFeedbackAddActivity.class, bundle);
                }
                break;
            case R.id.button_feedback:
                if (meetingType.equals("0")) {
                    // The global isEditData flag is set before launch, and the whole listBean is
                    // passed as the "meetingEditData" extra for MeetingAddActivity to edit.
                    BaseApplication.isEditData = true;
                    Intent intent = new Intent(getActivity(), MeetingAddActivity.class);
                    intent.putExtra("meetingEditData", listBean);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (meetingType.equals("2")) { //应到人员
                    Bundle bundle = new Bundle();
                    bundle.putString("pageTitle", "应到人员");
                    bundle.putString("type", "0");//0=l应到人员，1=l实到人员
                    bundle.putString("meetingID", listBean.getID());
                    startActivity(PersonnelSignListActivity.class, bundle);
                } else if (meetingType.equals("4")) { //会议签到
                    // Sign-in asks for confirmation first, then sends request 3 with the
                    // recorder's employee id as emplIds. The activity is finished right after
                    // queuing the request, without waiting for its reply.
                    dialog2 = UsualDialogger.Builder(getActivity())
                            .setTitle("提示").setMessage("你确定要进行会议签到吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                netHelper.getOrPostRequest(3, meetingSignIn(listBean.getRecordEmplID()), getParameter(), null);
                                getActivity().finish();
                            }).setOnCancelClickListener("取消", v -> {
                            })
                            .build().shown();
                }
                break;
            case R.id.button_updateState:
                // This button deletes the meeting for every meetingType, again behind a confirm
                // dialog. It sends request 4 and finishes without waiting for the reply.
                dialog2 = UsualDialogger.Builder(getActivity())
                        .setTitle("提示").setMessage("确定要删除吗?")
                        .setOnConfirmClickListener("确定", v -> {
                            netHelper.getOrPostRequest(4, deleteMeetingUrl(), getParameter(), null);
                            getActivity().finish();
                        }).setOnCancelClickListener("取消", v -> {
                        })
                        .build().shown();
                break;
            case R.id.button_edit://状态：0=启用，1=注销
                // For types "0" and "1", the prompt wording follows the current state and matches
                // the toggle in updateMeetingState. Confirming sends request 3 and finishes the
                // activity.
                if (meetingType.equals("0") || meetingType.equals("1")) {
                    dialog2 = UsualDialogger.Builder(getActivity())
                            .setTitle("提示").setMessage("确定要" + (listBean.getMeetingState().equals("0") ? "取消" : "开启") + "会议吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                netHelper.getOrPostRequest(3, updateMeetingState(), getParameter(), null);
                                getActivity().finish();
                            }).setOnCancelClickListener("取消", v -> {
                            })
                            .build().shown();
                } else if (meetingType.equals("2")) { //实到人员
                    // For type "2", this button opens the list of attendees who actually arrived
                    // (list type "1").
                    Bundle bundle = new Bundle();
                    bundle.putString("pageTitle", "实到人员");
                    bundle.putString("type", "1");//0=l应到人员，1=l实到人员
                    bundle.putString("meetingID", listBean.getID());
                    startActivity(PersonnelSignListActivity.class, bundle);
                }
                break;
        }
    }
}
