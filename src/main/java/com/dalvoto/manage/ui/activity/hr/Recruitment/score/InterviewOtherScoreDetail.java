/*
 * Shows one interview score record and a menu of workflow actions whose buttons depend on type and
 * ApplyState. initView reads the "ID" extra and requests the record as request 1. onResponse
 * dispatches each reply by the request id it was sent with: 1 fills the detail rows, 2 to 4 report
 * workflow actions, 5 loads attachments and 6 approval status. The menu popup is built on first
 * open. Its edit action starts an editor for result 210, and its revoke and delete actions send
 * request 4. Every request treats response code 103 by closing all activities and opening the
 * login screen.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment.score;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.Recruitment.score.bean.InterViewOtherScore;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.StudentEvauationItem;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhongrXApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnClickListener so a single onClick switch, keyed by view id, handles the bar, menu
 * and expand or collapse taps.
 */
public class InterviewOtherScoreDetail extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.name_layout)
    TextViewDetailItemGroup name_layout;

    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;

    @BindView(R.id.position_layout)
    TextViewDetailItemGroup position_layout;

    @BindView(R.id.sex_layout)
    TextViewDetailItemGroup sex_layout;

    @BindView(R.id.tscore_layout)
    TextViewDetailItemGroup tscore_layout;

    @BindView(R.id.result_layout)
    TextViewDetailItemGroup result_layout;

    @BindView(R.id.user_layout)
    TextViewDetailItemGroup user_layout;

    @BindView(R.id.time_layout)
    TextViewDetailItemGroup time_layout;

    @BindView(R.id.you_layout)
    TextViewContentDetailItemGroup you_layout;


    private LinearLayout layout_details;
    private LinearLayout layout_info;
    private LinearLayout isShowView;
    private boolean isOpen;
    private ImageView downInImage;//展开
    private ImageView upInImage;//收起
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private BaseQuickAdapter khAdapter;
    RecyclerView mRecyclerView;
    private int index = 1;
    /**
     * Record id taken from the "ID" intent extra; sent as id when fetching the record and used in
     * the delete URL.
     */
    private String ID = "";//传递参数
    /**
     * Compared with "4" and "6" to choose menu contents and the feedback action; the empty default
     * matches neither branch.
     */
    private String type = "";
    /**
     * Only "2", "4", "5" or "6" open the menu when type is not "6"; the empty default matches none
     * of them.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Created lazily by initPopupWindow and set back to null whenever a touch or the edit button
     * dismisses it, so the next open rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private ImageView image;
    private ImageView imgApprove;
    /**
     * Stays null until request 1 succeeds; initData skips every row while it is null.
     */
    private InterViewOtherScore detailBean = null;
    /**
     * Read once when the activity is constructed, unlike the URL builders below, which reread the
     * stored token on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";//附件id
    /**
     * Replaced by the parsed list when request 5 succeeds; its size decides whether the attachment
     * view appears on expand or update.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_other_score_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound view is touched, since title_tv and the layouts are null until
        // binding.
        ButterKnife.bind(this);
        title_tv.setText("评分详情");
        left_bar_ll.setOnClickListener(this);
        // The launching intent must carry extras, since getExtras() is dereferenced directly here.
        ID = getIntent().getExtras().getString("ID");
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts with the top margin set, matching the collapsed state that the upInImage handler
        // also restores.
        approval_layout.setMarginTop(true);
        // Request id 1 routes the reply into the first case of onResponse, which fills the rows.
        getDetailData(1);
    }

    private void initData() {
        if (detailBean != null) {
            name_layout.setRightText(detailBean.getFullName());
            dept_layout.setRightText(detailBean.getDepartName());
            position_layout.setRightText(detailBean.getPositionName());
            sex_layout.setRightText(detailBean.getInterviewTypeName());
            // The score becomes a Double and intValue truncates it toward zero, so 87.6 is shown
            // as 87 followed by the points suffix.
            tscore_layout.setRightText(Double.valueOf(detailBean.getScore()).intValue() + "分");
            you_layout.setContentText(this, detailBean.getContent());
            result_layout.setRightText(detailBean.getInterviewResultText());
            user_layout.setRightText(detailBean.getEmployeeName());
            time_layout.setRightText(detailBean.getScoreTime());
        }
    }

    /**
     * Gates update(): while false, update leaves the attachment view and the toggle arrows
     * untouched.
     */
    private boolean isShow = false;

    /**
     * 获取附件数据
     */
    public void getAttachData() {
        // getAttachUrl is built twice, for the check and for the request, and each build rereads
        // the stored token.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        // Request id 5 sends the reply to the attachment case, which parses the file list.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * 获取审核状态数据地址
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Both values are appended as raw query parameters, so an empty workflowid yields an empty
        // workFlowId value.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        // Request id 6 sends the reply to the approval status case.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    protected String getParameter() {
        // Returns null, and each getOrPostRequest call in this class passes that as its parameter
        // argument.
        return null;
    }

    protected List<?> parseList(String object) {
        FIleMsgBean listBean = GsonTools.changeGsonToBean(object, FIleMsgBean.class);
        // Gson maps the JSON into FIleMsgBean and only its file list is returned; the caller casts
        // it unchecked to List<FileMsg>.
        return listBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String object) {
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(object, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_bar_ll:
                // Type "6" opens the menu whatever the state; otherwise only ApplyState 2, 4, 5 or
                // 6 does, and any other state ignores the tap.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" posts request 2, whose success refreshes the approval status; any other
                // type opens the approve screen with the workflow fields and waits for result 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // An empty attachment list keeps its view hidden even when the section expands.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                // Removing the approval view's top margin while expanded; the collapse branch puts
                // it back.
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is shared by the approve screen and the editor; a RESULT_OK from either is
        // passed on to this screen's caller and the screen closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * The result argument doubles as the request id, so the caller chooses which onResponse case
     * handles the reply.
     */
    private void getDetailData(int result) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("id", ID);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(result, HttpManager.getInterviewScoreByID, params, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Each case matches a request id passed to netHelper, so adding a request means adding its
        // case here.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Converted from the whole response; initData then fills the rows from it.
                    detailBean = response.getJsonToEntityClass(InterViewOtherScore.class, response);
                    initData();
                } else {
                    // Code 103 closes every activity before opening login, so back navigation
                    // cannot return to a stale screen; any other failure only closes this one.
                    if (103 == response.getCode()) {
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
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful workflow action is followed by an approval status refresh,
                    // which replies as request 6.
                    getApprovalData();//获取审核状态
                } else {
                    if (103 == response.getCode()) {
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
            case 3:
                // Success shows the server message, sets RESULT_OK and closes, letting the caller
                // refresh.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (103 == response.getCode()) {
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
            // Request 4 carries both delete and revoke; success closes with RESULT_OK.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Failures first go to isNotTwohundred; only code 103 then adds a fixed expiry
                    // message and the login redirect, so other failures keep this screen open.
                    isNotTwohundred(response);
                    if (103 == response.getCode()) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<FileMsg> filelist = (List<FileMsg>) parseList(data);
                    // Assigned before update() runs, because update reads its size to decide
                    // visibility.
                    fileList = filelist;
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (103 == response.getCode()) {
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
            case 6:
                // A successful status reply needs no handling here; non-103 failures go only
                // through isNotTwohundred and the screen stays open.
                if (response.getCode() == 200) {
                } else {
                    isNotTwohundred(response);
                    if (103 == response.getCode()) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * An UpdateInfo event whose update flag is set refreshes the approval status, but only once a
     * workflowid is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {//重新更新界面
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }


    /**
     * While isShow is true, shows and restyles the attachment view when files exist and hides both
     * arrows, so the section stays expanded.
     */
    public void update() {
        if (isShow) {
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches approval status on every resume, but only while a token is stored and a
        // workflowid is known.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();//获取审核状态
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset is the anchor width minus the popup's measured width, so the popup's
            // right edge lines up with the bar; for example 120 − 300 gives −180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // Inflated with no parent, so the popup window supplies the layout parameters instead of
        // an existing view tree.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Returning false lets the touch carry on to the buttons, so tapping one both dismisses
        // the popup and runs its click handler.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {// 触摸弹窗内容时关闭弹窗
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 不设置一个实际背景，setOutsideTouchable 和 onBackPressed无效
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button buttonFeedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);//编辑
        Button buttonEdit = (Button) popipWindow_view.findViewById(R.id.button_edit);//删除或撤销
        Button buttonChange = (Button) popipWindow_view.findViewById(R.id.button_change);//删除
        Button buttonPublish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button buttonUpdateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button buttonDetial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button buttonFeedbackDetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Type "6" leaves only the second button, relabelled as delete.
        if (type.equals("6")) {
            buttonFeedback.setVisibility(View.GONE);
            buttonEdit.setText("删除");
            buttonChange.setVisibility(View.GONE);
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        } else {
            // State "2" leaves only the second button, as revoke.
            if (ApplyState.equals("2")) {
                buttonFeedback.setVisibility(View.GONE);
                buttonEdit.setText("撤销");
                buttonChange.setVisibility(View.GONE);
                buttonPublish.setVisibility(View.GONE);
                buttonUpdateState.setVisibility(View.GONE);
                buttonDetial.setVisibility(View.GONE);
                buttonFeedbackDetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                buttonFeedback.setText("编辑");
                buttonEdit.setText("撤销");
                buttonChange.setText("删除");
                buttonPublish.setVisibility(View.GONE);
                buttonUpdateState.setVisibility(View.GONE);
                buttonDetial.setVisibility(View.GONE);
                buttonFeedbackDetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {
                buttonFeedback.setVisibility(View.GONE);
                buttonEdit.setVisibility(View.GONE);
                buttonChange.setText("删除");
                buttonPublish.setVisibility(View.GONE);
                buttonUpdateState.setVisibility(View.GONE);
                buttonDetial.setVisibility(View.GONE);
                buttonFeedbackDetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {
                buttonFeedback.setText("编辑");
                buttonEdit.setVisibility(View.GONE);
                buttonChange.setText("删除");
                buttonPublish.setVisibility(View.GONE);
                buttonUpdateState.setVisibility(View.GONE);
                buttonDetial.setVisibility(View.GONE);
                buttonFeedbackDetail.setVisibility(View.GONE);
            }
        }
        buttonFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Sets the application-wide edit flag before the editor starts, then passes the
                // loaded record and waits for result 210.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(InterviewOtherScoreDetail.this, ZhongrXApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });
        buttonEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Under type "6" this button deletes by record ID; otherwise it revokes by
                // workflowid. Both confirmations send request 4.
                if (type.equals("6")) {//删除
                    dialog2 = UsualDialogger.Builder(InterviewOtherScoreDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                } else {//撤销
                    dialog2 = UsualDialogger.Builder(InterviewOtherScoreDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }
            }
        });
        //删除
        buttonChange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(InterviewOtherScoreDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            // Deletion is keyed by record ID through getUrl3 and reported back as
                            // request 4.
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        }).setOnCancelClickListener("取消", view -> {
                        }).build().shown();
            }
        });

        // First display uses the same right-aligned offset as later reopenings in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Fills a row per evaluation item: the title band, item name, standard and score.
     */
    public class KhAdapter extends BaseQuickAdapter<StudentEvauationItem, AutoBaseViewHolder> {

        public KhAdapter() {
            super(R.layout.item_student_evaluation_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final StudentEvauationItem item) {
            TitleLabelTextViewDetailItemGroup titleLayout = helper.getView(R.id.title_layout);
            LinearLayout title_bg = helper.getView(R.id.title_bg);
            // A null or empty title hides the whole title band, so only the first row of a group
            // shows its heading.
            if (item.getTitle() == null || item.getTitle().equals("")) {
                title_bg.setVisibility(View.GONE);
            } else {
                title_bg.setVisibility(View.VISIBLE);
                titleLayout.setTitleText(item.getTitle());
            }
            TextViewDetailItemGroup itemNameLayout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup itemStandardLayout = helper.getView(R.id.item_standard_layout);
            TextViewDetailItemGroup scorelayout = helper.getView(R.id.scorelayout);
            itemNameLayout.setRightText(item.getItemName());
            // State 1 marks the standard text in red; any other state uses the normal detail
            // colour.
            if (item.getState() == 1) {
                itemStandardLayout.setRightTextColor(mContext.getResources().getColor(R.color.redd_text));
            } else {
                itemStandardLayout.setRightTextColor(mContext.getResources().getColor(R.color.detail_tv_color));
            }
            itemStandardLayout.setRightText(item.getStandard());
            scorelayout.setRightText(item.getScore());
        }
    }
}
