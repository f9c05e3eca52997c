/*
 * Shows one fixed-asset transfer application and lets the user act on it. initView reads the
 * intent extras (record id, a type code, workflow ids), sets which buttons show from the type and
 * ApplyState, and sends the detail request. onResponse dispatches every reply by its request code:
 * code 1 stores the bean and calls initData, which fires the attachment (5) and approval (6)
 * requests; 2 is supervise; 4 is delete or withdraw from the popup menu. Reply code 103 always
 * clears all activities and opens login. The attachment and approval replies share fileList and
 * isShow, so the detail block expands correctly whichever of the two arrives last.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.dalvoto.manage.model.bean.OA.doublebond.FixedAssetsAllotApplyDetailBean;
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

public class FixedAssetsAllotApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Direction flag for expend: false means the next call animates the attachment block open,
     * true means it animates it shut.
     */
    private boolean isOpen;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;


    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;  //头部个人信息
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;   //序号
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;    //申请日期
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;     //申请人
    @BindView(R.id.in_depart_layout)
    TextViewDetailItemGroup in_depart_layout;  //调入部门
    @BindView(R.id.out_depart_layout)
    TextViewDetailItemGroup out_depart_layout;   //调出部门
    @BindView(R.id.assets_no_layout)
    TextViewDetailItemGroup assets_no_layout;  //资产编号
    @BindView(R.id.enter_date_layout)
    TextViewDetailItemGroup enter_date_layout;    //入账日期
    @BindView(R.id.assets_name_layout)
    TextViewDetailItemGroup assets_name_layout;    //资产名称
    @BindView(R.id.plan_use_years_layout)
    TextViewDetailItemGroup plan_use_years_layout;   //预计使用年限
    @BindView(R.id.specs_layout)
    TextViewDetailItemGroup specs_layout;    //规格型号
    @BindView(R.id.used_years_layout)
    TextViewDetailItemGroup used_years_layout;    //已使用年限
    @BindView(R.id.assets_value_layout)
    TextViewDetailItemGroup assets_value_layout;   //资产价值
    @BindView(R.id.assets_total_depreci_layout)
    TextViewDetailItemGroup assets_total_depreci_layout;    //资产累计折旧
    @BindView(R.id.q_deposit_addr_layout)
    TextViewDetailItemGroup q_deposit_addr_layout;     //调出存放地点
    @BindView(R.id.use_depart_layout)
    TextViewDetailItemGroup use_depart_layout;    //使用部门
    @BindView(R.id.h_deposit_addr_layout)
    TextViewDetailItemGroup h_deposit_addr_layout;    //调入存放地点
    @BindView(R.id.allot_reason_layout)
    TextViewDetailItemGroup allot_reason_layout;    //调拨理由
    @BindView(R.id.material_explain_layout)
    TextViewContentDetailItemGroup material_explain_layout;   //备注说明等内容
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    /**
     * Not bound through Butter Knife; it is fetched through viewHelper in initView.
     */
    private FileInfoView fileinfo_layout;  //附件

    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    /**
     * Record id from the "id" extra. It feeds the detail URL and the delete URLs in the popup.
     */
    private String ID = "";    //Id 的值
    /**
     * Type code from the intent. initView gives "2", "3", "4" and "6" their own button setups, and
     * "1" is the only code that also reads isSignature.
     */
    private String type = "";
    /**
     * Only read from the intent when type is "4". Otherwise it stays "", and onClick's menu check
     * then passes only for drafts.
     */
    private String ApplyState = "";
    /**
     * Set only for type "1" and forwarded unchanged to ApproveAdd.
     */
    private String isSignature = ""; //是否需要电子签名
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * An empty workflow id means no approval request is ever sent, whether from initData, onResume
     * or the event subscriber.
     */
    private String workflowid = "";

    /**
     * Built lazily on the first menu tap and reused afterwards. A touch on its content view sets
     * it back to null so the next tap rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private FixedAssetsAllotApplyDetailBean fixedAssetsAllotApplyDetailBean = null;
    /**
     * Read once when the activity is created. getUrl and the popup and supervise URLs use this
     * copy, while getApprovalUrl and getAttachUrl read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fixed_assets_allot_apply_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("固定资产调拨单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData enables it, so the popup cannot open before
        // fixedAssetsAllotApplyDetailBean is loaded.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // The intent must carry extras including "type", since type.equals is called on that value
        // below.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Any type not matched here, such as "1", keeps both bottom buttons visible.
        if (type.equals("2")) {  //代办
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {  //已办
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {  //抄送
            // ApplyState must be supplied for type "4", since it is compared right after being
            // read. State "2" keeps the feedback button but relabels it as supervise, states "4"
            // to "6" show the menu and hide the buttons, and state "3" hides them without showing
            // the menu.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {  //审批中
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {  //已完成
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }

        } else if (type.equals("6")) {  //草稿箱
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // These views come from viewHelper rather than from the binder, and they must all be
        // assigned before any reply handler or click touches them.
        isShowViwew=(LinearLayout) viewHelper.getView(R.id.isShowViwew);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout=(ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts in the collapsed layout. The up and down arrows flip between this margin and
        // false when tapped.
        approval_layout.setMarginTop(true);
        imgApprove=(ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage=(ImageView) viewHelper.getView(R.id.upInImage);
        downInImage=(ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        getData();
    }

    private void initData() {
        // Runs only after a successful detail reply. It starts the follow-up requests first, then
        // copies each bean value into its row and unlocks the menu.
        if (fixedAssetsAllotApplyDetailBean != null) {
            if (fixedAssetsAllotApplyDetailBean.getPicturePath() != null && !fixedAssetsAllotApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(this, fixedAssetsAllotApplyDetailBean.getPicturePath());
            }
            // Assumes getAttachId() is non-null. An empty id skips the attachment request, so
            // fileList stays empty and the attachment view is never shown.
            if (!fixedAssetsAllotApplyDetailBean.getAttachId().equals("")) {
                attachId=fixedAssetsAllotApplyDetailBean.getAttachId();
                getAttachData();
            }
            //有流程时获取审批信息
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            head_view_layout.setNameText(fixedAssetsAllotApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(fixedAssetsAllotApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(fixedAssetsAllotApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(fixedAssetsAllotApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(fixedAssetsAllotApplyDetailBean.getEmplName());
            in_depart_layout.setRightText(fixedAssetsAllotApplyDetailBean.getInDepartName());
            out_depart_layout.setRightText(fixedAssetsAllotApplyDetailBean.getOutDepartName());
            assets_no_layout.setRightText(fixedAssetsAllotApplyDetailBean.getAssetsNo());
            enter_date_layout.setRightText(fixedAssetsAllotApplyDetailBean.getEnterDate());
            assets_name_layout.setRightText(fixedAssetsAllotApplyDetailBean.getAssetsName());
            plan_use_years_layout.setRightText(fixedAssetsAllotApplyDetailBean.getPlanUseYears());
            specs_layout.setRightText(fixedAssetsAllotApplyDetailBean.getSpecs());
            used_years_layout.setRightText(fixedAssetsAllotApplyDetailBean.getUsedYears());
            assets_value_layout.setRightText(fixedAssetsAllotApplyDetailBean.getAssetsValue());
            assets_total_depreci_layout.setRightText(fixedAssetsAllotApplyDetailBean.getAssetsTotalDepreci());
            q_deposit_addr_layout.setRightText(fixedAssetsAllotApplyDetailBean.getQ_DepositAddr());
            use_depart_layout.setRightText(fixedAssetsAllotApplyDetailBean.getUsedDepartName());
            h_deposit_addr_layout.setRightText(fixedAssetsAllotApplyDetailBean.getH_DepositAddr());
            allot_reason_layout.setRightText(fixedAssetsAllotApplyDetailBean.getAllotReason());
            material_explain_layout.setContentText(this, fixedAssetsAllotApplyDetailBean.getMaterialExplain());
            // Enabling the menu here is what lets the popup's edit action pass a non-null bean.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends the attachment request under code 5, and sends nothing if checkUrl rejects the URL.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);

    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Builds the approval query from a fresh token and the workflow id.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Sends the approval request under code 6, and sends nothing if checkUrl rejects the URL.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);

    }

    //获取附件
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // Uses the attachId field that initData sets just before calling getAttachData.
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    protected List<?> parseList(String json) {
        // The reply JSON is parsed as FIleMsgBean, and only its file list is returned to the code
        // 5 handler.
        List<FileMsg> sNews = GsonTools.changeGsonToBean(json, FIleMsgBean.class).getFilelist();
        return sNews;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:   //进行弹出信息
                // Drafts always get the menu. Other types only get it when ApplyState is "2", "4",
                // "5" or "6", which in practice means type "4".
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;

            case R.id.work_plan_feedback_btn:   //反馈或者督办
                // Type "4" supervises directly with request code 2. Any other type opens
                // ApproveAdd with request code 210, and a successful result there also closes this
                // screen.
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

            case R.id.work_look_evaluate_btn:   //查看审批
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid); //ID
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:   //附件
                lookAttach();
                break;
            case R.id.upInImage:
                // Collapses the detail block and shows the down arrow so the user can expand it
                // again.
                isShowViwew.setVisibility(View.GONE);
                material_explain_layout.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                isShowViwew.setVisibility(View.VISIBLE);
                material_explain_layout.setVisibility(View.VISIBLE);
                // The attachment view is shown only when the code 5 reply returned at least one
                // file.
                if(fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                upInImage.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(false);
                break;
            default:
                break;
        }

    }
    private int getLongHeight() {
        // measure(0,0) measures with an unspecified size spec. The other two views contribute
        // their last measured heights, which are 0 before their first layout pass.
        fileinfo_layout.measure(0,0);
        return  fileinfo_layout.getMeasuredHeight()+isShowViwew.getMeasuredHeight()+material_explain_layout.getMeasuredHeight();
    }
    private void expend(){
        // Toggles isOpen and animates fileinfo_layout's height over 500 ms, between 0 and the
        // combined height. For example, with a combined height of 300 px, opening runs 0→300 and
        // closing runs 300→0.
        ValueAnimator valueAnimator=null;
        if(!isOpen){
            isOpen=true;
            valueAnimator=ValueAnimator.ofInt(0,getLongHeight());
        }else{
            isOpen=false;
            valueAnimator=ValueAnimator.ofInt(getLongHeight(),0);
        }
        if(valueAnimator!=null){
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int h=(int)valueAnimator.getAnimatedValue();
                    // Each frame replaces the layout params with full width and the current
                    // animated height.
                    LinearLayout.LayoutParams  linearParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearParams.height=h;
                    fileinfo_layout.setLayoutParams(linearParams);
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // isOpen was already flipped before the animation started, so this picks the
                    // arrow for the new state.
                    if(isOpen){
                        upInImage.setVisibility(View.VISIBLE);
                        downInImage.setVisibility(View.GONE);
                    }else{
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
        // Request code 210 is shared with the edit screen. An OK result is passed up to the caller
        // and this screen finishes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Reads fixedAssetsAllotApplyDetailBean, so it does nothing until the detail reply has arrived.
     */
    private void lookAttach() {
        if (fixedAssetsAllotApplyDetailBean == null) {
            return;
        }
        // The attachment list screen receives the attachment id, plus the asset name as its header
        // content.
        Bundle bundle = new Bundle();
        bundle.putString("attachId", fixedAssetsAllotApplyDetailBean.getAttachId());
        bundle.putString("title", "固定资产名称");
        bundle.putString("content", fixedAssetsAllotApplyDetailBean.getAssetsName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // Sends the detail request under code 1, whose reply drives initData.
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Uses the token cached when the activity was created, not a freshly read one.
        return HttpManager.getFixedAssetsAllotApplyDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * Every request in this class passes this null value as its parameter.
     */
    protected String getParameter() {
        return null;
    }

    private String attachId="";
    /**
     * Starts empty so that the size checks in onClick and the approval handler are safe before the
     * attachment reply arrives.
     */
    private List<FileMsg> fileList=new ArrayList<>();
    /**
     * Set by the approval reply when it has no node records. update() reads it so that a later
     * attachment reply also shows the details expanded.
     */
    private boolean isShow=false;
    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        // Codes 1, 2 and 3 close the screen on any failure other than 103. Codes 4 and 6 call
        // isNotTwohundred on failure and only leave on 103. Code 5 closes on every failure.
        super.onResponse(response, requestCode);
        switch (requestCode) {
            case 1:   //获取详情
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    // Converts the reply into the detail bean, which the popup and attachment
                    // screen read later.
                    fixedAssetsAllotApplyDetailBean = response.getJsonToEntityClass(FixedAssetsAllotApplyDetailBean.class, response);
                    initData();
                } else if (response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            case 2:  //督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful supervise refreshes the approval panel instead of closing the
                    // screen.
                    getApprovalData();
                } else if (response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;

            case 3: //删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                } else if (response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;

            // Replies to the delete and withdraw confirmations from the popup. Success closes this
            // screen.
            case 4: //撤回或删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    this.finish();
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
            case 5:   //获取附件
                if (response.getCode() == 200) {
                    // Stores the files before calling update(), so the size check there sees the
                    // new list.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    }else{
                        UIUtils.showToast(response.getDes());
                        this.finish();
                    }
                }
                break;

            case 6:   //获取审批信息
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean= parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state is treated as 6. For example, "3" selects approve_3, and a
                    // number outside 2 to 6 leaves the badge image unchanged.
                    int applyState= approvalDetailsBean.getApplyState().equals("")?6:Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (applyState){
                        case 2:  //审批中
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3: //审批通过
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
                    // With no approval records, the details are shown expanded and both arrows are
                    // hidden, so the block cannot be collapsed.
                    if(approvalDetailsBean.getNodeRecordlist().size()==0){
                        isShow=true;
                        //展开显示详情内容
                        isShowViwew.setVisibility(View.VISIBLE);
                        material_explain_layout.setVisibility(View.VISIBLE);
                        // Attachments are shown only if the code 5 reply has already filled
                        // fileList. Otherwise update() shows them once it arrives.
                        if(fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    }
                }
                break;
            default:
                break;
        }
    }
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private ImageView downInImage,upInImage;
    private LinearLayout isShowViwew;

    protected ApprovalDetailsBean parseApproveList(String json) {
        // Parses the approval reply JSON as ApprovalDetailsBean.
        return GsonTools.changeGsonToBean(json,ApprovalDetailsBean.class);
    }
    // 广播是否有人审批
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo){
        if(updateInfo.isUpdate()){
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }
    public void update(){
        // Repeats the expanded layout from the approval handler for the case where the attachment
        // reply comes second.
        if(isShow){
            //展开显示详情内容
            isShowViwew.setVisibility(View.VISIBLE);
            material_explain_layout.setVisibility(View.VISIBLE);
            if(fileList.size()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }
    /*** 获取审批数据*/
    @Override
    protected void onResume() {
        // Reloads approval data whenever the screen returns to the foreground, as long as a token
        // is stored and a workflow id exists.
        super.onResume();
        if(!TextUtils.isEmpty(SPUtils.getString("token", ""))){
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        // The first tap only builds the window, and initPopupWindow shows it. Later taps reuse the
        // stored window until a touch sets it back to null.
        if (null != this.popupWindow) {
            // The x offset lines up the popup's right edge with the bar's right edge. For example,
            // with a bar 120 px wide and a popup 200 px wide, the offset is -80.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Passing null as the root means the inflated view takes no layout params from a parent.
        View popipWindow_view = layoutInflater.inflate(R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dismissing here and clearing the field forces a rebuild with the current type
                // and state on the next open. Returning false leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 需要设置一下此参数，点击外边可消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view
                .findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view
                .findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view
                .findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view
                .findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view
                .findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view
                .findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view
                .findViewById(R.id.button_feedbackdetail);
        // The button set depends on type and state. For a draft only button_edit shows, as delete.
        // For state "2" only button_edit shows, as withdraw. For "4" the buttons are edit,
        // withdraw and delete, for "5" only delete, and for "6" edit and delete.
        if (type.equals("6")) {   //草稿箱
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {   //审批中按钮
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
        }

        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the app-wide edit flag, then passes the loaded bean as edit data to the add
                // screen and closes this one.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(FixedAssetsAllotApplyDetailActivity.this, FixedAssetsAllotApplyAddActivity.class);
                intent.putExtra("fixedAssetsAllotEditData", fixedAssetsAllotApplyDetailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 210);
                finish();
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drafts are deleted by record id through getUrl3. Anything else is withdrawn by
                // workflow id through getUrl2. Both replies come back under code 4.
                if (type.equals("6")) { //草稿删除
                    dialog2 = UsualDialogger.Builder(FixedAssetsAllotApplyDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                                //只需要关闭dialog，不需要其他实现代码
                            }).build();
                    dialog2.shown();

                } else {   //其他撤回
                    dialog2 = UsualDialogger.Builder(FixedAssetsAllotApplyDetailActivity.this).setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                                //只需要关闭dialog，不需要其他实现代码
                            }).build();
                    dialog2.shown();

                }

            }
        });

        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by record id. The reply is handled by the code 4 branch of onResponse.
                dialog2 = UsualDialogger.Builder(FixedAssetsAllotApplyDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                            //只需要关闭dialog，不需要其他实现代码
                        }).build();
                dialog2.shown();
            }
        });

        // Shows the window once it is fully built, at the same right-aligned offset used when it
        // is reused.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }


}
