/*
 * Shows one sample application, loading it from the server and letting the user act on it
 * according to the launch type and state passed in the intent. initView binds the views, reads the
 * extras, hides or relabels controls and sends the detail request. That response fills the rows
 * through initData, which in turn requests the attachment list and the approval record. Every
 * request goes through netHelper with a numeric id, and onResponse dispatches on that id. The
 * right-bar menu, built once in a PopupWindow, and the bottom button send supervise, revoke and
 * delete requests, or open the approve and edit screens. Collapse and expand clicks, plus the
 * approval result, decide whether the detail block and file list are shown.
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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.SpecimenApplyDetailBean;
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
 * Fields without a modifier are assigned by the generated ViewBinder, so their names and types
 * must stay in line with it.
 */
public class SpecimenApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup client_name_layout;
    TextViewDetailItemGroup delivery_address_layout;
    TextViewDetailItemGroup product_name_layout;
    TextViewDetailItemGroup specification_layout;
    TextViewDetailItemGroup demand_number_layout;
    TextViewDetailItemGroup delivery_time_layout;
    TextViewDetailItemGroup product_usage_layout;
    TextViewContentDetailItemGroup remark_layout;
    TextViewDetailItemGroup in_stock_layout;
    TextViewDetailItemGroup charge_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    /**
     * Found through viewHelper in initView rather than by ButterKnife.
     */
    private FileInfoView fileinfo_layout;

    private ApprovalInfoView approval_layout;

    private LinearLayout isShowView;

    private LinearLayout layout_info;

    private ImageView downInImage;
    private ImageView upInImage;

    private ImageView imgApprove;

    /**
     * Open or closed state of the file list height animation in expend(); it flips before the
     * animation starts, and onAnimationEnd reads it.
     */
    private boolean isOpen;

    /**
     * These values come from the launch intent in initView and then stay fixed; they build the
     * request URLs and are passed on to ApproveAdd.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Created on first use by initPopupWindow and set back to null when its content is touched,
     * which makes the next menu open rebuild it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Stays null until request 1 succeeds; lookAttach and the edit action read it.
     */
    private SpecimenApplyDetailBean specimenApplyDetailBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_specimen_apply_detail;
    }
    /**
     * Read once when the activity is created and reused by getUrl and the supervise, revoke and
     * delete URLs; the attachment and approval URLs read the token again on every call.
     */
    private String token=SPUtils.getString("token","");
    @Override
    protected void initView() {
        // Must run before any bound field is used below.
        ButterKnife.bind(this);
        title_tv.setText("样品申请单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has filled the screen, so it cannot act before
        // the detail has loaded.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // Every screen that opens this one must supply id, type, appuserid, insnodeid and
        // workflowid.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is only read for type "1"; for other types it stays "" when it is forwarded
        // to ApproveAdd.
        if (type.equals("1"))
        {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type decides which controls show: "2" and "6" hide the main button and button row, "3"
        // hides the row, and "4" branches further on ApplyState. Types "2", "3" and "6" never read
        // ApplyState, so it stays "".
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4"))
        {
            // ApplyState is only read when type is "4"; the menu checks in onClick and
            // initPopupWindow depend on it.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2"))
            {
                // For ApplyState "2" the main button is relabelled as supervise, and onClick sends
                // request 2 for type "4".
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6"))
            {
                button_menu.setVisibility(ImageView.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3"))
            {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6"))
        {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // These views are not part of the ButterKnife binding, so they are looked up directly from
        // the layout.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        isShowView = (LinearLayout) viewHelper.getView(R.id.isShowView);

        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts in the collapsed layout, matching what the collapse arrow click sets.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Sends request 1; the rest of the screen fills in only after its response reaches
        // initData.
        getData();
    }

    /**
     * Runs only after a successful detail response. It starts the attachment and approval
     * requests, fills every row, and finally enables the menu.
     */
    private void initData() {
        if (specimenApplyDetailBean != null) {
            // Skips the head image when the picture path is null or empty, leaving the default
            // view.
            if (specimenApplyDetailBean.getPicturePath() != null && !specimenApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(this, specimenApplyDetailBean.getPicturePath());
            }
            // The attachment id is saved to the field before the request, because getAttachUrl
            // builds the URL from it.
            if (!specimenApplyDetailBean.getAttachId().equals("")) {
                attachId = specimenApplyDetailBean.getAttachId();
                getAttachData();
            }
            // Without a workflow id there is no approval record to fetch, so the approval panel
            // stays as it was.
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            head_view_layout.setNameText(specimenApplyDetailBean.getEmplName());
            serial_number_layout.setRightText(specimenApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(specimenApplyDetailBean.getCreateTime());
            client_name_layout.setRightText(specimenApplyDetailBean.getCustomerName());
            delivery_address_layout.setRightText(specimenApplyDetailBean.getServiceAddr());
            product_name_layout.setRightText(specimenApplyDetailBean.getProductName());
            specification_layout.setRightText(specimenApplyDetailBean.getSpecs());
            demand_number_layout.setRightText(specimenApplyDetailBean.getRequireNum());
            delivery_time_layout.setRightText(specimenApplyDetailBean.getDeliveryTime());
            product_usage_layout.setRightText(specimenApplyDetailBean.getProductPurposeName());
            remark_layout.setContentText(this, specimenApplyDetailBean.getRequireExplain());
            in_stock_layout.setRightText(specimenApplyDetailBean.getIsSpotGoodsName());
            charge_layout.setRightText(specimenApplyDetailBean.getIsChargeName());
            right_bar_ll.setEnabled(true);
        }
    }

    private String attachId = "";

    /**
     * checkUrl gates the request; the response arrives in onResponse with id 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }
    /**
     * Builds the approval-detail URL from a freshly read token and the workflow id; response id 6.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }
    /**
     * Builds the attachment URL from the attachment id stored by initData.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Parses the attachment response into a FIleMsgBean and returns only its file list; case 5
     * casts the result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }
    /**
     * Empty until request 5 succeeds; the expand paths only show fileinfo_layout when this list
     * has entries.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();

    /**
     * Set when the approval record has no node records. update() then shows the expanded layout if
     * the attachment response arrives after the approval response.
     */
    private boolean isShow = false;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回键
                finish();
                break;
            case R.id.right_bar_ll:// 管理(更多)
                // The menu opens only for type "6" or ApplyState "2", "4", "5" or "6", the same
                // cases in which initView shows button_menu.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")){
                    getPopupWindow();
                }
                break;
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;
            // Collapses: hides the file list, detail block and up arrow, shows the down arrow and
            // restores the top margin of the approval panel.
            case R.id.upInImage:
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                isShowView.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;

            // Expands: reverses the collapse, but shows the file list only if attachments were
            // loaded.
            case R.id.downInImage:
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                isShowView.setVisibility(View.VISIBLE);
                layout_info.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.work_plan_feedback_btn:
                // type为4时直接提交督办，否则进入审批页面
                if (type.equals("4")) {
                    // Supervise request with id 2; on success onResponse shows the message and
                    // reloads the approval record.
                    netHelper.getOrPostRequest(2,HttpManager.getUrl1(token,workflowid),getParameter(),null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is handled in onActivityResult, which closes this screen
                    // when ApproveAdd returns RESULT_OK.
                    startActivityForResult(intent, 210);
                    break;
                }
                break;
            case R.id.work_look_evaluate_btn://审批流程
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }
    /**
     * measure(0, 0) passes an unspecified measure spec of size 0 in both directions, so the
     * measured height is the file list's natural height.
     */
    private int getLongHeight() {
        fileinfo_layout.measure(0, 0);
        int height = fileinfo_layout.getMeasuredHeight();
        return height;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Animates the file list height over 500 ms, from 0 to its natural height when closed and back
     * to 0 when open. The arrow icons are swapped only when the animation ends.
     */
    private void expend() {
        ValueAnimator animator = null;
        if (!isOpen) {
            // 当头部伸缩布局关闭时，伸开
            isOpen = true;
            animator = ValueAnimator.ofInt(0, getLongHeight());

        } else {
            // 当头部伸缩布局打开时，合上
            isOpen = false;
            animator = ValueAnimator.ofInt(getLongHeight(), 0);
        }
        if (animator != null) {
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // 获取改变后的值
                    int height = (Integer) valueAnimator.getAnimatedValue();
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the wrap height is
                    // then replaced by the animated value on each frame.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    params.height = height;
                    fileinfo_layout.setLayoutParams(params);


                }
            });
            animator.addListener(new ValueAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // isOpen was already flipped before start, so true here means the list has
                    // just opened and the collapse arrow should show.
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
        // 设置动画时长
        animator.setDuration(500);
        animator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a successful approval back to the caller with an empty result intent and closes;
        // other results keep the screen open.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }
    /**
     * 查看附件
     */
    private void lookAttach() {
        // Does nothing until the detail has loaded, because the attachment id comes from the bean.
        if (specimenApplyDetailBean == null) {
            return;
        }
        // The attachment list shows the customer name under the label "客户名称".
        Bundle bundle = new Bundle();
        // Opens the attachment list with the attachment id and the customer name as the heading
        // content.
        bundle.putString("attachId", specimenApplyDetailBean.getAttachId());
        bundle.putString("title", "客户名称");
        bundle.putString("content", specimenApplyDetailBean.getCustomerName());
        startActivity(LookAttachListActivity.class, bundle);
    }
    /**
     * Sends the detail request with id 1; the token in its URL is the value read when the activity
     * was created.
     */
    public void getData() {

        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        return HttpManager.getSpecimenApplyDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * 按请求id处理返回结果：详情、督办、撤销/删除、附件、审批记录
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String dataObj = response.getData();
                    // Stores the parsed bean before initData runs, since initData does nothing
                    // while it is null.
                    specimenApplyDetailBean = (SpecimenApplyDetailBean) response.getJsonToEntityClass(SpecimenApplyDetailBean.class, response);
                    initData();
                }else if(response.getCode() == 103) {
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
                    // After a successful supervise, reloads the approval record so the panel shows
                    // the new state.
                    getApprovalData();
                }else if(response.getCode() == 103) {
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
                    // A successful id 3 sets RESULT_OK before closing, so the calling screen can
                    // tell the record changed.
                    setResult(RESULT_OK);
                    finish();
                }else if(response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful revoke or delete also sets RESULT_OK before closing.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        // For id 4 the 103 toast is a fixed message rather than the server text.
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    String dataAttach = response.getData();
                    // Keeps the list in fileList so the expand paths can check whether it has
                    // entries.
                    fileList = (List<FileMsg>) parseList(dataAttach);
                    fileinfo_layout.setAdapter(fileList);
                    // Covers the case in which the approval response came first and set isShow.
                    update();
                } else {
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
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    // The image is made visible before its state is read; a state outside 2 to 6,
                    // such as "1", leaves the view with whatever image it had.
                    imgApprove.setVisibility(View.VISIBLE);
                    // 状态为空时按6处理
                    int state = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (state) {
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
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // An approval with no node records switches to the fixed expanded layout: the
                    // detail block shows and both arrows are hidden, so it cannot be collapsed.
                    // The file list shows here only if attachments are already loaded; otherwise
                    // isShow lets update() show it later.
                    if(approvalDetailsBean.getNodeRecordlist().size()==0)
                    {
                        isShow=true;
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        isShowView.setVisibility(View.VISIBLE);
                        layout_info.setVisibility(View.VISIBLE);
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                    }
                } else {
                    isNotTwohundred(response);
                    if(response.getCode() == 103){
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
     * 收到更新事件时刷新审批数据
     *
     * @param updateInfo
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Reloads only the approval record, and only when the event asks for an update and a
        // workflow id exists.
        if (updateInfo.isUpdate()) {
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }
    /**
     * Applies the same fixed expanded layout as the approval case with no node records, but only
     * after isShow has been set.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            isShowView.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);

        }
    }
    @Override
    protected void onResume() {

        super.onResume();
        // Runs on every resume, including the first one after initView, so the approval panel
        // refreshes after returning from ApproveAdd or ApproveDetial. It is skipped when no token
        // is stored.
        if(!TextUtils.isEmpty(SPUtils.getString("token", "")))
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
    /**
     * 获取PopupWindow布局
     */
    private void getPopupWindow() {
        // Reuses the popup while it exists. The x offset puts its right edge under the button's
        // right edge: a 200-pixel button with 150-pixel content gives an offset of 50.
        if (null != popupWindow) {
            // 在右侧按钮下方显示弹窗
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
            return;
        } else {
            // 首次使用时创建PopupWindow
            initPopupWindow();
        }
    }

    /**
     * 创建PopupWindow
     */
    protected void initPopupWindow() {
        // Builds the menu for the current type and ApplyState, wires its three actions and shows
        // it at the same position getPopupWindow uses.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // 创建 PopupWindow
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Touching the popup content dismisses it and clears the field, so the next menu click
        // rebuilds it through initPopupWindow. Returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A transparent background drawable is set on the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // The same three buttons are reused in every case. Type "6" shows only delete on
        // button_edit, ApplyState "2" only revoke, "4" edit, revoke and delete, and "5" and "6"
        // delete, with edit as well for "6".
        if (type.equals("6"))
        {
            button_feedback.setVisibility(View.GONE);

            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);

            button_publish.setVisibility(View.GONE);

            button_updateState.setVisibility(View.GONE);

            button_detial.setVisibility(View.GONE);

            button_feedbackdetail.setVisibility(View.GONE);

        } else if (ApplyState.equals("2"))
        {
            button_feedback.setVisibility(View.GONE);

            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);

            button_publish.setVisibility(View.GONE);

            button_updateState.setVisibility(View.GONE);

            button_detial.setVisibility(View.GONE);

            button_feedbackdetail.setVisibility(View.GONE);

        } else if (ApplyState.equals("4"))
        {
            button_feedback.setText("编辑");

            button_edit.setText("撤销");

            button_change.setText("删除");

            button_publish.setVisibility(View.GONE);

            button_updateState.setVisibility(View.GONE);

            button_detial.setVisibility(View.GONE);

            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5"))
        {
            button_feedback.setVisibility(View.GONE);

            button_edit.setVisibility(View.GONE);

            button_change.setText("删除");

            button_publish.setVisibility(View.GONE);

            button_updateState.setVisibility(View.GONE);

            button_detial.setVisibility(View.GONE);

            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6"))
        {
            button_feedback.setText("编辑");

            button_edit.setVisibility(View.GONE);

            button_change.setText("删除");

            button_publish.setVisibility(View.GONE);

            button_updateState.setVisibility(View.GONE);

            button_detial.setVisibility(View.GONE);

            button_feedbackdetail.setVisibility(View.GONE);
        }
        // Edit sets the global edit flag and passes the loaded bean to SpecimenApplyAddActivity,
        // then closes this screen right after starting it.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.isEditData = true;
                Intent intent = new Intent(SpecimenApplyDetailActivity.this, SpecimenApplyAddActivity.class);
                intent.putExtra("specimenEditData", specimenApplyDetailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 210);
                finish();
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On button_edit, type "6" deletes the record by ID through getUrl3, and every
                // other case revokes the workflow through getUrl2. Both send request 4, whose
                // success closes the screen with RESULT_OK.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(SpecimenApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(SpecimenApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build().shown();
                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // button_change always asks for confirmation before deleting by ID through
                // getUrl3, which is the same request 4 as delete under type "6".
                dialog2 = UsualDialogger.Builder(SpecimenApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build().shown();
            }
        });
        // 设置好参数之后再show
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
