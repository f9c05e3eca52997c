/*
 * Shows one product change approval request and lets the user act on it according to the list it
 * was opened from. initView reads the record id, list type and workflow keys from the intent
 * extras, hides or relabels buttons by type and ApplyState, and then calls getData. Every network
 * call goes through netHelper with a numeric request id, and onResponse dispatches on that id. A
 * successful detail load (1) fills the views in initData, which then requests attachments (5) and
 * approval history (6). Supervise (2) comes from the footer button, while delete and withdraw (4)
 * come from the top-right popup menu. When the approve or edit screen returns RESULT_OK for
 * request code 210, this screen finishes with RESULT_OK as well.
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
import com.dalvoto.manage.model.bean.OA.doublebond.ProductChangeApplyDetailBean;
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
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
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
 * The activity is its own click listener, so a single onClick switch handles the title bar, the
 * footer buttons, the attachment link and the expand/collapse arrows.
 */
public class ProductChangeApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind at the top of initView and are null before that
     * call.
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
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.department_layout)
    TextViewDetailItemGroup department_layout;
    @BindView(R.id.change_product_name_layout)
    TextViewDetailItemGroup change_product_name_layout;
    @BindView(R.id.material_code_layout)
    TextViewDetailItemGroup material_code_layout;
    @BindView(R.id.complate_time_layout)
    TextViewDetailItemGroup complate_time_layout;
    @BindView(R.id.stock_type_layout)
    TextViewDetailItemGroup stock_type_layout;
    @BindView(R.id.change_project_type_layout)
    TextViewDetailItemGroup change_project_type_layout;
    @BindView(R.id.change_desc_layout)
    TextViewContentDetailItemGroup change_desc_layout;
    @BindView(R.id.change_reason_layout)
    TextViewContentDetailItemGroup change_reason_layout;
    @BindView(R.id.cost_type_layout)
    TextViewDetailItemGroup cost_type_layout;
    @BindView(R.id.offer_type_layout)
    TextViewDetailItemGroup offer_type_layout;
    @BindView(R.id.contrast_test_laout)
    TextViewDetailItemGroup contrast_test_laout;
    @BindView(R.id.quality_check_layout)
    TextViewDetailItemGroup quality_check_layout;
    @BindView(R.id.is_sign_sample_layout)
    TextViewDetailItemGroup is_sign_sample_layout;
    @BindView(R.id.isRequire_layout)
    TextViewDetailItemGroup isRequire_layout;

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
     * This view and the others below are fetched through viewHelper in initView rather than bound
     * by annotation.
     */
    private ApprovalInfoView approval_layout;
    /**
     * The record id. It goes into the detail URL and into the draft/delete URL built by
     * HttpManager.getUrl3.
     */
    private String ID = "";
    private String type = "";//type=1：代办事宜；type=2：已办事宜；type=3：抄送事宜；type=4：我的流程；type=5：已结流程;type=6：草稿箱
    /**
     * Read from the intent only when type is "4"; otherwise it stays "". In that case the
     * ApplyState branches in onClick and initPopupWindow match nothing.
     */
    private String ApplyState = "";
    private String isSignature = "";//是否必填手写签名
    private String appuserid = "";//(manid、本人ID)
    private String insnodeid = "";//(节点ID)
    /**
     * When this is empty, approval history is never requested, neither from initData, onResume nor
     * the EventBus handler.
     */
    private String workflowid = "";//用作待办操作
    /**
     * Created lazily on the first menu tap and set back to null when its content is touched, so
     * the next tap builds a fresh menu.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private LinearLayout layout_details, isShowView;
    private FileInfoView fileinfo_layout;
    private ImageView imgApprove, upInImage, downInImage, image;
    private ProductChangeApplyDetailBean productChangeApplyDetailBean = null;
    /**
     * Read once when the activity is constructed. getUrl, the supervise URL and the
     * delete/withdraw URLs use this cached value, while getAttachUrl and getApprovalUrl read the
     * token again on every call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty, so the size checks that decide whether to show the file panel simply skip it
     * until attachments load.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private LinearLayout layout_info;
    /**
     * Set when the approval history has no node records. update() reads it so the details stay
     * expanded even if the attachment response (5) arrives after the history response (6).
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_change_apply_detail;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field below is touched.
        ButterKnife.bind(this);
        title_tv.setText("产品变更审批单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData enables it. This keeps the popup from opening
        // before productChangeApplyDetailBean exists, which its edit action passes on.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() is dereferenced and type.equals is called directly, so the starting intent
        // must carry extras that include a type.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is only passed for to-do items. For other types it stays "" and that is what
        // ApproveAdd receives.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Button setup depends on the type. For example, type "3" hides the button row but leaves
        // the feedback button itself untouched. Type "4" with ApplyState "2" keeps the row,
        // relabels the feedback button as supervise and shows the menu icon.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) { //审批状态(0：未启动 1：暂停 2：待上级审核 3：同意 4：审核拒绝 5：草稿数据 6：预审中)
            ApplyState = intent.getExtras().getString("ApplyState");
            // ApplyState values not matched here, such as "0" or "1", leave the buttons as the
            // layout defines them.
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {//同意后不能再审批
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) { //草稿箱不用审批
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // The screen starts in the collapsed state with a top margin. The down and up arrows
        // switch between this state and the expanded one.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);//审批状态标记
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // The request is sent last so that every view and listener is ready before any response
        // can arrive.
        getData();
    }

    /**
     * If parsing failed and the bean is null, nothing is filled and the menu stays disabled.
     */
    private void initData() {
        if (productChangeApplyDetailBean != null) {
            head_view_layout.setHeadImageView(this, productChangeApplyDetailBean.getPicturePath());

            // attachId is stored before the request because getAttachUrl builds the URL from that
            // field.
            if (!productChangeApplyDetailBean.getAttachId().equals("")) {
                attachId = productChangeApplyDetailBean.getAttachId();
                getAttachData();
            }
            // Approval history is only fetched when there is a workflow id. The same guard appears
            // in onResume and getEventBus.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            head_view_layout.setNameText(productChangeApplyDetailBean.getEmplName());

            head_view_layout.setDeptText(productChangeApplyDetailBean.getDepartName());

            serial_number_layout.setRightText(productChangeApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(productChangeApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(productChangeApplyDetailBean.getEmplName());
            department_layout.setRightText(productChangeApplyDetailBean.getApplyDepartName());
            change_product_name_layout.setRightText(productChangeApplyDetailBean.getChangeProductName());
            material_code_layout.setRightText(productChangeApplyDetailBean.getMaterialCode());
            complate_time_layout.setRightText(productChangeApplyDetailBean.getComplateTime());
            stock_type_layout.setRightText(productChangeApplyDetailBean.getStockTypeName());
            change_project_type_layout.setRightText(productChangeApplyDetailBean.getChangeProjectTypeName());
            change_desc_layout.setContentText(this, productChangeApplyDetailBean.getChangeDesc());
            change_reason_layout.setContentText(this, productChangeApplyDetailBean.getChangeReason());
            cost_type_layout.setRightText(productChangeApplyDetailBean.getCostTypeName());
            offer_type_layout.setRightText(productChangeApplyDetailBean.getOfferTypeName());
            contrast_test_laout.setRightText(productChangeApplyDetailBean.getContrastTestName());
            quality_check_layout.setRightText(productChangeApplyDetailBean.getQualityCheckName());
            is_sign_sample_layout.setRightText(productChangeApplyDetailBean.getIsSignSampleName());
            isRequire_layout.setRightText(productChangeApplyDetailBean.getIsRequireName());

            // Enabling the menu here is the only place it becomes usable. See initView.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends request 5. The reply is parsed by parseList and shown in the file panel by onResponse.
     */
    public void getAttachData() {
        // The request is skipped entirely when netHelper.checkUrl rejects the URL.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Builds the URL by plain concatenation. For example, token "abc" and workflowid "42" give
     * approveDetial + "?token=abc&workFlowId=42".
     */
    protected String getApprovalUrl() {
        String mToken = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + mToken + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Returns null, so every request sent from this screen passes a null parameter to
     * getOrPostRequest unless a subclass overrides this method.
     */
    protected String getParameter() {
        return null;
    }

    protected String getAttachUrl() {
        String mToken = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + mToken + "&attachId=" + attachId;
    }

    /**
     * Parses the attachment reply into a FIleMsgBean and returns its file list. Case 5 casts the
     * result back to List<FileMsg>.
     */
    protected List<?> parseList(String response) {
        FIleMsgBean qj = GsonTools.changeGsonToBean(response, FIleMsgBean.class);
        List<FileMsg> beanList = qj.getFilelist();
        return beanList;
    }

    /**
     * Parses the approval history reply. Case 6 reads its state, elapsed time and node records.
     */
    protected ApprovalDetailsBean parseApproveList(String response) {
        ApprovalDetailsBean qj = GsonTools.changeGsonToBean(response, ApprovalDetailsBean.class);
        return qj;
    }

    /**
     * Tracks the open or closed state used by expend() only.
     */
    private boolean isOpen;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv: //查看附件
                lookAttach();
                break;
            case R.id.right_bar_ll:
                // The menu opens for drafts (type "6") or for ApplyState "2", "4", "5" or "6".
                // Because ApplyState is only set for type "4", a tap does nothing in every other
                // case.
                if (type.equals("6")) {//草稿箱更多
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {//点管理时显示更多
                    getPopupWindow();
                }
                break;
            // Expands the details. The file panel is shown only if attachments have already
            // loaded.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the details and always hides the file panel as well.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_plan_feedback_btn:

                // In "my flow" (type "4") this button acts as supervise and sends request 2
                // directly. In every other case it opens ApproveAdd with request code 210, which
                // onActivityResult handles.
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
            case R.id.work_look_evaluate_btn:
                // Opens the approval detail screen for the same workflow.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    private int getLongHeight() {
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the result is the panel's
        // natural content height regardless of its current layout params.
        fileinfo_layout.measure(0, 0);
        int height = fileinfo_layout.getMeasuredHeight();
        return height;
    }

    /**
     * 展开或收起附件区域
     */
    private void expend() {
        ValueAnimator valueAnimator = null;
        // isOpen is flipped before the animator starts, so onAnimationEnd sees the new state.
        // Opening runs the height from 0 to the measured height, and closing runs it back to 0.
        if (!isOpen) {
            isOpen = true;
            valueAnimator = ValueAnimator.ofInt(0, getLongHeight());

        } else {
            isOpen = false;
            valueAnimator = ValueAnimator.ofInt(getLongHeight(), 0);
        }
        if (valueAnimator != null) {
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer temp = (Integer) animation.getAnimatedValue();
                    // New params are set on each frame, with MATCH_PARENT width and the current
                    // animated height.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.height = temp;
                    fileinfo_layout.setLayoutParams(params);
                }
            });
            valueAnimator.addListener(new ValueAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The arrows are swapped only once the 500 ms animation finishes, according to
                    // the state already chosen.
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
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is shared by the approve screen and the edit screen. A RESULT_OK from either is
        // passed up to this screen's caller, and this screen then closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Reads the loaded detail bean, so it does nothing until the bean is set.
     */
    private void lookAttach() {
        if (productChangeApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", productChangeApplyDetailBean.getAttachId());
        bundle.putString("title", "变更产品");
        bundle.putString("content", productChangeApplyDetailBean.getChangeProductName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Sends request 1, the detail load that drives the rest of the screen through initData.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // For example, token "abc" and ID "7" give getProductChangeApplyDetail +
        // "?token=abc&id=7".
        return HttpManager.getProductChangeApplyDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int requestID) {
        super.onResponse(response, requestID);
        switch (requestID) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // The bean is parsed from the whole response and then drawn by initData, which
                    // also starts the attachment and history requests.
                    productChangeApplyDetailBean = response.getJsonToEntityClass(ProductChangeApplyDetailBean.class, response);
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
            //督办
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful supervise reloads the history so that the new record appears.
                    getApprovalData();
                }else if (response.getCode() == 103) {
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
                // On success the server message is shown and the screen closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                }else if (response.getCode() == 103) {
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
                // A successful delete or withdraw closes the screen. Failures first go through
                // isNotTwohundred, and code 103 also shows a fixed expired-login message and
                // redirects to login.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // fileList is replaced before update() runs, so the size check inside update
                    // sees the loaded files.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // Any non-200 attachment reply closes the screen, including codes other than
                    // 103.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期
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
            case 6: //获取审批数据
                if (response.getCode() == 200) {
                    ApprovalDetailsBean qingJiaList = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // A blank state is drawn as state 6. For example, "3" selects approve_3.
                    // Values with no case below, such as 0 or 1, leave the marker image unchanged.
                    int b = qingJiaList.getApplyState().equals("") ? 6 : Integer.parseInt(qingJiaList.getApplyState());
                    switch (b) {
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
                    approval_layout.setElapsedTime(qingJiaList.getElapsedTime());
                    approval_layout.setAdapter(qingJiaList.getNodeRecordlist());
                    // With no node records there is nothing to collapse under, so the details are
                    // forced open and both arrows are hidden. isShow lets update() repeat this if
                    // attachments load later.
                    if (qingJiaList.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期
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

    @Subscribe
    public void getEventBus(UpdateInfo info) {
        if (info.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Repeats the expanded, arrow-less layout from case 6 once attachments arrive, but only after
     * isShow has been set.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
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
        // onResume also runs on first start, so the history can be requested both here and from
        // initData. Each reply simply redraws the approval panel.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")))
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
    }

    @Override
    protected void onError(Call call, Exception e, int requestID) {
        // Failures are left to BaseActivity. No request id gets special handling here.
        super.onError(call, e, requestID);
    }

    /**
     * 右上角菜单
     */
    private void getPopupWindow() {
        // The first tap only builds the menu, because initPopupWindow shows it itself. Later taps
        // reuse the existing window until a touch resets it.
        if (null != popupWindow) {
            // The x offset right-aligns the popup to the anchor. For example, a 200 px anchor and
            // a 150 px menu give an offset of 50.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null,
                false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Touching the menu content dismisses the window and drops it, so the next open rebuilds
        // it from the current state. Returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A background drawable is set, here a transparent ColorDrawable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // The button ids do not match their roles. For ApplyState "4", button_feedback becomes
        // edit, button_edit becomes withdraw and button_change becomes delete. For drafts,
        // button_edit alone is shown, as delete.
        if (type.equals("6")) {//草稿箱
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
        } else if (ApplyState.equals("4")) {//退回，显示编辑、撤销、删除
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {//草稿箱，不显示编辑、撤销

            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");

            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {//预审中，显示编辑、删除，不显示撤销
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }

        // Sets the global BaseApplication.isEditData flag and passes the loaded bean to the add
        // screen. Request code 210 means a saved edit also closes this screen.
        button_feedback.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                BaseApplication.isEditData = true;
                Intent intent = new Intent(ProductChangeApplyDetailActivity.this, ProductChangeApplyAddActivity.class);
                intent.putExtra("productChangeEditData",productChangeApplyDetailBean);
                startActivityForResult(intent, 210);
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Drafts (type "6") are deleted by record id through getUrl3. In every other case
                // the workflow is withdrawn by workflowid through getUrl2. Both send request 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ProductChangeApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", v12 -> {
                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ProductChangeApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", v12 -> {
                            }).build().shown();
                }
            }
        });

        // Always deletes by record id, whatever the state, after the user confirms.
        button_change.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(ProductChangeApplyDetailActivity.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", v12 -> {
                        }).build().shown();
            }
        });

        // Shown right away after being built, with the same right-aligned offset that
        // getPopupWindow uses.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }
}
