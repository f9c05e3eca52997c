/*
 * Shows one single-training application: it loads the record, fills the detail rows, loads its
 * attachments and approval flow, and offers state-dependent actions. The intent extra type, and
 * for type "4" the extra ApplyState, decide in initView which buttons are shown and later which
 * actions the top-right popup menu offers. initView binds the views and calls getData. Its
 * response (tag 1) fills singleTrainListBean, and initData then starts the attachment request (tag
 * 5) and the approval request (tag 6), whose results go through onResponse. Actions started from
 * this screen send requests tagged 2 and 4, or open other screens with request code 210. A
 * successful result from those screens closes this one with RESULT_OK. Server code 200 means
 * success, and code 103 sends the user back to the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.train.details;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.TrainDetail;
import com.dalvoto.manage.ui.activity.hr.train.bean.SingleTrainListBean;
import com.dalvoto.manage.ui.activity.hr.train.edit.SingleTrainApplyAddEdit;
import com.dalvoto.manage.ui.activity.hr.train.edit.TrainArrangeEdit;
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
 * A single onClick handles the title bar, action buttons and expand/collapse arrows, dispatching
 * on the view id.
 */
public class SingleTrainApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in initView through the generated binder. These fields must stay
     * non-private and keep the same names and types as in the binder.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;//申请日期
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.start_time)
    TextViewDetailItemGroup start_time;

    @BindView(R.id.end_time)
    TextViewDetailItemGroup end_time;

    @BindView(R.id.train_kcheng)
    TextViewDetailItemGroup train_kcheng;//课程名称
    @BindView(R.id.train_fs)
    TextViewDetailItemGroup train_fs;//培训方式
    @BindView(R.id.train_type)
    TextViewDetailItemGroup train_type;//培训类型
    @BindView(R.id.train_fl)
    TextViewDetailItemGroup train_fl;//课程分类
    @BindView(R.id.train_js)
    TextViewDetailItemGroup train_js;//讲师名称

    @BindView(R.id.train_jt)
    TextViewDetailItemGroup train_jt;//讲师报酬
    @BindView(R.id.train_price)
    TextViewDetailItemGroup train_price;//课时费
    @BindView(R.id.train_price_ch)
    TextViewDetailItemGroup train_price_ch;//课时费大写
    @BindView(R.id.train_lx)
    TextViewDetailItemGroup train_lx;//讲师类型
    @BindView(R.id.train_dj)
    TextViewDetailItemGroup train_dj;//讲师等级
    @BindView(R.id.train_time)
    TextViewDetailItemGroup train_time;//课程课时

    @BindView(R.id.txt_name_remark)
    TextViewContentDetailItemGroup txt_name_remark;
    @BindView(R.id.txt_remark)
    TextViewContentDetailItemGroup txt_remark;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;//附件
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;


    /**
     * These views are looked up through viewHelper in initView rather than with ButterKnife, so
     * they are null before initView runs.
     */
    private ApprovalInfoView approval_layout;//审批信息视图
    private LinearLayout isShowView;
    private LinearLayout layout_details;
    private LinearLayout  layout_info;
    private FileInfoView fileinfo_layout;//附件列表布局
    private ImageView imgApprove;//流程审核背景状态图
    private ImageView upInImage;
    private ImageView downInImage;

    /**
     * Record id taken from the intent; it goes into the detail URL and the delete request.
     */
    private String ID="";
    /**
     * Screen mode from the intent; initView, onClick and the popup branch on "1", "2", "3", "4"
     * and "6". Any other value keeps the layout's default visibility.
     */
    private String type="";
    /**
     * For any other type it stays "", which fails every state check in onClick, so the right-hand
     * menu then opens only for type "6".
     */
    private String ApplyState="";  // 只有type为4时才赋值
    //流程进入参数
    private String isSignature="";
    /**
     * These three ids come from the intent and are passed on to ApproveAdd. workflowid also keys
     * the approval fetch, the supervise request and the revoke request.
     */
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";

    /**
     * "0" or "1" from the intent; for approved records (ApplyState "3") it picks both the menu
     * label and the screen that button_edit opens.
     */
    private String arrangedState="";//是否安排
    /**
     * Built on the first menu open and reused afterwards. A touch on its content dismisses it and
     * sets it back to null, so the next open builds it again.
     */
    private PopupWindow popupWindow = null;
    private  UsualDialogger dialog2 = null;
    /**
     * Null until the detail request succeeds. right_bar_ll is enabled only after that, so the
     * popup actions that read this bean run only once it is loaded.
     */
    private  SingleTrainListBean  singleTrainListBean=null;//详情数据
    /**
     * Read once when the activity is created and used by getUrl and the action requests, whereas
     * getApprovalUrl and getAttachUrl read the stored token again on each call.
     */
    private   String  token = SPUtils.getString("token","");
    /**
     * Set from the record in initData; when it is left "" the attachment request is never sent.
     */
    private String attachId="";
    /**
     * Empty until the attachment response arrives. Its size decides whether the attachment view is
     * ever made visible.
     */
    private List<FileMsg> fileList= new ArrayList();
    /**
     * Set to true when the approval flow has no node records; in that case the details stay fully
     * expanded and the toggle arrows are hidden.
     */
    private boolean isShow=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_train_apply_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("单项培训申请详情");
        title_tv.setTextSize(18);
        right_bar_ll.setVisibility(View.VISIBLE) ;
        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData has shown a loaded record, so the menu cannot act on a null
        // bean.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // Assumes the intent carries extras and a non-null type, because type.equals is called on
        // it directly below.
        ID= intent.getExtras().getString("id");
        type= intent.getExtras().getString("type");
        appuserid= intent.getExtras().getString("appuserid");
        insnodeid= intent.getExtras().getString("insnodeid");
        workflowid= intent.getExtras().getString("workflowid");
        arrangedState= intent.getExtras().getString("arrangedState");
        if(type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        if(type.equals("2")) {
            // Type "2" hides both the feedback button and the whole bottom bar, and type "3" hides
            // only the bar. Type "1" keeps both as the layout defines them.
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("3")){
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("4")){
            // Within type "4", ApplyState "2" relabels the feedback button to the supervise
            // action, while "3", "4", "5" and "6" hide the bottom bar. All five of these states
            // show the menu icon.
            ApplyState= intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else if (ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if(ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            }
        }else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }
        // These views live outside the ButterKnife bindings, so they are fetched by id here,
        // before any response handler can use them.
        isShowView=(LinearLayout)viewHelper.getView(R.id.isShowView);
        layout_info=(LinearLayout)viewHelper.getView(R.id.layout_info);
        fileinfo_layout=(FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout=(ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts in the collapsed spacing; the expand/collapse handlers flip this value along with
        // the visibility of the detail sections.
        approval_layout.setMarginTop(true);
        imgApprove=(ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage=(ImageView) viewHelper.getView(R.id.upInImage);//隐藏1
        downInImage=(ImageView) viewHelper.getView(R.id.downInImage);//显示1
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Sent last, so that every view and mode flag is set before its response can arrive.
        getData();
    }

    /**
     * Copies the loaded record into the detail rows and starts the follow-up requests. It does
     * nothing while singleTrainListBean is null.
     */
    private void initData() {
                if(singleTrainListBean!=null) {
                    head_view_layout.setHeadImageView(this, singleTrainListBean.getPicturePath());
                    // getAttachId must be non-null; any non-empty id stores it and fetches the
                    // attachment list, whose response is tag 5.
                    if(!singleTrainListBean.getAttachId().equals("")){//如果申请附件不为空
                        attachId=singleTrainListBean.getAttachId();
                        getAttachData();
                    }
                    // The approval flow is requested only when a token is stored and the intent
                    // gave a workflow id; a missing workflowid leaves the approval view as the
                    // layout sets it.
                    if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                        getApprovalData();
                    }
                    head_view_layout.setNameText(singleTrainListBean.getEmployeeName());
                    head_view_layout.setDeptText(singleTrainListBean.getDepartName());
                    serial_number_layout.setRightText(singleTrainListBean.getSerialNum());//流水号
                    apply_date_layout.setRightText(singleTrainListBean.getCreateTime());
                    apply_people_layout.setRightText(singleTrainListBean.getEmployeeName());
                    start_time.setRightText(singleTrainListBean.getTrainStartTime());
                    end_time.setRightText(singleTrainListBean.getTrainEndTime());
                    train_kcheng.setRightText(singleTrainListBean.getTrainCourseName());//课程
                    train_fs.setRightText(singleTrainListBean.getTrainModelText());//方式
                    train_type.setRightText(singleTrainListBean.getTrainTypeText());//类型
                    train_fl.setRightText(singleTrainListBean.getTrainClassifyText());//分类
                    train_js.setRightText(singleTrainListBean.getLecturerName());//讲师名称
                    train_jt.setRightText(singleTrainListBean.getLecturerPay());//讲师报酬
                    train_price.setRightText(singleTrainListBean.getTrainPrice());//课时费
                    // The same price is shown twice: as given, and converted by
                    // UIUtils.digitUppercase for the row below it.
                    train_price_ch.setRightText(UIUtils.digitUppercase(singleTrainListBean.getTrainPrice()));//课时费大写
                    train_lx.setRightText(singleTrainListBean.getLecturerTypeText());//讲师类型
                    train_dj.setRightText(singleTrainListBean.getLecturerLevelText());
                    // The duration is concatenated with the hours suffix, so "2" becomes "2小时"; a
                    // null duration would show as "null小时".
                    train_time.setRightText(singleTrainListBean.getTrainDuration()+"小时");//课时
                    txt_name_remark.setContentText(this,singleTrainListBean.getTrainEmplName());
                    txt_remark.setContentText(this,singleTrainListBean.getRemark());
                    // From here on the menu button works, because singleTrainListBean is known to
                    // be loaded.
                    right_bar_ll.setEnabled(true);
                }
        }

    /**
     * 获取附件数据
     */
    public void getAttachData() {
        // Skips the request when netHelper.checkUrl does not accept the URL.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Tag 5 routes the result to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl() , getParameter(),null);
    }
    /**
     * 获取审批流程数据的URL
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // For example, token "abc" and workflowid "w1" give approveDetial +
        // "?token=abc&workFlowId=w1". The values are concatenated as they are, without encoding.
        return HttpManager.approveDetial   + "?token=" + token +  "&workFlowId=" + workflowid;
    }

    /**
     * 获取审批数据
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Tag 6 routes the result to the approval branch of onResponse. This method is called from
        // initData, onResume, the supervise response and update events, so it may run several
        // times.
        netHelper.getOrPostRequest(6, getApprovalUrl() , getParameter(),null);
    }



    /**
     * 获取附件的URL
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // attachId must already be set by initData; with the initial "" the query would end in
        // "attachId=".
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId ;
    }


    /**
     * 解析附件列表数据
     */
    protected List<?> parseList(String data) {
        // Parses the response data into FIleMsgBean and returns its file list untyped; the caller
        // in onResponse casts it to List<FileMsg>.
        FIleMsgBean bean = GsonTools.changeGsonToBean(data,FIleMsgBean.class);
        return bean.getFilelist();
    }

    /**
     * 解析审批流程数据
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        // Parses the approval-flow response; its apply state, elapsed time and node records drive
        // the approval section.
        ApprovalDetailsBean bean=GsonTools.changeGsonToBean(data,ApprovalDetailsBean.class);
        return bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Type "6" always opens the menu. Other modes open it only for ApplyState "2" to
                // "6", which can be set only in type "4".
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("3") || ApplyState.equals("4") || ApplyState.equals("2")||ApplyState.equals("5") || ApplyState.equals("6") ) {
                        getPopupWindow();
                    }
                }

                break;
            case R.id.work_plan_feedback_btn:
                // In type "4" this button is relabelled as supervise and sends request tag 2 for
                // the workflow. In other modes it opens ApproveAdd with the routing ids.
                if(type.equals("4")){//督办
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token,  workflowid), getParameter(), null);
                }else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id",ID);//id
                    intent.putExtra("isSignature",isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is the code onActivityResult checks before closing this
                    // screen.
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                // Opens the approval detail screen for the same workflow; no result is expected
                // back.
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.upInImage:
                // Collapses the applicant details and attachments, and swaps the arrows so that
                // only the expand arrow remains.
                isShowView.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                isShowView.setVisibility(View.VISIBLE);
                // Attachments are shown only when the list has entries, so expanding a record with
                // no files does not show an empty attachment block.
                if(fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. For example, returning from ApproveAdd with code 210 and OK
        // sets OK on this screen and closes it, so the caller can refresh; any other result leaves
        // the screen open.
        if (requestCode != 210 || resultCode != -1) {
            return;
        } else {
            setResult(-1, new Intent());
            finish();
        }
    }

    public void getData() {
        // Request tag 1 loads the training record itself; every other request depends on its
        // result.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl() , getParameter(),null);
    }

    /**
     * Every request passes this null value as its parameters, so all inputs travel in the URL
     * query strings.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 获取数据的URL
     */
    protected String getUrl() {
        // Uses the token read when the activity was created and the record id from the intent.
        return HttpManager.getFormTrainDetialByID  + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                 if (response.getCode() == 200) {
                    response.getData();
                    // A successful detail response fills the bean and then renders it; initData
                    // also triggers the attachment and approval requests.
                    singleTrainListBean =response.getJsonToEntityClass(SingleTrainListBean.class,response);
                    initData();
                 } else if (response.getCode() == 103) {
                     UIUtils.showToast(response.getDes());
                     ActivityCollector.onDestroyAll();
                     startActivity(LoginActivity.class);
                     finish();
                } else {
                     // Any other failure of the detail request shows the message and closes the
                     // screen, since there is nothing to display.
                     UIUtils.showToast(response.getDes());
                     finish();
                 }
                break;
            case 2:
                // A successful supervise request reloads the approval flow, so the new state
                // appears.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();//督办刷新流程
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
                    // On success this case reports RESULT_OK to the caller and closes; its failure
                    // handling is the same as for tags 1 and 2.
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
            case 4://删除或撤销
                // Deleting or revoking succeeds with RESULT_OK and closes the screen. On failure
                // isNotTwohundred runs first, and code 103 then shows a fixed expired-session
                // message instead of the server text.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode()== 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Replaces the empty list with the parsed files before update checks its size.
                    fileList= (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // The attachment and approval responses may arrive in either order. If
                    // approval arrived first with no node records, the attachment view could not
                    // be shown yet, so update shows it now.
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else if(response.getCode()!=200){
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // The state must be "" or a decimal integer string, and "" counts as 6. For
                    // example, "" shows approve_6, "3" shows approve_3, and "7" falls through to
                    // default, keeping the previous image.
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
                        default:
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no node records, the details are fully expanded and both arrows are
                    // hidden, so they cannot be collapsed; isShow records this for update.
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        isShowView.setVisibility(View.VISIBLE);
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
                    // Failure of the approval request closes the screen only for code 103; other
                    // codes leave it open with the details already shown.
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
        //收到更新通知后重新获取审批数据
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }
    /**
     * Reapplies the expanded state, without arrows, that the approval branch set up when the flow
     * had no node records; it does nothing while isShow is false.
     */
    public void update(){
        if(isShow){
            isShowView.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.VISIBLE);
            if(fileList.size()>0)
            {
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

        // Reloads the approval flow every time the screen resumes, under the same token and
        // workflow conditions as initData, for example after returning from ApproveDetial.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }



    /**
     * Shows the cached popup, or builds and shows a new one when none is cached or the last one
     * was dismissed by touch.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset is the bar width minus the content's measured width. For example, a 120
            // px bar and 300 px content give -180, which lines up the popup's right edge with the
            // bar's right edge.
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth()
                            - popupWindow.getContentView().getMeasuredWidth(),
                    0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the menu, configures its seven buttons for the current type and ApplyState, wires
     * three of them, and shows it.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);

        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // Any touch on the visible content dismisses the popup and clears the cached instance.
        // Returning false lets the touched button still receive its click.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    // 隐藏PopupWindow
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        // A background drawable lets the popup close on outside touches and the back key; being
        // fully transparent, it keeps the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Type "6" leaves only button_edit, labelled delete; its handler deletes by record id.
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
            button_publish.setVisibility(View.GONE);  //这四个没用 隐藏
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);

        } else if (ApplyState.equals("3")) {
            button_feedback.setVisibility(View.GONE);
            // When arrangedState is neither "0" nor "1", the button keeps its layout text, and
            // tapping it does nothing.
            if(arrangedState.equals("0")){//未安排
                button_edit.setText("活动安排");
            }else if(arrangedState.equals("1")){//已安排
                button_edit.setText("查看活动");
            }
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);  //这四个没用 隐藏
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);

        } else if (ApplyState.equals("4")) {
            // ApplyState "4" offers edit, revoke and delete through button_feedback, button_edit
            // and button_change. State "5" offers only delete, and state "6" offers edit and
            // delete.
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);  //这四个没用 隐藏
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);  //这四个没用 隐藏
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);  //这四个没用 隐藏
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }


        // Edit sets the global BaseApplication.isEditData flag and passes the loaded record to the
        // add/edit screen under code 210, so a successful edit closes this screen.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.isEditData = true;
                Intent intent = new Intent(SingleTrainApplyDetailActivity.this, SingleTrainApplyAddEdit.class);
                intent.putExtra("editData", singleTrainListBean);
                startActivityForResult(intent, 210);
            }
        });


        // button_edit means delete in type "6", arrange or view activity in ApplyState "3", and
        // revoke in every other state where it is visible.
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(SingleTrainApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                // Delete uses the record id, while revoke further down uses the
                                // workflow id; both come back as tag 4.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view2 -> {

                            })
                            .build()
                            .shown();
                } else {
                    if (ApplyState.equals("3")) {//通过时才执行
                        Intent intent = new Intent();
                        if(arrangedState.equals("0")){//未安排
                            // Not yet arranged: opens the arrangement editor with the record and
                            // pageType "0". A successful save returns through code 210 and closes
                            // this screen.
                            intent.setClass(SingleTrainApplyDetailActivity.this, TrainArrangeEdit.class);
                            intent.putExtra("editData", singleTrainListBean);
                            intent.putExtra("pageType", "0");
                            startActivityForResult(intent, 210);
                        }else if(arrangedState.equals("1")){//已安排
                            Bundle bundle = new Bundle();
                            bundle.putString("trainType", "0");
                            bundle.putString("type", "1");//单项
                            bundle.putString("signInState", "0");
                            bundle.putString("isShow", "0");
                            // Already arranged: opens the training detail for the record's getFkID
                            // value, not for this application's own id.
                            bundle.putString("id", singleTrainListBean.getFkID());
                            startActivityForResult(TrainDetail.class, 210, bundle);
                        }
                    } else {
                        dialog2 = UsualDialogger.Builder(SingleTrainApplyDetailActivity.this)
                                .setTitle("提示")
                                .setMessage("确定要撤销该流程吗?")
                                .setOnConfirmClickListener("确定", view1 -> {
                                    // Revoke sends tag 4 for the workflow only after the user
                                    // confirms; cancelling does nothing.
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                                })
                                .setOnCancelClickListener("取消", view2 -> {

                                })
                                .build()
                                .shown();
                    }
                }
            }
        });

        // Wherever it is visible, this button deletes by record id after confirmation, the same as
        // type "6" delete.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2 = UsualDialogger.Builder(SingleTrainApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view1 -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view2 -> {

                        })
                        .build()
                        .shown();

            }
        });
        // A newly built popup is shown at once, with the same right-aligned offset as in
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll,
                right_bar_ll.getWidth()
                        - popupWindow.getContentView().getMeasuredWidth(),
                0, Gravity.START);
    }
}
