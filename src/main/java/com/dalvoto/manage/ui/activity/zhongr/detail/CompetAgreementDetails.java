/*
 * Shows one agreement record (CompetAgreeBean) and drives the actions on it. initView reads the
 * record id and workflow ids from the launching intent and sends the detail request (id 1). Its
 * reply fills the rows in initData, which may then request the attachment list (id 5) and builds
 * the edit/delete menu. Every network reply comes back through onResponse, keyed by the integer id
 * passed when the request was sent, so senders and the switch must agree on ids. Edit, approval
 * and delete flows that succeed return RESULT_OK to the caller and finish.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.zhongr.CompetAgreeBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.weikang.TravelCost_WK_Activity;
import com.dalvoto.manage.ui.activity.zhongr.edit.CompetAgreementAddEdit;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 竞业协议详情
 */
public class CompetAgreementDetails extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by the generated binder when initView calls ButterKnife.bind; these fields must
     * stay non-private so that binder, in the same package, can set them.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    /**
     * initData fills the numbered rows in order: position, duty, agreement number, agreement name,
     * agreement start and end dates, reparation mode, price, and reparation start and end dates.
     */
    @BindView(R.id.one_layout)
    TextViewDetailItemGroup one_layout;
    @BindView(R.id.two_layout)
    TextViewDetailItemGroup two_layout;
    @BindView(R.id.three_layout)
    TextViewDetailItemGroup three_layout;
    @BindView(R.id.fove_layout)
    TextViewDetailItemGroup fove_layout;
    @BindView(R.id.five_layout)
    TextViewDetailItemGroup five_layout;
    @BindView(R.id.six_layout)
    TextViewDetailItemGroup six_layout;
    @BindView(R.id.seave_layout)
    TextViewDetailItemGroup seave_layout;
    @BindView(R.id.eight_layout)
    TextViewDetailItemGroup eight_layout;
    @BindView(R.id.nove_layout)
    TextViewDetailItemGroup nove_layout;
    @BindView(R.id.ten_layout)
    TextViewDetailItemGroup ten_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;


    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    /**
     * Overwritten from the intent extras in initView; Bundle.getString gives null for a missing
     * key, replacing these empty defaults.
     */
    private String ID="";
    private String type="";
    private String ApplyState = "";//信息审核状态
    private String isSignature = "";//是否需要签章
    private String appuserid="";
    private String insnodeid="";
    private String workflowid = "";

    private PopupWindow popupWindow = null;

    /**
     * Created in initFXMenu only after the detail has loaded; onClick shows it, which is why
     * right_bar_ll starts disabled.
     */
    private PopMenuMoreUtil popupMenuWindow;
    private UsualDialogger dialog2 = null;


    /**
     * Null until request 1 succeeds; initData, getDeleteUrl and the edit menu item all read it.
     */
    private CompetAgreeBean detailBean = null;

    /**
     * Read once when the activity object is constructed, while the URL builders below re-read the
     * token at call time; the menu and feedback requests use this copy.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";

    /**
     * Replaced by the parsed reply to request 5; update() checks its size to decide whether to
     * show the attachment view.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    private FileInfoView fileinfo_layout;
    private LinearLayout layout_details;
    private ApprovalInfoView approval_layout;
    private ImageView image;
    /**
     * Starts false, so update() does nothing until a reply to request 6 has no approval records.
     */
    private boolean isShow = false;
    private boolean isOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compet_agreement_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("竞业协议详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData has built popupMenuWindow, which the right_bar_ll click
        // handler calls show on.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);


        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
    type = intent.getExtras().getString("type");
        appuserid=intent.getExtras().getString("appuserid");
        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");
    // isSignature is read only for type "1"; other types keep "" and pass that on to ApproveAdd.
    if (type.equals("1")){
        isSignature=intent.getExtras().getString("isSignature");
    }
        // These two views are not in the Butter Knife list and are fetched through viewHelper
        // instead.
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Passing 1 routes the reply to the first case of onResponse.
        getDetailData(1);
    }

    /**
     * Runs once for each successful request 1 and does nothing if the reply parsed to null.
     */
    private void initData() {
        if (detailBean != null) {
            //设置头像
            head_view_layout.setHeadImageView(CompetAgreementDetails.this, detailBean.getPicturePath());
            // attachId must be stored before getAttachData, because getAttachUrl reads the field;
            // an empty id skips the attachment request and leaves fileList empty.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            head_view_layout.setNameText(detailBean.getEmplName());//设置名称
            head_view_layout.setDeptText(detailBean.getDepartName());//设置部门
            one_layout.setRightText(detailBean.getPositionName());//职位
            two_layout.setRightText(detailBean.getDutyName());//职责


            three_layout.setRightText(detailBean.getAgreementNo());

            fove_layout.setRightText(detailBean.getAgreementName());
            five_layout.setRightText(detailBean.getAgreementStartDate());
            six_layout.setRightText(detailBean.getAgreementEndDate());
            seave_layout.setRightText(detailBean.getReparationMode());
            eight_layout.setRightText(detailBean.getReparationPrice());
            nove_layout.setRightText(detailBean.getReparationStartDate());
            ten_layout.setRightText(detailBean.getReparationEndDate());
            remark_layout.setContentText(CompetAgreementDetails.this, detailBean.getRemark());
            // Enabled here, in the same call that runs initFXMenu, so the menu button becomes
            // usable only once both the data and popupMenuWindow exist.
            right_bar_ll.setEnabled(true);


            initFXMenu();
        }

    }


    /**
     * Returns silently if netHelper.checkUrl rejects the URL, otherwise sends request 5. The URL
     * is built twice, re-reading the token each time.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        // Token and attachId are concatenated as they are; for example token abc and attachId 12
        // give LOOKATTACH_URL?token=abc&attachId=12.
        String userToken = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL
                + "?token=" + userToken + "&attachId=" + attachId;
    }

    /**
     * Sends request 6 for the approval history of workflowid; in this class it is called from the
     * success branch of request 2.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + userToken
                + "&workFlowId=" + workflowid;
    }

    /**
     * Reads detailBean, so it may run only after request 1 has succeeded; the delete menu that
     * calls it is built only at that point.
     */
    protected String getDeleteUrl() {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.zhongr_deleteCompetitionAgreement + "?token=" + userToken
                + "&id=" + detailBean.getId();
    }

    /**
     * Takes the file list out of FIleMsgBean; case 5 of onResponse casts it to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    /**
     * Returns null for every request sent through getOrPostRequest here, since each of them
     * carries its arguments in the URL.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                popupMenuWindow.show(v, 350);
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" runs the action directly as request 2. Any other type opens ApproveAdd
                // with the record and workflow ids and waits for result 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(CompetAgreementDetails.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid",insnodeid);
                    intent.putExtra("appuserid",appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                // The approval detail screen gets only workflowid, through BaseActivity's
                // startActivity(Class, Bundle).
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (210 == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Unlike the other requests, this one passes token and id as a map to getRequest; resultId
     * selects the onResponse case, and initView passes 1.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.zhongr_getCompetitionAgreementDetails, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Parses the payload into CompetAgreeBean; initData skips all work if this
                    // comes back null.
                    detailBean = response.getJsonToEntityClass(CompetAgreeBean.class, response);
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
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // The approval history is loaded only after the action succeeds; any failure
                    // here closes the screen.
                    getApprovalData();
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
                    setResult(RESULT_OK);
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
            //删除或撤销
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Delete and revoke failures go to isNotTwohundred first. Only 103 also closes
                    // the screen, with fixed text instead of the server message; other failures
                    // leave it open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(CompetAgreementDetails.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // update() then shows the list only if isShow is already true; otherwise case
                    // 6 shows it later.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // Unlike cases 4 and 6, a failed attachment load closes the screen even when
                    // the code is not 103.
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
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approveBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);

                    approval_layout.setElapsedTime(approveBean.getElapsedTime());
                    approval_layout.setAdapter(approveBean.getNodeRecordlist());
                    // With no approval records there is nothing to fold. Show everything. isShow
                    // lets update() repeat this if attachments arrive later.
                    if (approveBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        update();
                    }
                } else {
                    // A failed history load keeps the screen open, except for 103.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }

    }


    /**
     * Builds the two-item menu opened from right_bar_ll: position 0 edits and position 1 deletes.
     * initData calls this on each successful load, so a new menu replaces the earlier one.
     */
    private void initFXMenu() {
        //初始化PopWindow
        List<String> menuData = new ArrayList<>();
        menuData.add("编辑");
        menuData.add("删除");
        popupMenuWindow = new PopMenuMoreUtil(this, menuData);

        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();

                HashMap<String, String> map = new HashMap<>();
                map.put("token", token);
                Intent intent;
                switch (position) {
                    case 0:
                        intent = new Intent();
                        intent.setClass(CompetAgreementDetails.this, CompetAgreementAddEdit.class);
                        // Sets the global edit flag before launching the edit screen with
                        // detailBean; its result returns to onActivityResult under code 210.
                        BaseApplication.isEditData = true;
                        intent.putExtra("editData", detailBean);
                        startActivityForResult(intent, 210);
                        break;
                    case 1:
                        // The delete request is sent only on confirm, and its reply is handled as
                        // request 4; cancel does nothing.
                        dialog2 = UsualDialogger.Builder(CompetAgreementDetails.this)
                                .setTitle("提示")
                                .setMessage("确定要删除该流程吗?")
                                .setOnConfirmClickListener("确定", v -> netHelper.getOrPostRequest(4, getDeleteUrl(), getParameter(), null))
                                .setOnCancelClickListener("取消", v -> {}).build().shown();
                        break;
                }
            }
        });

    }

    @Subscribe
    public void getEventBus(UpdateInfo event) {
        if (event.isUpdate()) {
            TextUtils.isEmpty(workflowid);
        }
    }

    /**
     * Does nothing until isShow is set. After that it shows the attachment view only for a
     * non-empty fileList and clears the approval view's top margin either way. Because both case 5
     * and case 6 call it, the order of those two replies does not matter.
     */
    public void update() {
        if (isShow) {
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            approval_layout.setMarginTop(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds a focusable popup with an animation style and a transparent background. It hides or
     * relabels the buttons by type and ApplyState, then shows the popup below right_bar_ll.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the visible content dismisses the popup and drops the reference, so the
        // next showing builds it again.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (null != popipWindow_view) {
                    if (popipWindow_view.isShown()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Type "6" is checked before ApplyState. Each branch hides the buttons it does not use and
        // sets the labels the click handlers below rely on.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }

        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Sets the global edit flag, hands detailBean to TravelCost_WK_Activity in a new
                // task, and closes this screen.
                BaseApplication.isEditData = true;
                intent = new Intent(CompetAgreementDetails.this, TravelCost_WK_Activity.class);
                intent.putExtra("editData", detailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete goes through getDeleteUrl and needs detailBean loaded; revoke goes
                // through getUrl2 with workflowid. Both replies come back as request 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(CompetAgreementDetails.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, getDeleteUrl(), getParameter(), null))
                            .setOnCancelClickListener("取消", v2 -> {}).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(CompetAgreementDetails.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v12 -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", v2 -> {}).build().shown();
                }
            }
        });

        // Deletes by record ID through getUrl3 rather than getDeleteUrl, so it does not depend on
        // detailBean.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(CompetAgreementDetails.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v13 -> netHelper.getOrPostRequest(4,
                                HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", v2 -> {}).build().shown();
            }
        });

        // The x offset aligns the popup's right edge with the bar's; for example a 100px bar and
        // 60px content give an offset of 40px.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }


}
