/*
 * Shows one device purchase application and its approval flow, and offers actions that depend on
 * how the screen was opened. initView binds the views, reads the record, mode and workflow ids
 * from the intent extras, and hides or relabels buttons by mode (and by ApplyState in mode 4). It
 * then sends request 1 for the record. onResponse routes each reply by request id: 1 fills the
 * form through initData, which starts request 5 for attachments and request 6 for the approval
 * flow; 2 and 4 answer the supervise, revoke and delete actions. Any reply with code 103 clears
 * every activity and opens the login screen. The menu stays disabled until the record loads, and
 * because replies 5 and 6 can arrive in either order, both apply the expanded layout.
 */
package com.dalvoto.manage.ui.activity.oa.purchase;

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
import com.dalvoto.manage.model.bean.DevicesInfo;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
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
 * Each network call is tagged with an integer id, and its reply comes back through onResponse with
 * that id. Requests 1, 2, 4, 5 and 6 are sent from here.
 */
public class DevicesShopApplyDetailActivity extends BaseActivity implements View.OnClickListener{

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
    @BindView(R.id.serial_number_layout)  //审批编号
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)    //申请日期
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)  //申请人
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.txt_commpany)//申请单位
            TextViewDetailItemGroup txt_commpany;
    @BindView(R.id.txt_devices_name)//设备名称
            TextViewDetailItemGroup txt_devices_name;
    @BindView(R.id.txt_isSecret)//是否保密
            TextViewDetailItemGroup txt_isSecret;
    @BindView(R.id.txt_devices_requ)//配置要求
            TextViewContentDetailItemGroup txt_devices_requ;
    @BindView(R.id.change_reason_layout) //购置原因
    TextViewContentDetailItemGroup change_reason_layout;
    @BindView(R.id.plan_detail_attach_ll)//审批附件
            LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)//查看审批附件
            TextView plan_detail_attach_tv;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    /**
     * Record id from the 'id' extra. It is used in the detail URL and the delete requests, and is
     * passed on to ApproveAdd.
     */
    private String ID = "";
    /**
     * Entry mode from the 'type' extra, compared against '1', '2', '3', '4' and '6'. It decides
     * which buttons and popup entries appear. The extra must be present, because equals is called
     * on it directly.
     */
    private String type = "";
    /**
     * Read only when type is '4', and empty otherwise. In other modes, only the draft branch can
     * therefore open the popup.
     */
    private String ApplyState = "";//1:待审批;2审批中;3:已审批;4:驳回;5:挂起;6:待提交
    /**
     * Filled only for type '1' and forwarded unchanged to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";//审批人（用户id）
    private String insnodeid = "";  //审批节点id
    private String workflowid = "";  //审批记录流程
    /**
     * Built on the first menu tap and reused afterwards. It is reset to null when its content is
     * touched, so the next tap builds it again.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the last confirmation dialog opened from the popup. Each button tap overwrites it.
     */
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds. initData, lookAttach and the popup's edit action read it.
     */
    private DevicesInfo devicesInfo = null;

    /**
     * Read once when the activity is created. getUrl and the popup actions use this copy, while
     * getAttachUrl and getApprovalUrl reread the stored token on every call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty and is replaced by the request 5 result. Its size decides whether the
     * attachment block is shown.
     */
    private List<FileMsg> fileList = new ArrayList<>();  //附件

    /*数据*/
    private LinearLayout layout_info, layout_details;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView upInImage, downInImage, imgApprove,image;
    private LinearLayout isShowView;
    private boolean isOpen;
    /**
     * Set when request 6 reports no node records. update reads it so that an attachment reply
     * arriving later produces the same expanded layout.
     */
    private boolean isShow=false;

    @Override
    protected void initView() {
        // Must run before any annotated field below is used.
        ButterKnife.bind(this);
        title_tv.setText("设备信息购置申请详情");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData has a record, so the popup cannot act on a null
        // devicesInfo.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);

            /*附件*/
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // All extras are read from getExtras(), so the launching intent must carry a Bundle.
        ID = intent.getExtras().getString("id");//上一页传递过来的ID
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");


        // Type '1' has its own if, so it also enters the chain below. It matches none of those
        // branches and leaves every button visible.
        if (type.equals("1")) {//待我审批
            isSignature = intent.getExtras().getString("isSignature");
        }if (type.equals("2")) {//我已审批
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }else if (type.equals("3")) {//抄送我的
            button_ll.setVisibility(View.GONE);
        }else if (type.equals("4")) {//我的申请
            ApplyState = intent.getExtras().getString("ApplyState");
            // For the user's own applications, the state decides the buttons. State 2 turns the
            // main button into supervise and shows the menu; 4, 5 and 6 show only the menu; 3
            // hides the bottom bar; any other value keeps the defaults.
            if(ApplyState.equals("2")){//审批中
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else if(ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")){//驳回||挂起
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if(ApplyState.equals("3")){//已审批
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else if(type.equals("6")){//我的草稿
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }

        // These views are not bound by annotation and are looked up through viewHelper instead.
        // The reply handlers use them, so the lookup has to finish before getData sends anything.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView)viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView)viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView)viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView)viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView)viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Sends request 1. Everything else on the screen is loaded from its reply.
        getData();
    }

    /**
     * 初始化数据到界面
     */
    private void initData() {
        // When the reply did not produce a record, nothing is filled and the menu stays disabled.
        if(devicesInfo !=null) {
            head_view_layout.setHeadImageView(this,devicesInfo.getPicturePath());
            /*获取附件列表*/
            if(!devicesInfo.getAttachId().equals("")){
                attachId=devicesInfo.getAttachId();
                getAttachData();
            }
            // The flow request needs both a stored token and a workflow id.
            if (!TextUtils.isEmpty(SPUtils.getString("token", ""))&&!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }

            head_view_layout.setNameText(devicesInfo.getEmplName());
            head_view_layout.setDeptText(devicesInfo.getEmplName());
            serial_number_layout.setRightText(devicesInfo.getSerialNum());
            apply_date_layout.setRightText(devicesInfo.getCreateTime()); //申请日期
            apply_people_layout.setRightText(devicesInfo.getEmplName());//申请人
            txt_commpany.setRightText(devicesInfo.getApplyUnit());//申请单位
            txt_devices_name.setRightText(devicesInfo.getDeviceName());//设备名称
            txt_isSecret.setRightText(devicesInfo.getIsSecret());//是否保密
            txt_devices_requ.setContentText(this,devicesInfo.getConfigRequest());//  配置要求

            change_reason_layout.setContentText(this, devicesInfo.getPurchaseReason());//购置原因

            // Enabled last, after every field has been filled.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     *获取附件列表
     */
    public void getAttachData() {
        // When checkUrl returns false, no request is sent, so no reply with id 5 will arrive.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Uses the current stored token. For example, workflowid 42 gives
        // approveDetial?token=<token>&workFlowId=42.
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    /**
     * 获取流程刷新数据
     */
    public void getApprovalData() { //获取流程参数
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        // The reply arrives as id 6. This is called from initData, onResume, the supervise reply
        // and the event handler, so the flow can be requested several times per visit.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * 获取附件的url
     */
    protected String getAttachUrl() {
        String token =  SPUtils.getString("token", "");
        // Uses the current stored token and the attachId copied from the record in initData.
        String url = HttpManager.LOOKATTACH_URL + "?token="+ token + "&attachId=" + attachId ;
        return url;
    }

    /**
     * 处理获取到的列表json数据
     */
    protected List<?> parseList(String data) {
        // Gson parses the whole reply into FIleMsgBean and only its file list is returned. The
        // caller casts that list to List<FileMsg>.
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        List<?> list = fIleMsgBean.getFilelist();
        return list;
    }

    /**
     * 处理获取到的流程列表json数据
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_devices_shop_apply_detail;
    }

    /**
     * Every request here passes this value, so each call goes out with a null parameter argument.
     * How null is treated is decided by getOrPostRequest.
     */
    protected String getParameter(){
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.downInImage://查看全部
                /*图片更换*/
                layout_info.setVisibility(View.VISIBLE);

                // Expanding shows the form, and shows the attachment list only when attachments
                // were loaded. It then swaps the arrow icons.
                if(fileList.size()>0){//有附件才显示
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }

                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage://隐藏
                /*图片更换*/
                layout_info.setVisibility(View.GONE);
                // Collapsing hides both blocks, whether or not there are attachments.
                fileinfo_layout.setVisibility(View.GONE);


                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);

                approval_layout.setMarginTop(false);

                break;
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;
            case R.id.right_bar_ll:
                // The menu opens for drafts, or for own applications in state 2, 4, 5 or 6. State
                // 3, and modes where ApplyState is empty, do nothing.
                if(type.equals("6")){//我的草稿
                    getPopupWindow();
                }else if(ApplyState.equals("4")||ApplyState.equals("2")||ApplyState.equals("5")||ApplyState.equals("6")){//驳回||挂起
                    getPopupWindow();
                }
                break;

            case R.id.work_plan_feedback_btn:
                // In 'my applications' mode, the button sends the supervise request, whose reply
                // is id 2. In other modes it opens ApproveAdd with request code 210.
                if(type.equals("4")){
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                }else {
                    Intent intent = new Intent(this,ApproveAdd.class);
                    intent.putExtra("id", ID);// 审批单编号
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid); // 审批记录ID
                    intent.putExtra("insnodeid", insnodeid); // 审批节点ID
                    intent.putExtra("appuserid", appuserid); // 审批人uid
                    // Code 210 is shared with the edit screen, and onActivityResult handles both
                    // the same way.
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid); // 流程ID
                // Opens the flow detail with only the workflow id.
                startActivity(ApproveDetial.class, bundle);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from ApproveAdd or the edit screen is passed on as this screen's own
        // result, and the screen closes. A cancelled result keeps it open.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK,new Intent());
                finish();
            }
        }
    }

    /**
     * Does nothing until devicesInfo is loaded.
     */
    private void lookAttach(){//审批附件
        if (devicesInfo == null) return;
        Bundle bundle = new Bundle();
        // Sends the record's own attachment id, plus the apply unit as content under a fixed
        // title.
        bundle.putString("attachId", devicesInfo.getAttachId());
        bundle.putString("title", "申请单位");
        bundle.putString("content", devicesInfo.getApplyUnit());
        startActivity(LookAttachListActivity.class, bundle);
    }


    public void getData() {
        // When checkUrl returns false, the form stays empty and the menu stays disabled.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Uses the token cached at creation. For example, id 7 gives
        // getDevicesShopApplyDetail?token=<token>&id=7.
        String url = HttpManager.getDevicesShopApplyDetail + "?" + "token=" + token + "&id=" + ID;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handler runs first on every reply.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Only code 200 fills the form. Code 103 restarts at the login screen, and any
                // other code shows the message and closes this screen.
                if (response.getCode() == 200) {
                    String data=response.getData();
                    // The response helper converts the body into DevicesInfo, and initData ignores
                    // a null result.
                    devicesInfo = response.getJsonToEntityClass(DevicesInfo.class,response);
                    initData();
                } else if(response.getCode() == 103){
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
                // Supervise reply. On success the flow is reloaded through request 6 so that new
                // records appear; failures other than 103 close the screen.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();

                } else if(response.getCode() == 103){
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
                // Code 200 reports success to the caller and closes the screen.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if(response.getCode() == 103){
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
                // Revoke and delete replies. Success returns RESULT_OK and closes the screen. On
                // failure, isNotTwohundred runs first, and only code 103 leaves the screen; other
                // failures keep it open.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this,LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5://附件列表
                if (response.getCode() == 200) {
                    // Replaces the list as a whole and hands it to the adapter. update then
                    // reapplies the expanded layout if request 6 already found no records.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // Unlike request 6, a failed attachment load with a code other than 103 closes
                    // the whole screen.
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
                    // Maps the flow state to a stamp image, with an empty state counted as 6. For
                    // example, '' gives approve_6 and '3' gives approve_3, while 1 or any unlisted
                    // number leaves the image the layout set.
                    int applyState = 0;
                    if(approvalDetailsBean.getApplyState().equals("")){
                        applyState = 6;
                    }else {
                        applyState = Integer.parseInt(approvalDetailsBean.getApplyState());
                    }
                    switch (applyState){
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
                    // The elapsed time and node records go straight to the approval view.
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    /*uiupdate*/
                    if(approvalDetailsBean.getNodeRecordlist().size()==0){
                        isShow=true;

                        layout_info.setVisibility(View.VISIBLE);
                        if(fileList.size()>0){//有附件才显示
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                    }
                } else {
                    // Failures here keep the screen open unless the code is 103.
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

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only delegates to the base handler, so network errors change no screen state here.
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        // An existing popup is simply shown again. The first tap builds it, and initPopupWindow
        // shows it itself.
        if (null != popupWindow) {
            // The x offset is the bar width minus the content's measured width. For example, 120
            // and 300 give -180, which lines the popup's right edge up with the bar's right edge.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        //获取弹窗视图
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        //创建 弹窗
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // Any touch on the popup's content dismisses it and drops the instance, so the next menu
        // tap rebuilds it. Returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 设置背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x000000));

        // All seven buttons come from the popup layout. The mode checks below hide or relabel
        // them.
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);


        // Drafts keep only button_edit, as delete. State 2 keeps it as revoke. State 4 shows edit,
        // revoke and delete. State 5 shows only delete, through button_change. State 6 shows edit
        // and delete.
        if(type.equals("6")){//我的草稿
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("2")){//审批中
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("4")){//驳回
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("5")){//挂起
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("6")){//待提交
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }

            /*设置事件*/
        button_feedback.setOnClickListener(new View.OnClickListener() { //编辑
            @Override
            public void onClick(View v) {
                // Sets the global edit flag, then opens the edit screen with the loaded record. A
                // successful edit returns through request code 210 and closes this screen.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(DevicesShopApplyDetailActivity.this, DevicesShopApprovalEdit.class);
                intent.putExtra("editData", devicesInfo);
                startActivityForResult(intent,210);
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() { //撤销||删除
            @Override
            public void onClick(View v) {
                // For drafts, this button deletes by record id; in other states it revokes by
                // workflow id. Either action runs only after confirmation, and its reply arrives
                // as id 4.
                if(type.equals("6")){//我的草稿
                    dialog2 = UsualDialogger.Builder(DevicesShopApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }else {
                    dialog2 = UsualDialogger.Builder(DevicesShopApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }
            }
        });


        button_change.setOnClickListener(new View.OnClickListener() { //删除
            @Override
            public void onClick(View v) {
                // Deletes by record id after confirmation. The reply is id 4, the same as draft
                // deletion.
                dialog2 = UsualDialogger.Builder(DevicesShopApplyDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null)).setOnCancelClickListener("取消", view -> {
                }).build().shown();
            }
        });


        // The first display happens here, right after the popup is built.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Runs when an UpdateInfo event is delivered. It refreshes only the flow, not the form,
        // and only when a workflow id is known.
        if (updateInfo.isUpdate()&&!TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /*更新ui*/
    public void update(){
        // Acts only after request 6 has set isShow; otherwise the folded layout stays as it is.
        if(isShow){
            layout_info.setVisibility(View.VISIBLE);
            if(fileList.size()>0){//有附件才显示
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
        // Reloads the flow each time the screen comes back to the front, using the stored token.
        // The form itself is not fetched again.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))&&!TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }
    }
}
