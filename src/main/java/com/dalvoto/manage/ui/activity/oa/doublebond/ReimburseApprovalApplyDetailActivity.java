/*
 * Shows one reimbursement approval form and the actions allowed on it. initView reads the form id,
 * a type code and workflow ids from the intent and sets button visibility, then getData fetches
 * the form; initData fills the rows and may request the attachments and the approval record. Every
 * request goes through netHelper with a numeric id, and onResponse switches on it: 1 form, 2
 * supervise, 4 revoke or delete, 5 attachments, 6 approval record. The header menu stays disabled
 * until initData runs, and a 103 code in any handled response clears all activities and opens
 * login.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.animation.Animator;
import android.animation.ValueAnimator;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.ReimburseApprovalApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述: 报销审批单详情
 */
public class ReimburseApprovalApplyDetailActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.department_layout)
    TextViewDetailItemGroup department_layout;
    @BindView(R.id.bill_count_layout)
    TextViewDetailItemGroup bill_count_layout;
    @BindView(R.id.business_type_layout)
    TextViewDetailItemGroup business_type_layout;
    @BindView(R.id.contacts_unit_layout)
    TextViewDetailItemGroup contacts_unit_layout;
    @BindView(R.id.deposit_bank_layout)
    TextViewDetailItemGroup deposit_bank_layout;
    @BindView(R.id.purpose_layout)
    TextViewDetailItemGroup purpose_layout;
    @BindView(R.id.reimburse_price_layout)
    TextViewDetailItemGroup reimburse_price_layout;
    @BindView(R.id.business_process_layout)
    TextViewDetailItemGroup business_process_layout;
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
     * The form id from the intent; it is sent to the detail URL and, for type "6" or the 删除
     * action, to the delete URL.
     */
    private String ID = "";
    private String type = "";
    /**
     * Filled only when type is "4", so for every other type each ApplyState comparison below is
     * false.
     */
    private String ApplyState = "";
    private String isSignature = "";//是否需要签名
    private String appuserid = "";// 审批人id
    private String insnodeid = "";//业务审批id
    private String workflowid = "";//工作流id
    /**
     * Built lazily by initPopupWindow and reused while non-null; the content touch handler sets it
     * back to null so the next menu tap rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private ReimburseApprovalApplyDetailBean reimburseApprovalApplyDetailBean = null;
    /**
     * Read once when the activity is constructed; getUrl, the supervise URL and the revoke and
     * delete URLs use this copy, while getAttachUrl and getApprovalUrl read the stored token
     * again.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty and is replaced by the attachment response; its size decides whether
     * fileinfo_layout is made visible.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    /**
     * Set to true only when the approval record comes back with no node entries.
     */
    private boolean isShow = false;
    private ImageView upInImage, downInImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimburse_approval_apply_detail;
    }

    @Override
    protected void initView() {
        // The fields must be bound before the listeners and visibility changes below touch them.
        ButterKnife.bind(this);
        title_tv.setText("报销审批单详情");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Disabled until initData enables it, so the menu cannot open, and the edit action cannot
        // pass a null form, before the detail response arrives.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // Precondition: the intent carries extras with a non-null type, since the comparisons
        // below call equals on it directly; type "4" also needs a non-null ApplyState.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only type "1" carries isSignature; for other types it stays empty and ApproveAdd
        // receives the empty string.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type codes drive the bottom buttons: "2" hides the feedback button and the button row,
        // "3" hides only the row, "6" hides both and shows the menu icon, and "4" defers to
        // ApplyState. Any other type keeps the layout as declared.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // Under type "4": ApplyState "2" turns the feedback button into the supervise action
            // and shows the menu; "4", "5" and "6" show the menu and hide the buttons; "3" hides
            // the buttons without a menu; any other value keeps the layout defaults.
            if (ApplyState.equals("2")) {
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
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        // Starts with the top margin on; the arrow handlers, update and the empty approval record
        // case switch it off.
        approval_layout.setMarginTop(true);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Only the form request starts here; the attachment and approval requests follow from
        // initData once the form arrives.
        getData();
    }


    private void initData() {
        // Called only after a 200 detail response; a null bean leaves the screen unchanged and the
        // menu disabled.
        if (reimburseApprovalApplyDetailBean != null) {
            // Only a non-empty picture path replaces the header image.
            if (reimburseApprovalApplyDetailBean.getPicturePath() != null && !reimburseApprovalApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(this, reimburseApprovalApplyDetailBean.getPicturePath());
            }
            // attachId is copied to the field before getAttachData runs, because getAttachUrl
            // builds its query from the field.
            if (!reimburseApprovalApplyDetailBean.getAttachId().equals("")) {
                attachId = reimburseApprovalApplyDetailBean.getAttachId();
                getAttachData();
            }
            // The approval record is keyed by workflow id, so without one no approval request is
            // sent from here.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            //名字
            head_view_layout.setNameText(reimburseApprovalApplyDetailBean.getEmplName());
            //部门
            head_view_layout.setDeptText(reimburseApprovalApplyDetailBean.getDepartName());
            //序列号
            serial_number_layout.setRightText(reimburseApprovalApplyDetailBean.getSerialNum());
            //申请日期
            apply_date_layout.setRightText(reimburseApprovalApplyDetailBean.getCreateTime());
            //申请人
            apply_people_layout.setRightText(reimburseApprovalApplyDetailBean.getEmplName());
            //部门
            department_layout.setRightText(reimburseApprovalApplyDetailBean.getApplyDepartName());
            //附单据
            bill_count_layout.setRightText("附单据" + reimburseApprovalApplyDetailBean.getBillCount() + "张");
            //业务类型
            business_type_layout.setRightText(reimburseApprovalApplyDetailBean.getBusinessTypeName());
            //往来单位
            contacts_unit_layout.setRightText(reimburseApprovalApplyDetailBean.getContactsUnit());
            //开户银行
            deposit_bank_layout.setRightText(reimburseApprovalApplyDetailBean.getDepositBank());
            //用途说明
            purpose_layout.setRightText(reimburseApprovalApplyDetailBean.getPurpose());
            //报销金额
            reimburse_price_layout.setRightText(reimburseApprovalApplyDetailBean.getReimbursePrice() + "(￥" + reimburseApprovalApplyDetailBean.getDx_ReimbursePrice() + ")");
            //业务流程
            if (reimburseApprovalApplyDetailBean.getBusinessProcess().equals("2")) {

                // Business process "2" appends the borrowed, owed-to-employee and owed-to-company
                // amounts; e.g. name X with 500, 0 and 100 gives "X:借款500元,应补个人0元,应退公司100元".
                business_process_layout.setRightText(reimburseApprovalApplyDetailBean.getBusinessProcessName() + ":借款" + reimburseApprovalApplyDetailBean.getBorrowPrice() + "元,应补个人" + reimburseApprovalApplyDetailBean.getPatchPrice() + "元,应退公司" + reimburseApprovalApplyDetailBean.getReturnPrice() + "元");
            } else {
                // Any other process code shows just the process name.
                business_process_layout.setRightText(reimburseApprovalApplyDetailBean.getBusinessProcessName());
            }
            // Enabled last, so the menu only works once every row above has been filled.
            right_bar_ll.setEnabled(true);

        }
    }

    /**
     * Request id 5; onResponse case 5 replaces fileList with the result. If checkUrl rejects the
     * URL, nothing is sent.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        String param = getParameter();
        netHelper.getOrPostRequest(5, getAttachUrl(), param, null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Reads the stored token afresh on each call and appends workflowid as it is.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Request id 6; it can run several times (after the form loads, on resume, after supervising,
     * on an update event), and each response redraws the approval section.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        String param = getParameter();
        netHelper.getOrPostRequest(6, getApprovalUrl(), param, null);
    }

    /**
     * Returns null, so every request here carries all of its inputs in the URL query string.
     */
    protected String getParameter() {
        return null;
    }


    protected String getAttachUrl() {

        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Returns an empty list when the response has no filelist.
     */
    protected List<?> parseList(String data) {

        // Converts the attachment payload with Gson into FIleMsgBean and returns its file list;
        // onResponse casts the result back to List<FileMsg>.
        FIleMsgBean workDetailBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        List<FileMsg> filelist = workDetailBean.getFilelist();
        return filelist;
    }

    protected ApprovalDetailsBean parseApproveList(String data) {

        // Gson conversion of the approval payload; onResponse case 6 reads its apply state,
        // elapsed time and node record list.
        ApprovalDetailsBean lists = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return lists;
    }


    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The up arrow is only visible while the list is open, so expend here collapses it.
            case R.id.upInImage:
                expend();
                approval_layout.setMarginTop(false);
                break;
            case R.id.downInImage:
                // The down arrow expands; the file list is made visible first only when it has
                // files.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                expend();
                approval_layout.setMarginTop(false);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Type "6" always gets the menu; other types get it only for ApplyState 2, 4, 5 or
                // 6, which can only be set under type "4".
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.work_plan_feedback_btn:
                // Under type "4" this button supervises (request id 2, which reloads the approval
                // record on success); other types open ApproveAdd, whose OK result closes this
                // screen through onActivityResult.
                if (type.equals("4")) {
                    //督办
                    String url = HttpManager.getUrl1(token, workflowid);
                    netHelper.getOrPostRequest(2, url, getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);//工作流id
                    intent.putExtra("insnodeid", insnodeid);//业务审批id
                    intent.putExtra("appuserid", appuserid);//审批人id
                    // Request code 210 is matched in onActivityResult.
                    startActivityForResult(intent, 210);
                }

                break;
            case R.id.work_look_evaluate_btn:
                Bundle b = new Bundle();
                b.putString("workflowid", workflowid);
                // Opens the full approval detail for this workflow id.
                startActivity(ApproveDetial.class, b);
                break;
            case R.id.plan_detail_attach_tv:
                //用途说明跳转
                lookAttach();
                break;
        }
    }


    /**
     * measure(0, 0) passes UNSPECIFIED specs, so the height is what the file list wants with no
     * limit; expend uses it as the open height.
     */
    private int getLongHeight() {
        fileinfo_layout.measure(0, 0);
        int height = fileinfo_layout.getMeasuredHeight();
        return height;
    }

    /**
     * Flipped as soon as expend starts, not when the animation ends.
     */
    private boolean isOpen;

    /**
     * Animates fileinfo_layout between height 0 and its measured height over 500 ms; e.g. with a
     * measured height of 300 px, opening runs 0→300 and closing 300→0. When it ends, the up arrow
     * shows if open and the down arrow if closed.
     */
    private void expend() {
        ValueAnimator valueAnimator;
        if (!isOpen) {
            //如果是合上的状态
            isOpen = true;
            valueAnimator = ValueAnimator.ofInt(0, getLongHeight());
        } else {
            isOpen = false;
            //如果是展开的状态
            valueAnimator = ValueAnimator.ofInt(getLongHeight(), 0);
        }
        if (valueAnimator != null) {
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentValue = (int) animation.getAnimatedValue();
                    // Each frame replaces the layout params with full width and the current
                    // animated height, so the list's height follows the animator.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.height = currentValue;
                    fileinfo_layout.setLayoutParams(params);
                }
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (isOpen) {
                        upInImage.setVisibility(View.VISIBLE);
                        downInImage.setVisibility(View.GONE);
                    } else {
                        upInImage.setVisibility(View.GONE);
                        downInImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from ApproveAdd (request 210) is passed up as RESULT_OK and this screen
        // closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();

        }

    }

    /**
     * 用途说明跳转
     */
    private void lookAttach() {
        // Does nothing until the form has loaded.
        if (reimburseApprovalApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Opens the attachment list with the form's attachId and its purpose text as the content.
        bundle.putString("attachId", reimburseApprovalApplyDetailBean.getAttachId());
        bundle.putString("title", "用途说明");
        bundle.putString("content", reimburseApprovalApplyDetailBean.getPurpose());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 获取详情数据
     */
    public void getData() {
        // Request id 1; the response is handled in onResponse case 1.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        String param = getParameter();
        netHelper.getOrPostRequest(1, getUrl(), param, null);
    }

    protected String getUrl() {
        // Uses the token captured at construction and the form id from the intent.
        return HttpManager.getReimburseApprovalApplyDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * 请求结果回调
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // 200 parses the form and fills the screen; 103 means the session expired, so
                // every activity is cleared and login opens; any other code shows the message and
                // closes the screen.
                if (response.getCode() == 200) {
                    String data = response.getData();
                    reimburseApprovalApplyDetailBean = response.getJsonToEntityClass(ReimburseApprovalApplyDetailBean.class, response);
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
            // A successful supervise keeps the screen open and reloads the approval record.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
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
            // Success closes the screen; 103 leads to login; any other code shows the message and
            // also closes.
            case 3:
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
            // Revoke or delete result; success closes the screen. A failure first goes to
            // isNotTwohundred, and only 103 then leaves for login, with a fixed message instead of
            // the server's.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();

                } else {

                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent1 = new Intent(this, LoginActivity.class);
                        startActivity(intent1);
                        finish();
                    }

                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // The parsed list replaces fileList; update then shows the list if it has
                    // files and hides both arrows.
                    fileList = (List<FileMsg>) parseList(data);
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // An attachment failure other than 103 closes the whole detail screen.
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
                    String data = response.getData();
                    ApprovalDetailsBean lists = parseApproveList(data);
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty ApplyState counts as 6; e.g. "3" selects approve_3, while a value
                    // outside 2 to 6 leaves the image as it was.
                    int approveStatus = 6;
                    if (lists.getApplyState().equals("")) {
                        approveStatus = 6;
                    } else {
                        approveStatus = Integer.parseInt(lists.getApplyState());
                    }
                    switch (approveStatus) {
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
                    approval_layout.setElapsedTime(lists.getElapsedTime());
                    approval_layout.setAdapter(lists.getNodeRecordlist());
                    // With no node records the same layout as update is applied: files shown when
                    // present, both arrows hidden, top margin off.
                    if (lists.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }

                } else {
                    // Unlike the other results, a failure here other than 103 keeps the screen
                    // open.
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

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Reloads the approval record when an event reports an update and this form has a workflow
        // id.
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    public void update() {
        // Called after attachments load: shows the list only when it has files, hides both toggle
        // arrows and removes the approval section's top margin.
        if (fileList.size() > 0) {
            fileinfo_layout.setVisibility(View.VISIBLE);
            fileinfo_layout.setBackgorund();
        }
        downInImage.setVisibility(View.GONE);
        upInImage.setVisibility(View.GONE);
        approval_layout.setMarginTop(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the approval record on every resume, e.g. after returning from ApproveAdd or
        // ApproveDetial, but only with a stored token and a workflow id.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only the base handling runs; a failed request leaves the screen as it is.
        super.onError(call, e, id);

    }

    /**
     * 弹窗
     */
    private void getPopupWindow() {
        // The first tap builds the popup and initPopupWindow shows it; later taps reuse it while
        // the field is non-null. The x offset, the bar's width minus the content's measured width,
        // lines the popup's right edge up with the bar's.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow(); // 初始化窗口
        }
    }

    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);

        // Focusable, so it takes input while shown; the transparent background set below lets taps
        // outside dismiss it.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // A touch reaching the content view dismisses the popup and clears the field, so
                // the next menu tap rebuilds it with the current type and ApplyState; returning
                // false leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Menu by case: type "6" shows only 删除 on button_edit; ApplyState "2" only 撤销; "4" 编辑, 撤销
        // and 删除; "5" only 删除 on button_change; "6" 编辑 and 删除. The remaining buttons are hidden in
        // each of these cases.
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
        //编辑
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the global edit flag, then opens the add screen with the loaded form under
                // reimburseEditData and closes this screen.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(ReimburseApprovalApplyDetailActivity.this, ReimburseApprovalApplyAddActivity.class);
                intent.putExtra("reimburseEditData", reimburseApprovalApplyDetailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 210);
                finish();
            }
        });
        //撤销或删除
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // button_edit deletes by form id (getUrl3) for type "6" and revokes by workflow id
                // (getUrl2) otherwise; both ask for confirmation first and report back as request
                // id 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ReimburseApprovalApplyDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> {
                        netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                    }).setOnCancelClickListener("取消", view -> {
                    }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ReimburseApprovalApplyDetailActivity.this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", view -> {
                        netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                    }).setOnCancelClickListener("取消", view -> {
                    }).build().shown();
                }

            }
        });
        //删除
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by form id after confirmation; the result is handled as request id 4.
                dialog2 = UsualDialogger.Builder(ReimburseApprovalApplyDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> {
                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                }).setOnCancelClickListener("取消", view -> {
                }).build().shown();
            }
        });
        // Shown right after the first build, with the same offset getPopupWindow uses on reuse.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
