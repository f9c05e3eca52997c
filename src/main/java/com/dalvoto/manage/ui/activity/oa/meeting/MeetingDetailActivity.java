/*
 * Shows one meeting's details fetched from the server, in one of two modes chosen by the static
 * BaseApplication.isMeetingProcessDetailPage flag. In approval-process mode the screen is driven
 * by the intent extras type, ApplyState and workflowid; in meeting-management mode it is driven by
 * meetingType. initView binds views, sets visibility for the mode and calls getData, which sends
 * request tag 1. onResponse dispatches each reply by its tag: tag 1 fills the views through
 * initData, which may start attachment (tag 5) and approval (tag 6) requests, and tags 2–4 handle
 * supervise, revoke/sign-in/state change, and delete. The top-right menu is a PopupWindow built
 * lazily from listBean, and its buttons route back to onClick or to local listeners; the static
 * flag is cleared on back, on the back key and in onDestroy.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会议详情
 */
public class MeetingDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bound fields are filled from their ids when ButterKnife.bind runs in initView and are null
     * before that call.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll; // 返回

    @BindView(R.id.bar_left_tv)
    TextView bar_left_tv;

    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll; // 弹出框

    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll; //查看附件

    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv; //查看附件

    @BindView(R.id.title_tv)
    TextView title_tv; //标题

    @BindView(R.id.item_perinfo_one_left_iv)
    ImageView head_iv; //head图片

    @BindView(R.id.item_perinfo_one_top_tv)
    TextView name_tv_data; //名字

    @BindView(R.id.item_perinfo_one_bottom_tv)
    TextView perfor_checkName_tv_data; //部门

    @BindView(R.id.apply_date_tv)
    TextView apply_date_tv; //申请日期

    @BindView(R.id.meeting_title_tv)
    TextView meeting_title_tv; //会议标题

    @BindView(R.id.start_time_tv)
    TextView start_time_tv; //开始时间

    @BindView(R.id.end_time_tv)
    TextView end_time_tv; //结束时间

    @BindView(R.id.meeting_type_tv)
    TextView meeting_type_tv; //会议类型

    @BindView(R.id.meeting_cost_tv)
    TextView meeting_cost_tv;//会议费用

    @BindView(R.id.host_tv)
    TextView host_tv; //主持人

    @BindView(R.id.recorder_tv)
    TextView recorder_tv; //记录人

    @BindView(R.id.is_sms_notice_tv)
    TextView is_sms_notice_tv; //是否短信通知

    @BindView(R.id.advance_notice_time_tv)
    TextView advance_notice_time_tv; //提前通知时间

    @BindView(R.id.location_type_tv)
    TextView location_type_tv; //地点类型

    @BindView(R.id.meeting_location_tv)
    TextView meeting_location_tv; //会议地点

    @BindView(R.id.participant_tv)
    TextView participant_tv; //参会人员

    @BindView(R.id.meeting_content_tv)
    TextView meeting_content_tv; //会议内容

    @BindView(R.id.button_ll)
    LinearLayout button_ll;

    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;

    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Process-mode page kind from the "type" extra, compared as the strings "1", "2", "3", "4" and
     * "6". In management mode it keeps its "" start value, so the type checks there match nothing.
     */
    private String type = "";
    /**
     * Read from the extras only when type is "4"; otherwise it stays "" and no ApplyState branch
     * in onClick or initPopupWindow matches.
     */
    private String ApplyState = "";
    /**
     * Read only for type "1" and forwarded unchanged to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Besides being forwarded to ApproveAdd, workflowid gates every approval request:
     * getApprovalData is called only when it is non-empty. Management mode never sets it, so that
     * mode loads no approval records.
     */
    private String workflowid = "";
    /**
     * Created on the first menu tap and reused after that. It is set back to null when dismissed
     * by a touch or in onResume, so the next tap rebuilds it with the current listBean labels.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Taken from the "id" extra in process mode or from "meetingID" in management mode; every URL
     * builder appends it.
     */
    private String meetingID = "";
    /**
     * Set only in management mode, where it selects the menu buttons and their actions; in process
     * mode it stays "".
     */
    private String meetingType = "";
    private String meetingState = "";

    /**
     * meetingDetailBean comes from the tag 1 response, and listBean is its first list entry.
     * listBean stays null until a response with a non-empty list arrives, and right_bar_ll stays
     * disabled until then.
     */
    private MeetingDetailBean meetingDetailBean = null;
    private MeetingDetailBean.ListBean listBean = null;

    /**
     * token and emplId are read once, when the activity is constructed. getApprovalUrl,
     * getAttachUrl and getUrl3 instead reread token on every call.
     */
    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");
    /**
     * Filled in initData only when the detail carries a non-empty attachment id.
     */
    private String attachId = "";

    /**
     * Attachment list from the tag 5 response. Its size decides whether fileinfo_layout may be
     * shown when the info section is expanded.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set once an approval response has no node records. update then keeps the info section
     * expanded with both toggle arrows hidden, even if attachments arrive later.
     */
    private boolean isShow = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_detail;
    }

    /**
     * These views are fetched through viewHelper in initView rather than bound by ButterKnife.
     */
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private ImageView upInImage;
    private ImageView downInImage;
    private LinearLayout isShowView;
    @Override
    protected void initView() {
        // Must run before any bound field is used; the next line already writes to title_tv.
        ButterKnife.bind(this);
        title_tv.setText("会议详情");
        Intent intent = getIntent();

        isShowView = (LinearLayout) viewHelper.getView(R.id.isShowView);
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Sets the approval margin for the collapsed layout; the branches below and the later
        // responses reset it as the info section opens or closes.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        // Keeps the menu inert until initData has a listBean to read.
        right_bar_ll.setEnabled(false);

        // The static flag is set before this page is launched and decides the whole mode,
        // including which extras are read.
        if (BaseApplication.isMeetingProcessDetailPage) {
            button_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            work_plan_feedback_btn.setOnClickListener(this);
            work_look_evaluate_btn.setOnClickListener(this);

            // Process mode expects these extras to be present; getExtras is dereferenced directly.
            meetingID = intent.getExtras().getString("id");
            type = intent.getExtras().getString("type");
            appuserid = intent.getExtras().getString("appuserid");
            insnodeid = intent.getExtras().getString("insnodeid");
            workflowid = intent.getExtras().getString("workflowid");
            if(type.equals("1")){
                isSignature = intent.getExtras().getString("isSignature");
            }

            // Visibility by type: "2" hides the feedback button and the whole button bar, and "3"
            // hides the bar. "4" depends on ApplyState: "2" relabels the feedback button and shows
            // the menu icon, "4"/"5"/"6" show the menu and hide the bar, and "3" hides the bar.
            // "6" shows the menu and hides the bar; any other type keeps both buttons visible.
            if (type.equals("2")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (type.equals("3")) {
                button_ll.setVisibility(View.GONE);
            } else if (type.equals("4")) {
                ApplyState = intent.getExtras().getString("ApplyState");
                if (ApplyState.equals("2")) {
                    // Relabeled to 督办 (supervise); onClick sends the supervise request for type
                    // "4" instead of opening ApproveAdd.
                    work_plan_feedback_btn.setText("督办");
                    button_menu.setVisibility(View.VISIBLE);
                } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    button_menu.setVisibility(View.VISIBLE);
                    work_plan_feedback_btn.setVisibility(View.GONE);
                    button_ll.setVisibility(View.GONE);
                } else if (ApplyState.equals("3")) {
                    work_plan_feedback_btn.setVisibility(View.GONE);
                    button_ll.setVisibility(View.GONE);
                }
            } else if (type.equals("6")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
                button_ll.setVisibility(View.GONE);
            }
        } else { // 会议管理
            meetingID = intent.getExtras().getString("meetingID");
            meetingType = intent.getExtras().getString("meetingType");

            // Types "3" and "5" get no menu; every other meetingType shows the menu icon and
            // routes taps to onClick.
            if (!meetingType.equals("3") && !meetingType.equals("5")) {
                right_bar_ll.setVisibility(View.VISIBLE);
                right_bar_ll.setOnClickListener(this);
                button_menu.setVisibility(View.VISIBLE);
            }

            // Types "4" and "5" take the back bar label from the "leftText" extra.
            if(meetingType.equals("4") || meetingType.equals("5")){
                String leftText = intent.getExtras().getString("leftText");
                bar_left_tv.setText(leftText);
            }

            // Management mode starts with the info section expanded, the toggle arrows hidden and
            // no button bar.
            isShowView.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.VISIBLE);
            fileinfo_layout.setVisibility(View.VISIBLE);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }
        // Both modes load the detail the same way, through request tag 1.
        getData();
    }

    /**
     * Fills the detail views from the first list entry of the tag 1 response and starts follow-up
     * requests. An empty list leaves the views unfilled and the menu disabled.
     */
    private void initData() {
        if (meetingDetailBean.getList().size() > 0) {
            listBean = (MeetingDetailBean.ListBean) meetingDetailBean.getList().get(0);
            name_tv_data.setText(listBean.getEmployeeName());
            perfor_checkName_tv_data.setText(listBean.getDepartName());
            apply_date_tv.setText(listBean.getCreateTime());
            meeting_title_tv.setText(listBean.getTitle());
            start_time_tv.setText(listBean.getStartTime());
            end_time_tv.setText(listBean.getEndTime());
            meeting_type_tv.setText(listBean.getMeetingTypeName());
            // Units are appended as text: a price of 200 shows as "200元", and a lead time of 15
            // shows as "15分钟".
            meeting_cost_tv.setText(listBean.getMeetingPrice() + "元");
            host_tv.setText(listBean.getSponsorEmplName());
            recorder_tv.setText(listBean.getRecordEmplName());
            is_sms_notice_tv.setText(listBean.getIsSendMsgText());
            advance_notice_time_tv.setText(listBean.getAdNoticeTimeLen() + "分钟");
            location_type_tv.setText(listBean.getAddrTypeText());
            meeting_location_tv.setText(listBean.getMeetingRoomName());
            // Longer texts go through UIUtils.setTextIndent rather than a plain setText.
            UIUtils.setTextIndent(this, participant_tv, listBean.getShareNames());
            UIUtils.setTextIndent(this, meeting_content_tv, listBean.getMeetingContent());

            // The avatar is loaded only for a non-empty path; otherwise the image set in the
            // layout stays.
            if (listBean.getPicturePath() != null && !listBean.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, listBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            //表示有附件 Id
            if (!listBean.getAttachId().equals("")) {
                attachId = listBean.getAttachId();
                getAttachData();
            }

            // Approval records are requested only when a workflow id exists, which happens only in
            // process mode.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            // 已签到时隐藏菜单
            if (meetingType.equals("4")) {
                if (listBean.getIsSignIn().equals("1")) {
                    right_bar_ll.setVisibility(View.INVISIBLE);
                    right_bar_ll.setOnClickListener(null);
                    button_menu.setVisibility(View.GONE);
                }
            }

            // The menu is enabled only at this point, after listBean is set.
            right_bar_ll.setEnabled(true);
        }
    }

    //附件
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /*
     *  审批详情
     */
    protected String getApprovalUrl() {
        // Rereads the stored token instead of using the cached field.
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    //审批
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Returns the filelist of the parsed FIleMsgBean; the tag 5 handler casts the result to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }
    /*
     *  解析审批集合
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean info = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return info;
    }
    /**
     * Handles taps from the page's own views and from popup buttons registered with this in
     * management mode. Popup cases go by resource id, not by the local variable names in
     * initPopupWindow: R.id.button_edit is the second popup button and R.id.button_change the
     * third.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv: //查看附件
                lookAttach();
                break;
            // Collapses the info section and shows the expand arrow.
            case R.id.upInImage:
                isShowView.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            // Expands the info section; attachments are shown only if the list is non-empty.
            case R.id.downInImage:
                isShowView.setVisibility(View.VISIBLE);
                layout_info.setVisibility(View.VISIBLE);
                if(fileList.size() > 0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                approval_layout.setMarginTop(false);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                break;
            case R.id.left_bar_ll: //返回
                // Clears the static flag before finishing, so the next launch uses management mode
                // unless the flag is set again.
                BaseApplication.isMeetingProcessDetailPage = false;
                finish();
                break;

            // In process mode the menu opens only for type "6" or for ApplyState "2", "4", "5" or
            // "6"; other taps are ignored. In management mode it always opens.
            case R.id.right_bar_ll: //弹出窗
                if (BaseApplication.isMeetingProcessDetailPage) {
                    if (type.equals("6")) {
                        getPopupWindow();
                    } else if (ApplyState.equals("4") || ApplyState.equals("2") ||
                            ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                } else {
                    getPopupWindow();
                }
                break;

            case R.id.button_edit:
                // Toggles the meeting state: a current state of "0" offers 取消 (cancel), anything
                // else offers 开启 (open). The activity finishes right after queuing the tag 3
                // request instead of waiting for its reply.
                if (meetingType.equals("0") || meetingType.equals("1")) {
                    dialog2 = UsualDialogger.Builder(this)
                            .setTitle("提示").setMessage("确定要"+ (listBean.getMeetingState().equals("0") ? "取消" : "开启") +"会议吗?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                netHelper.getOrPostRequest(3, updateMeetingState(), getParameter(), null);
                                finish();
                            })
                            .setOnCancelClickListener("取消", view12 -> { })
                            .build().shown();
                } else if (meetingType.equals("2")) {
                    // meetingType "2": this button opens the 实到人员 (attended) list, with type "1".
                    Bundle bundle = new Bundle();
                    bundle.putString("pageTitle", "实到人员");
                    bundle.putString("type", "1");
                    bundle.putString("meetingID", listBean.getID());
                    startActivity(PersonnelSignListActivity.class, bundle);
                }
                break;

            case R.id.button_change:
                // summaryCount must be numeric text. A count above zero means a summary exists:
                // with no receivers ("0") the issue page opens, otherwise the detail page. A count
                // of zero opens the add page; for example, count "2" with receivers "0" leads to
                // MeetingSummaryIssuedActivity.
                if (meetingType.equals("0")) {
                    if (Integer.valueOf(listBean.getSummaryCount()) > 0) { //已添加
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
                        bundle.putString("userID", listBean.getUserID());
                        startActivity(MeetingSummaryAddActivity.class, bundle);
                    }
                } else if (meetingType.equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingID", listBean.getID());
                    startActivity(MeetingAllographUserListActivity.class, bundle);
                } else if (meetingType.equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pageTitle", "未到人员");
                    bundle.putString("type", "2");
                    bundle.putString("meetingID", listBean.getID());
                    startActivity(PersonnelSignListActivity.class, bundle);
                }
                break;

            case R.id.button_feedback:
                if (meetingType.equals("0")) {
                    // Sets the static isEditData flag and passes the whole listBean as
                    // "meetingEditData", so MeetingAddActivity opens in edit mode.
                    BaseApplication.isEditData = true;
                    Intent intent = new Intent(MeetingDetailActivity.this, MeetingAddActivity.class);
                    intent.putExtra("meetingEditData", listBean);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (meetingType.equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pageTitle", "应到人员");
                    bundle.putString("type", "0");
                    bundle.putString("meetingID", listBean.getID());
                    startActivity(PersonnelSignListActivity.class, bundle);
                } else if (meetingType.equals("4")) {
                    dialog2 = UsualDialogger.Builder(this)
                            .setTitle("提示").setMessage("你确定要进行会议签到吗?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                netHelper.getOrPostRequest(3, meetingSignIn(listBean.getRecordEmplID()), getParameter(), null);
                                finish();
                            })
                            .setOnCancelClickListener("取消", view12 -> { })
                            .build()
                            .shown();

                }
                break;

            case R.id.button_publish:
                // A feedback count of "0" opens the add-feedback page; any other value opens the
                // feedback detail.
                if (listBean.getFeedbackCount().equals("0")) { //添加反馈
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingTitle", listBean.getTitle());
                    bundle.putString("meetingID", listBean.getID());
                    bundle.putString("companyID", listBean.getCompanyID());
                    startActivity(MeetingFeedbackAddActivity.class, bundle);
                } else { //反馈详情
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingID", listBean.getID());
                    startActivity(MeetingFeedbackDetailActivity.class, bundle);
                }
                break;

            // Deletes the meeting under tag 4 and finishes immediately after queuing the request.
            case R.id.button_updateState:
                //删除
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle("提示").setMessage("确定要删除吗?")
                        .setOnConfirmClickListener("确定", view12 -> {
                            netHelper.getOrPostRequest(4, deleteMeetingUrl(), getParameter(), null);
                            finish();
                        })
                        .setOnCancelClickListener("取消", view -> { })
                        .build().shown();
                break;

            case R.id.work_plan_feedback_btn:
                // For type "4" this button is the supervise action (tag 2). Every other type opens
                // ApproveAdd with the workflow ids and waits for result code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    Intent intent = new Intent(MeetingDetailActivity.this, ApproveAdd.class);
                    intent.putExtra("id", meetingID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;

            case R.id.work_look_evaluate_btn:
                Bundle b = new Bundle();
                b.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, b);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful approval from ApproveAdd (request 210) is passed on to this page's caller
        // as RESULT_OK, and the page closes.
        if (210 == requestCode) {
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * The null guard covers taps that arrive before the detail response.
     */
    private void lookAttach() { //打开附件列表
        if (listBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", listBean.getAttachId());
        bundle.putString("title", "会议议题");
        bundle.putString("content", listBean.getTitle());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 获取数据的方法
     *
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    // 会议详情
    protected String getUrl() {
        // Uses the token cached at construction.
        return HttpManager.getMeetingDetail + "?token=" + token + "&meetingID=" + meetingID;
    }

    /**
     * Supervise URL, sent under tag 2; it is keyed by the workflow id, not the meeting id.
     */
    protected String getUrl1() { //督办
        return HttpManager.superViseAdd+"?token="+token+"&insworkflowID="+workflowid;
    }

    /**
     * Revoke URL, sent under tag 3 from the process-mode popup.
     */
    protected String getUrl2() { //撤销
        return HttpManager.Revocation+"?token="+token+"&insworkflowID="+workflowid;
    }

    /**
     * Delete-form URL, sent under tag 4; meetingID is passed as applyFormID.
     */
    protected String getUrl3() { //删除
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + meetingID;
    }

    protected String updateMeetingState() {
        // Sends the opposite of the current state: "0" becomes "1", and any other value becomes
        // "0", matching the dialog label.
        return HttpManager.updateMeetingState + "?token=" + token + "&meetingID=" + meetingID + "&meetingState=" + (listBean.getMeetingState().equals("0") ? "1" : "0");
    }

    protected String deleteMeetingUrl() {
        return HttpManager.deleteMeeting + "?token=" + token + "&meetingID=" + meetingID;
    }

    protected String meetingSignIn(String emplIds) {
        // The type=0 parameter is fixed; emplIds and the signer id are supplied separately.
        return HttpManager.meetingallographByUserIds + "?token=" + token + "&emplIds=" + emplIds + "&signInEmplID=" + emplId + "&meetingID=" + meetingID + "&type=0";
    }


    @Override
    protected void onResponse(BaseResponse baseResponse, int tag) {
        super.onResponse(baseResponse, tag);
        switch (tag) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    String data = baseResponse.getData();
                    meetingDetailBean = baseResponse.getDataBean(MeetingDetailBean.class);
                    initData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;

            // A supervise success stays on the page and reloads the approval records.
            case 2: //督办
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    getApprovalData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;

            // Tag 3 is shared by revoke, sign-in and the state toggle, so all three end the same
            // way: RESULT_OK, then finish.
            case 3: // 撤销、会议签到、会议状态
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;

            case 4: //删除
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;

            case 5: //获取附件数据
                if (baseResponse.getCode() == 200) {
                    // Replaces fileList before update runs, so update and later expand taps see
                    // the new size.
                    fileList = (List<FileMsg>) parseList(baseResponse.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // Tag 5 and tag 6 replies may arrive in either order; update reapplies the
                    // expanded layout if the approval reply already found no records.
                    update();
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(baseResponse.getDes());
                        finish();
                    }
                }
                break;

            case 6: //审批数据
                if (baseResponse.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(baseResponse.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty apply state maps to 6, so approve_6 is shown. "3" gives approve_3,
                    // and a value outside 2–6 leaves the stamp visible with its existing image; a
                    // non-numeric value makes parseInt throw.
                    int applyState = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
                    switch (applyState) {
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime()); //耗时
                    approval_layout.setAdapter(bean.getNodeRecordlist()); //数据
                    approval_layout.setMarginTop(false);
                    // With no approval records, the info section is forced open and the arrows are
                    // hidden. isShow makes a later attachment reply keep that layout.
                    if(bean.getNodeRecordlist().size() == 0){
                        isShow = true;
                        isShowView.setVisibility(View.VISIBLE);
                        layout_info.setVisibility(View.VISIBLE);
                        if(fileList.size() > 0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;

        }
    }

    /**
     * Reloads approval records when an UpdateInfo event with isUpdate set arrives and this page
     * has a workflow; onDestroy unregisters the subscriber.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Reapplies the forced-open layout only after an approval reply with no records has set
     * isShow.
     */
    public void update(){
        if(isShow){
            isShowView.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.VISIBLE);
            if(fileList.size() > 0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            approval_layout.setMarginTop(false);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
    }

    /**
     * On each resume the detail is reloaded, and so are the approval records when a token and a
     * workflow exist. An open popup is dismissed and dropped, so the next tap rebuilds it from the
     * refreshed listBean.
     */
    @Override
    protected void onResume() { //返回时执行
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
        if (popupWindow != null)
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
    }

    /**
     * Returning false in a subclass stops the detail reload on resume.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onDestroy() {//结束时执行
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isMeetingProcessDetailPage = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isMeetingProcessDetailPage = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onError(Call call, Exception e, int tag) {
        super.onError(call, e, tag);
    }

    @Override
    public void onRefreshData() {
        getData();
    }

    /**
     * Every request passes null parameters; all data travels in the URL query string.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Reuses an existing popup. Otherwise it builds one, and initPopupWindow shows it. The x
     * offset aligns the popup's right edge with the bar: a bar 120 px wide and content 300 px wide
     * give -180.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 创建POPUWINDOW
     */
    protected void initPopupWindow() {
        LayoutInflater inflater = getLayoutInflater();
        final View popipWindow_view = inflater.inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the popup content dismisses it and drops the reference; returning false
        // leaves the touch unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // Local names differ from ids: button_change holds R.id.button_edit, and
        // button_directional holds R.id.button_change. onClick dispatches by id.
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_directional = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // The detail and feedback-detail buttons are hidden in every mode.
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        // Process mode: type "6" shows only a delete button; ApplyState "2" shows revoke; "4"
        // shows revoke and delete; "5"/"6" show delete. These buttons use local listeners rather
        // than onClick.
        if (BaseApplication.isMeetingProcessDetailPage) {
            if (type.equals("6")) {
                button_feedback.setVisibility(View.GONE);
                button_change.setText("删除");
                button_directional.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            } else if (ApplyState.equals("2")) {
                button_feedback.setVisibility(View.GONE);
                button_change.setText("撤销");
                button_directional.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                button_feedback.setVisibility(View.GONE);
                button_change.setText("撤销");
                button_directional.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
                button_feedback.setVisibility(View.GONE);
                button_change.setVisibility(View.GONE);
                button_directional.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            }
            button_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            button_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "6" deletes the form (tag 4), and anything else revokes the workflow
                    // (tag 3). The page stays open until the reply finishes it.
                    if (type.equals("6")) { //删除申请单
                        dialog2 = UsualDialogger.Builder(MeetingDetailActivity.this)
                                .setTitle("提示").setMessage("确定要删除该流程吗?")
                                .setOnConfirmClickListener("确定", view12 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                                .setOnCancelClickListener("取消", view1 -> { })
                                .build().shown();
                    } else { //撤销
                        dialog2 = UsualDialogger.Builder(MeetingDetailActivity.this)
                                .setTitle("提示").setMessage("确定要撤销该流程吗?")
                                .setOnConfirmClickListener("确定", view12 -> netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null))
                                .setOnCancelClickListener("取消", view1 -> { })
                                .build().shown();
                    }
                }
            });

            button_directional.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The third button always deletes the form under tag 4.
                    dialog2 = UsualDialogger.Builder(MeetingDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view12 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                            .setOnCancelClickListener("取消", view1 -> { })
                            .build().shown();
                }
            });
        } else {
            // Management mode sets labels and routes taps to onClick. For example, meetingType "0"
            // with summaryCount "1" and receivers "3" labels the third button 会议纪要详情, and a
            // feedbackCount of "0" labels the fourth 会议反馈.
            if (meetingType.equals("0")) {
                button_feedback.setText("编辑");
                button_feedback.setOnClickListener(this);
                button_change.setText((listBean.getMeetingState().equals("0") ? "取消" : "开启") + "会议");
                button_change.setOnClickListener(this);
                button_directional.setText(Integer.valueOf(listBean.getSummaryCount()) > 0 ? (listBean.getSummaryReceiversCount().equals("0") ? "会议纪要下发" : "会议纪要详情") : "添加会议纪要");
                button_directional.setOnClickListener(this);
                button_publish.setText(Integer.valueOf(listBean.getFeedbackCount()) > 0 ? "反馈详情" : "会议反馈");
                button_publish.setOnClickListener(this);
                button_updateState.setText("删除");
                button_updateState.setOnClickListener(this);
            } else if (meetingType.equals("1")) {
                button_feedback.setVisibility(View.GONE);
                button_change.setText((listBean.getMeetingState().equals("0") ? "取消" : "开启") + "会议");
                button_change.setOnClickListener(this);
                button_directional.setText("会议代签");
                button_directional.setOnClickListener(this);
                button_publish.setVisibility(View.GONE);
                button_updateState.setText("删除");
                button_updateState.setOnClickListener(this);
            } else if (meetingType.equals("2")) {
                button_feedback.setText("应到人员");
                button_feedback.setOnClickListener(this);
                button_change.setText("实到人员");
                button_change.setOnClickListener(this);
                button_directional.setText("未到人员");
                button_directional.setOnClickListener(this);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            } else if (meetingType.equals("4")) {
                button_feedback.setText("签到");
                button_feedback.setOnClickListener(this);
                button_change.setVisibility(View.GONE);
                button_directional.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            }
        }

        // The first show happens here, right after building, anchored under right_bar_ll with the
        // same offset as on reuse.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
