/*
 * Shows one asset acceptance form record, loaded by the id passed in the intent, together with its
 * approval flow and attachment list, and offers approve, supervise, edit, revoke and delete
 * actions chosen by the intent's entry type and apply state. initView reads the intent, sets which
 * buttons show and sends request 1. The reply to request 1 fills the rows through initData, which
 * then sends request 5 for attachments and request 6 for the approval flow. Every reply comes back
 * through onResponse, keyed by its request id. The shared fields fileList and isShow let the
 * attachment reply and the approval reply arrive in either order.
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
import com.dalvoto.manage.model.bean.OA.doublebond.PropertyCheckAcceptApplyDetailBean;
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
 * Acts as its own click listener, so one onClick switch on the view id handles the bar, the bottom
 * buttons, the attachment link and the arrow images.
 */
public class PropertyCheckAcceptApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    //控件申明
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

    @BindView(R.id.assets_type_layout)
    TextViewDetailItemGroup assets_type_layout;

    @BindView(R.id.project_name_layout)
    TextViewDetailItemGroup project_name_layout;

    @BindView(R.id.contract_number_layout)
    TextViewDetailItemGroup contract_number_layout;

    @BindView(R.id.acceptance_name_layout)
    TextViewDetailItemGroup acceptance_name_layout;

    @BindView(R.id.specification_model_layout)
    TextViewDetailItemGroup specification_model_layout;

    @BindView(R.id.supplier_layout)
    TextViewDetailItemGroup supplier_layout;

    @BindView(R.id.to_plant_date_layout)
    TextViewDetailItemGroup to_plant_date_layout;

    @BindView(R.id.amount_layout)
    TextViewDetailItemGroup amount_layout;

    @BindView(R.id.use_date_layout)
    TextViewDetailItemGroup use_date_layout;

    @BindView(R.id.use_depart_layout)
    TextViewDetailItemGroup use_depart_layout;

    @BindView(R.id.acceptance_date_layout)
    TextViewDetailItemGroup acceptance_date_layout;

    @BindView(R.id.store_location_layout)
    TextViewDetailItemGroup store_location_layout;

    @BindView(R.id.other_layout)
    TextViewDetailItemGroup other_layout;

    @BindView(R.id.assets_number_layout)
    TextViewDetailItemGroup assets_number_layout;

    @BindView(R.id.deal_people_layout)
    TextViewDetailItemGroup deal_people_layout;

    @BindView(R.id.random_replacement_detail_layout)
    TextViewDetailItemGroup random_replacement_detail_layout;

    @BindView(R.id.random_replacement_inventory_layout)
    TextViewDetailItemGroup random_replacement_inventory_layout;

    @BindView(R.id.random_replacement_data_layout)
    TextViewDetailItemGroup random_replacement_data_layout;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;


    /**
     * Holds the bottom action buttons; it is hidden for entry types "2", "3" and "6", and for
     * apply states "3" to "6" when the entry type is "4".
     */
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    /**
     * For entry type "4" this sends a supervise request instead of opening the approval screen;
     * its label becomes 督办 only when the apply state is "2".
     */
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    //-----------流程---------------------
    private ApprovalInfoView approval_layout;
    /**
     * Attachment panel; the code below makes it visible only when fileList has entries.
     */
    private FileInfoView fileinfo_layout;
    /**
     * imgApprove shows the stamp image for the flow's state; upInImage collapses the details and
     * downInImage expands them.
     */
    private ImageView imgApprove, downInImage, upInImage, image;
    private LinearLayout layout_details, layout_info;
    private LinearLayout isShowView;


    //数据申明
    private String ID = "";
    /**
     * Entry type from the intent. "1" also reads the countersign flag, "2", "3", "4" and "6"
     * choose which buttons show, and "4" turns the bottom button into a supervise request.
     */
    private String type = "";
    /**
     * Stays "" unless the entry type is "4"; only then can the values "2", "4", "5" and "6" enable
     * the top-right menu.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";


    /**
     * Built on the first top-right tap and reused afterwards; set back to null when its content is
     * touched, so the next tap builds it again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Null until request 1 succeeds; initData, lookAttach and the popup's edit action all read it.
     */
    private PropertyCheckAcceptApplyDetailBean propertyCheckAcceptApplyDetailBean = null;
    /**
     * Read once when the activity object is created; the detail, supervise, revoke and delete
     * requests use this copy.
     */
    private String token = SPUtils.getString("token", "");


    private String attachId = "";
    /**
     * Filled by request 5; its size decides whether the attachment panel appears whenever the
     * details are expanded.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * Set by request 6 when the flow has no node records, so that an attachment reply arriving
     * later also opens the details through update().
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_check_accept_apply_detail;
    }

    @Override
    protected void initView() {

        // Fills every @BindView field; each bound view used below stays null until this call.
        ButterKnife.bind(this);

        title_tv.setText("资产验收单详情");

        // The bar is always visible, but onClick opens the menu only for the states it checks.
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // 数据初始化加载之前，右上角按钮设为不可点击
        right_bar_ll.setEnabled(false);


        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);


        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);


        // Every extra is read through getExtras(), so the launching intent must carry a bundle
        // with these keys.
        Intent intent = getIntent();
        //详情记录的id
        ID = intent.getExtras().getString("id");
        //入口类型
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only entry type "1" carries the countersign flag; for other types isSignature stays ""
        // and is still passed on to ApproveAdd.
        if (type.equals("1")) {//读取会签标识
            isSignature = intent.getExtras().getString("isSignature");
        }

        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);

        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // ApplyState is read only here, which is why it stays "" for every other entry type.
            ApplyState = intent.getExtras().getString("ApplyState");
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

                button_ll.setVisibility(View.GONE);

            }

        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);

            button_menu.setVisibility(View.VISIBLE);
        }


        //--------审批流程------------------------
        isShowView = (LinearLayout) viewHelper.getView(R.id.isShowView);
        layout_details = (LinearLayout) viewHelper.getView(R.id.layout_details);
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);

        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);


        // Sends request 1; the rest of the screen waits for its reply in onResponse.
        getData();
    }

    /**
     * Runs after request 1 has produced the bean. It sends request 5 only when the record has an
     * attachment id and request 6 only when the intent gave a workflow id, then copies the bean's
     * fields into the detail rows.
     */
    private void initData() {

        if(propertyCheckAcceptApplyDetailBean!=null){

            head_view_layout.setHeadImageView(this, propertyCheckAcceptApplyDetailBean.getPicturePath());


            if (!propertyCheckAcceptApplyDetailBean.getAttachId().equals("")) {
                attachId = propertyCheckAcceptApplyDetailBean.getAttachId();
                getAttachData();
            }

            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            // The employee name feeds both the header and the applicant row.
            head_view_layout.setNameText(propertyCheckAcceptApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(propertyCheckAcceptApplyDetailBean.getDepartName());

            serial_number_layout.setRightText(propertyCheckAcceptApplyDetailBean.getSerialNum());

            apply_date_layout.setRightText(propertyCheckAcceptApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(propertyCheckAcceptApplyDetailBean.getEmplName());
            assets_type_layout.setRightText(propertyCheckAcceptApplyDetailBean.getPropertyTypeName());
            project_name_layout.setRightText(propertyCheckAcceptApplyDetailBean.getProjectName());
            contract_number_layout.setRightText(propertyCheckAcceptApplyDetailBean.getContractName());
            acceptance_name_layout.setRightText(propertyCheckAcceptApplyDetailBean.getCaPropertyName());
            specification_model_layout.setRightText(propertyCheckAcceptApplyDetailBean.getSpecs());
            supplier_layout.setRightText(propertyCheckAcceptApplyDetailBean.getSupplier());
            to_plant_date_layout.setRightText(propertyCheckAcceptApplyDetailBean.getToFactoryDate());
            amount_layout.setRightText(propertyCheckAcceptApplyDetailBean.getTotalPrice());
            use_date_layout.setRightText(propertyCheckAcceptApplyDetailBean.getUseDate());
            use_depart_layout.setRightText(propertyCheckAcceptApplyDetailBean.getUseDepartName());
            acceptance_date_layout.setRightText(propertyCheckAcceptApplyDetailBean.getCheckAcceptDate());
            store_location_layout.setRightText(propertyCheckAcceptApplyDetailBean.getDepositAddr());
            other_layout.setRightText(propertyCheckAcceptApplyDetailBean.getOtherInfo());
            assets_number_layout.setRightText(propertyCheckAcceptApplyDetailBean.getPropertyNum());
            deal_people_layout.setRightText(propertyCheckAcceptApplyDetailBean.getDealEmplName());
            random_replacement_detail_layout.setRightText(propertyCheckAcceptApplyDetailBean.getParts_DetailName());
            random_replacement_inventory_layout.setRightText(propertyCheckAcceptApplyDetailBean.getParts_ListName());
            random_replacement_data_layout.setRightText(propertyCheckAcceptApplyDetailBean.getParts_Data());


            // The menu becomes usable only after the rows are filled, so its edit action always
            // passes a loaded bean.
            right_bar_ll.setEnabled(true);
        }




    }



    /**
     * Request id 5; its reply is handled by case 5 of onResponse.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Every request in this class passes this null as its parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 审批流程链接拼接
     */
    protected String getApprovalUrl() {
        // Reads the stored token again on each call instead of using the token field.
        String token = SPUtils.getString("token", "");
        // For example, workflowid "42" and token "t" give approveDetial +
        // "?token=t&workFlowId=42".
        return HttpManager.approveDetial + "?" + "token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Request id 6. It is sent from initData, onResume, the update event and a successful
     * supervise, and each reply redraws the approval panel.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * 文件列表链接拼接
     */

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?" + "token=" + token + "&attachId=" + attachId;
    }

    /**
     * Parses the attachment JSON as FIleMsgBean and returns its file list, which case 5 stores in
     * fileList.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    /**
     * 解析审批流程json
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean list = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // Collapses the details: hides the info, the details and the attachments, and swaps to
            // the down arrow.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                isShowView.setVisibility(View.GONE);
                layout_details.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(false);
                break;
            // Expands the details again; the attachment panel comes back only when fileList has
            // entries.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                isShowView.setVisibility(View.VISIBLE);
                layout_details.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);

                break;
            case R.id.work_plan_feedback_btn://审批
                // Request 2 carries the token and the workflow id; its reply reloads the approval
                // flow.
                if (type.equals("4")) {//督办
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    //跳转至审批界面
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is shared with the menu's edit action; onActivityResult
                    // closes this screen when either returns RESULT_OK.
                    startActivityForResult(intent, 210);

                }
                break;
            case R.id.work_look_evaluate_btn://查看评论
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.right_bar_ll:
                // Entry type "6" always opens the menu. Otherwise only apply states "4", "2", "5"
                // and "6" do, and since ApplyState is "" for every type but "4", other types get
                // no menu.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;

            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }

    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, so the result is the panel's full unconstrained
     * height; the panel is measured again on every call.
     */
    private int getLongHeight() {
        fileinfo_layout.measure(0, 0);
        int height = fileinfo_layout.getMeasuredHeight();
        return height;
    }

    private boolean isOpen;

    /**
     * Flips isOpen and animates the attachment panel's height between 0 and its full measured
     * height over 500 ms, then shows the arrow that matches the new state.
     */
    private void expend() {
        ValueAnimator animator;
        if (!isOpen) {
            isOpen = true;
            animator = ValueAnimator.ofInt(0, getLongHeight());
        } else {
            isOpen = false;
            animator = ValueAnimator.ofInt(getLongHeight(), 0);
        }
        if (animator != null) {
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int curHeight = (int) valueAnimator.getAnimatedValue();
                    // Sets a new params object with MATCH_PARENT width each frame. For example,
                    // halfway through opening a 300 px panel, the height is 150.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.height = curHeight;
                    fileinfo_layout.setLayoutParams(params);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // isOpen was flipped before the animation started, so it already holds the new
                    // state here.
                    if (isOpen) {
                        upInImage.setVisibility(View.VISIBLE);
                        downInImage.setVisibility(View.GONE);

                    } else {
                        upInImage.setVisibility(View.GONE);
                        downInImage.setVisibility(View.VISIBLE);

                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animator.setDuration(500);
        animator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }

        }
    }

    /**
     * 预览附件
     *
     */
    private void lookAttach() {
        // Nothing opens before request 1 has loaded the record.
        if (propertyCheckAcceptApplyDetailBean == null) {
            return;
        }
        // Uses the loaded record's attachment id and shows its project name under the 项目名称 label.
        Bundle bundle = new Bundle();
        bundle.putString("attachId", propertyCheckAcceptApplyDetailBean.getAttachId());
        bundle.putString("title", "项目名称");
        bundle.putString("content", propertyCheckAcceptApplyDetailBean.getProjectName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    //---------------请求-----------------
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        // Request id 1 loads the record's detail.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getUrl() {
        // For example, token "t" and id "9" append "?token=t&id=9" to the detail endpoint.
        return HttpManager.getPropertyCheckAcceptApplyDetail + "?" + "token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Converts the reply data into the detail bean; initData then fills the screen
                    // and sends the follow-up requests.
                    propertyCheckAcceptApplyDetailBean = response.getJsonToEntityClass(PropertyCheckAcceptApplyDetailBean.class, response);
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

            case 2://督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Reloads the flow so the panel reflects the supervise action; any failure
                    // other than 103 closes the screen.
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
            // Same success handling as case 4: a toast, RESULT_OK for the caller, then finish.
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
            // Reply to the revoke or delete sent from the menu. On failure isNotTwohundred runs
            // first, and code 103 then also sends the user to login with a fixed message.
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
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // fileList is stored before update() runs, because the expanded layout shows
                    // the attachment panel only when fileList has entries.
                    List mLists = parseList(response.getData());
                    fileList = mLists;
                    fileinfo_layout.setAdapter(mLists);
                    // Acts only if request 6 already found no node records; otherwise the panel
                    // stays as the arrows left it.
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
                    imgApprove.setVisibility(View.VISIBLE);
                    int applyState;
                    // An empty state maps to 6. For example, "" shows approve_6 and "3" shows
                    // approve_3; a number outside 2 to 6 leaves the stamp image unchanged.
                    if (approvalDetailsBean.getApplyState().equals("")) {
                        applyState = 6;
                    } else {
                        applyState = Integer.parseInt(approvalDetailsBean.getApplyState());
                    }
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
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no node records there is no flow to collapse, so the details are forced
                    // open and both arrows are hidden; isShow records this for a later attachment
                    // reply.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;

                        layout_info.setVisibility(View.VISIBLE);
                        isShowView.setVisibility(View.VISIBLE);
                        layout_details.setVisibility(View.VISIBLE);
                        // The attachment panel is shown here only if request 5 has already
                        // answered with entries; otherwise update() shows it later.
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }

                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // Failures other than 103 keep the screen and whatever approval panel it
                    // already had.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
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
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }

    }

    /**
     * Applies the same expanded layout as case 6 does for a flow with no node records, and does
     * nothing while isShow is false.
     */
    public void update() {
        if (isShow == true) {
            layout_info.setVisibility(View.VISIBLE);
            isShowView.setVisibility(View.VISIBLE);
            layout_details.setVisibility(View.VISIBLE);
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
        String token = SPUtils.getString("token", "");
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }

    /***
     * 展示popupWindown
     */
    private void getPopupWindow() {
        if (null != popupWindow) {

            // The x offset lines the menu's right edge up with the bar's right edge. For example,
            // a 200 px bar and 150 px content give an offset of 50.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 显示popipWindow_view对话框
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch on the content dismisses the menu and clears the field, so the next tap on the
        // bar rebuilds it from the current state; returning false leaves the touch unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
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
        // Entry type "6" keeps only the second button, labelled 删除 (delete). The state checks
        // below apply only for type "4": "2" keeps only 撤销 (revoke); "4" shows 编辑 (edit), 撤销 and
        // 删除; "5" keeps only 删除; "6" shows 编辑 and 删除.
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
            public void onClick(View view) {

                // Sets the global edit flag before opening the add screen with the loaded bean;
                // result code 210 lets a saved edit close this screen too.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(PropertyCheckAcceptApplyDetailActivity.this, PropertyCheckAcceptApplyAddActivity.class);
                intent.putExtra("propertyCheckEditData", propertyCheckAcceptApplyDetailBean);
                startActivityForResult(intent, 210);

            }
        });

        //撤销 删除
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For entry type "6" this button deletes the record by its id; otherwise it
                // revokes the flow by its workflow id. Both send request 4, and only after the
                // dialog is confirmed.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(PropertyCheckAcceptApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view2 -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view3 -> {

                            }).build().shown();

                } else {
                    dialog2 = UsualDialogger.Builder(PropertyCheckAcceptApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view2 -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view3 -> {

                            }).build().shown();
                }
            }
        });

        //删除
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(PropertyCheckAcceptApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view2 -> {
                            // Deletes by record id through request 4, the same call as the type
                            // "6" branch above.
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view3 -> {

                        }).build().shown();
            }
        });
        // The first show also goes through here; later taps reuse the menu through getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }


}
