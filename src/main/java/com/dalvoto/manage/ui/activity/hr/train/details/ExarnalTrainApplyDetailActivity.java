/*
 * Shows one external training application. initView reads the launch extras, sets which buttons
 * and which menu are visible, and requests the detail. Each network reply returns to onResponse
 * keyed by request code: 1 detail, 2 feedback-button action, 4 delete or revoke, 5 attachments, 6
 * approval nodes. The detail reply fills the rows through initData, which then requests
 * attachments and the approval record. The extra 'type' and, for type 4, 'ApplyState' decide what
 * the bottom buttons and the popup menu offer, and a RESULT_OK for request 210 closes this screen.
 */
package com.dalvoto.manage.ui.activity.hr.train.details;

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
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.TrainDetail;
import com.dalvoto.manage.ui.activity.hr.train.bean.SingleTrainListBean;
import com.dalvoto.manage.ui.activity.hr.train.edit.ExarnalTrainApplyAddEdit;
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
 * 外部培训申请单详情
 */

public class ExarnalTrainApplyDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    //头部
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    //申请单号
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    //申请日期
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    //申请人
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    //开始时间
    @BindView(R.id.start_time)
    TextViewDetailItemGroup start_time;
    //结束时间
    @BindView(R.id.end_time)
    TextViewDetailItemGroup end_time;
    //培训课程
    @BindView(R.id.train_kcheng)
    TextViewDetailItemGroup train_kcheng;
    //获取形式
    @BindView(R.id.train_fs)
    TextViewDetailItemGroup train_fs;
    //申请类别
    @BindView(R.id.train_type)
    TextViewDetailItemGroup train_type;
    //培训分类
    @BindView(R.id.train_fl)
    TextViewDetailItemGroup train_fl;
    //讲师
    @BindView(R.id.train_js)
    TextViewDetailItemGroup train_js;
    //机构
    @BindView(R.id.train_jt)
    TextViewDetailItemGroup train_jt;
    //课酬
    @BindView(R.id.train_price)
    TextViewDetailItemGroup train_price;
    //课酬大写
    @BindView(R.id.train_price_ch)
    TextViewDetailItemGroup train_price_ch;
    //讲师类型
    @BindView(R.id.train_lx)
    TextViewDetailItemGroup train_lx;
    //讲师等级
    @BindView(R.id.train_dj)
    TextViewDetailItemGroup train_dj;
    //课时
    @BindView(R.id.train_time)
    TextViewDetailItemGroup train_time;
    //培训机构名称
    @BindView(R.id.company_name)
    TextViewDetailItemGroup company_name;
    //人员名单
    @BindView(R.id.txt_name_remark)
    TextViewContentDetailItemGroup txt_name_remark;
    //备注
    @BindView(R.id.txt_remark)
    TextViewContentDetailItemGroup txt_remark;
    //培训需求
    @BindView(R.id.txt_demand)
    TextViewContentDetailItemGroup txt_demand;
    //必要性
    @BindView(R.id.txt_desc)
    TextViewContentDetailItemGroup txt_desc;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    
    //反馈
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    //评价
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    /**
     * Launch values from the intent extras. The empty defaults matter because ApplyState and
     * isSignature are overwritten only for particular type values, so for other types the equality
     * checks below compare against an empty string.
     */
    private String ID="";
    private String type="";
    private String ApplyState = "";
    private String isSignature="";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";
    private String arrangedState="";

    /**
     * Built lazily on the first menu open and set back to null when its content is touched, so the
     * next open builds it again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Stays null until request 1 succeeds. The menu stays disabled until then, so popup handlers
     * that read this field run only after the detail has arrived.
     */
    private SingleTrainListBean singleTrainListBean = null;
    /**
     * Read once when the activity object is created. The detail, feedback, delete and revoke URLs
     * use this copy, while getAttachUrl and getApprovalUrl read the stored token again on each
     * call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Replaced by the parsed list from request 5; its size decides whether the attachment view is
     * ever shown.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    //审批
    private ApprovalInfoView approval_layout;
    //附件
    private FileInfoView fileinfo_layout;

    /**
     * Set once the approval record comes back with no nodes. From then on the info section stays
     * expanded with both toggle arrows hidden, and update reapplies that layout after the
     * attachments load.
     */
    private boolean isShow = false;
    private LinearLayout isShowView ;
    private LinearLayout layout_info;
    private ImageView upInImage, downInImage;
    private ImageView imgApprove;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_train_apply_detail;
    }
    @Override
    protected void initView() {
        // Binding must come first, because every @BindView field below is null until this call.
        ButterKnife.bind(this);
        title_tv.setText("外部培训申请详情");
        title_tv.setTextSize(18);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Disabled until initData enables it, so the menu cannot open before singleTrainListBean
        // is loaded.
        right_bar_ll.setEnabled(false);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras must be non-null and 'type' must be present, since type is compared with
        // equals just below.
        ID=intent.getExtras().getString("id");
        type=intent.getExtras().getString("type");
        appuserid=intent.getExtras().getString("appuserid");
        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");
        arrangedState=intent.getExtras().getString("arrangedState");
        // isSignature is read only for type 1, and is used only when it is forwarded to
        // ApproveAdd.
        if(type.equals("1")){
            isSignature=intent.getExtras().getString("isSignature");
        }
        // Type decides the bottom bar. Type 2 hides the bar and the feedback button, type 3 hides
        // only the bar, type 6 hides the bar and shows the menu icon, and type 4 defers to
        // ApplyState. Any other type keeps the layout's default visibility.
        if(type.equals("2")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("3")){
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("4")){ //0:培训待受理；1，已受理；2，待审批；3：审批拒绝；4:审批中；5:已审批；6：草稿
            // For type 4, ApplyState also drives onClick and the popup. State 2 relabels the
            // feedback button, states 3 to 6 hide the bottom bar, and states 2 to 6 show the menu
            // icon; any other state keeps the layout defaults.
            ApplyState=intent.getExtras().getString("ApplyState");
            if(ApplyState.equals("2")){
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else if(ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            }
        }else if(type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }
        company_name.setVisibility(View.VISIBLE);
        txt_demand.setVisibility(View.VISIBLE);
        txt_desc.setVisibility(View.VISIBLE);

        // These views are looked up through viewHelper rather than bound fields. getData runs last
        // so that these references exist when its replies are handled.
        isShowView = viewHelper.getView(R.id.isShowView);
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // Starts in the collapsed layout, where the approval view gets a top margin; the arrow
        // toggles in onClick flip this.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        getData();
    }
    /**
     * Called only from the success branch of request 1. It starts the attachment and approval
     * requests before filling the rows, so replies 5 and 6 arrive independently and in either
     * order; isShow and update cover the case where the approvals come first.
     */
    private void initData() {
        if (singleTrainListBean != null) {
            head_view_layout.setHeadImageView(this, singleTrainListBean.getPicturePath());
            // getAttachId must be non-null. An empty id means no attachment request is sent, so
            // fileList stays empty and the attachment view never appears.
            if (!singleTrainListBean.getAttachId().equals("")) {
                attachId = singleTrainListBean.getAttachId();
                //获取附件
                getAttachData();
            }
            if(!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)){        //根据工作流Id获取节点列表
                getApprovalData();
            }

            head_view_layout.setNameText(singleTrainListBean.getEmployeeName());
            head_view_layout.setDeptText(singleTrainListBean.getDepartName());

            serial_number_layout.setRightText(singleTrainListBean.getSerialNum());
            apply_date_layout.setRightText(singleTrainListBean.getCreateTime());
            apply_people_layout.setRightText(singleTrainListBean.getEmployeeName());
            start_time.setRightText(singleTrainListBean.getTrainStartTime());
            end_time.setRightText(singleTrainListBean.getTrainEndTime());
            train_kcheng.setRightText(singleTrainListBean.getTrainCourseName());
            train_fs.setRightText(singleTrainListBean.getTrainModelText());
            train_type.setRightText(singleTrainListBean.getTrainTypeText());
            train_fl.setRightText(singleTrainListBean.getTrainClassifyText());
            train_js.setRightText(singleTrainListBean.getLecturerName());
            train_jt.setRightText(singleTrainListBean.getLecturerPay());
            train_price.setRightText(singleTrainListBean.getTrainPrice());
            // The same price string feeds both the plain row and the uppercase row, so the two
            // cannot disagree.
            train_price_ch.setRightText(UIUtils.digitUppercase(singleTrainListBean.getTrainPrice()));
            train_lx.setRightText(singleTrainListBean.getLecturerTypeText());
            train_dj.setRightText(singleTrainListBean.getLecturerLevelText());
            // An hour unit is appended to the duration; for example, a value of 3 shows as '3小时'.
            train_time.setRightText(singleTrainListBean.getTrainDuration() + "小时");
            company_name.setRightText(singleTrainListBean.getTrainOrgName());

            txt_name_remark.setContentText(this, singleTrainListBean.getTrainEmplName());
            txt_demand.setContentText(this, singleTrainListBean.getTrainDemand());
            txt_desc.setContentText(this, singleTrainListBean.getNecessityDesc());
            txt_remark.setContentText(this, singleTrainListBean.getRemark());
            // Enabling the menu only here guarantees that popup actions have singleTrainListBean
            // to pass along.
            right_bar_ll.setEnabled(true);

        }
    }

    /**获取附件*/
    public void getAttachData() {
        // checkUrl gates every request in this activity; when it rejects the URL, nothing is sent
        // and no reply arrives for that code.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Request code 5 is how onResponse knows that this reply holds the attachment list.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Returns null for every request in this activity, so all request values travel in the URL
     * query strings built here.
     */
    protected String getParameter() {
        return null;
    }


    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");            //检验合法性的令牌
        // Reads the stored token again instead of using the token field, so a token saved after
        // this activity was created is still used.
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    //根据工作流Id获取节点列表
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Code 6 routes the reply to the approval branch of onResponse. This method is called from
        // initData, onResume, the request 2 success branch and the event handler.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");            //检验合法性的令牌
        // attachId must be assigned before this is called; initData sets it immediately before
        // calling getAttachData.
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }


    protected List<?> parseList(String json) {
        // Returns only the filelist part of the parsed bean; the caller stores it in fileList and
        // hands it to the attachment view.
        return GsonTools.changeGsonToBean(json, FIleMsgBean.class).getFilelist();
    }
    protected ApprovalDetailsBean parseApproveList(String json) {
        return GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        // The two arrows expand and collapse the info section. Once isShow has hidden both arrows,
        // these two branches can no longer be reached.
        switch (v.getId()) {
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                isShowView.setVisibility(View.VISIBLE);
                // The attachment view is shown only when request 5 returned at least one file.
                if(fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                isShowView.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens for type 6, or for ApplyState 2 to 6, which is set only when type
                // is 4; in any other case the tap does nothing.
                if(type.equals("6")){
                    getPopupWindow();
                }else if(ApplyState.equals("3")||ApplyState.equals("4")||ApplyState.equals("2")||ApplyState.equals("5")||ApplyState.equals("6")){
                    getPopupWindow();
                }
                break;
            case R.id.work_look_evaluate_btn:
                //查看流程
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                // Type 4 sends request 2 at once, and its success reloads the approval nodes.
                // Every other type opens ApproveAdd with the launch extras and waits on code 210.
                if(type.equals("4")){
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token,workflowid), getParameter(), null);

                } else{
                    Intent intent = new Intent(ExarnalTrainApplyDetailActivity.this, ApproveAdd.class);        //审批，审核
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is shared by ApproveAdd, the editor, the arrangement editor and TrainDetail, so
        // a RESULT_OK from any of them closes this screen and sets RESULT_OK for its own caller.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
    public void getData() {
        // Code 1 marks the detail reply, and its success path is the only place
        // singleTrainListBean is set.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Uses the token field captured at creation together with the id extra.
        String url = HttpManager.getTrainOutDetail + "?token=" + token + "&id=" + ID;
        return url;
    }


    /**
     * 处理请求返回
     *
     * @param jsonString
     */
    @Override
    protected void onResponse(BaseResponse jsonString, int requestCode) {
        super.onResponse(jsonString, requestCode);
        // Each case matches the request code passed to getOrPostRequest. Code 200 takes the
        // success path, and code 103 calls ActivityCollector.onDestroyAll, opens LoginActivity and
        // closes this screen.
        switch (requestCode) {
            case 1:
                if (jsonString.getCode() == 200) {
                    jsonString.getData();
                    // The reply is parsed before initData runs, because initData does nothing
                    // while the bean is null.
                    singleTrainListBean = jsonString.getJsonToEntityClass(SingleTrainListBean.class, jsonString);
                    initData();
                }
                else if(jsonString.getCode() == 103){
                    UIUtils.showToast(jsonString.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(jsonString.getDes());
                    finish();
                }
                break;
            case 2:
                if (jsonString.getCode() == 200) {
                    UIUtils.showToast(jsonString.getDes());
                    // Success of the type 4 action reloads the approval nodes so that the new
                    // state appears.
                    getApprovalData();
                }else if(jsonString.getCode() == 103){
                    UIUtils.showToast(jsonString.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(jsonString.getDes());
                    finish();
                }
                break;
            // Success sets RESULT_OK for the caller and closes the screen; failures other than 103
            // also close it.
            case 3:
                if (jsonString.getCode() == 200) {
                    UIUtils.showToast(jsonString.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else if(jsonString.getCode() == 103){
                    UIUtils.showToast(jsonString.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(jsonString.getDes());
                    finish();
                }
                break;
            case 4:
                if (jsonString.getCode() == 200) {
                    UIUtils.showToast(jsonString.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // isNotTwohundred runs first for every non-200 reply. Only code 103 then
                    // forces a new login; other failures keep this screen open.
                    isNotTwohundred(jsonString);
                    if (jsonString.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 5: //获取附件
                if (jsonString.getCode() == 200) {
                    // A raw List is used because parseList returns List<?>; the same instance
                    // becomes fileList and the adapter data.
                    List mCusQuestBeanList = (List) parseList(jsonString.getData());
                    fileList = mCusQuestBeanList;
                    fileinfo_layout.setAdapter(mCusQuestBeanList);
                    // update covers the order in which approvals arrived first. If case 6 found
                    // fileList empty and skipped the attachment view, the view is shown now,
                    // provided isShow is set.
                    update();
                } else {
                    isNotTwohundred(jsonString);
                    if (jsonString.getCode() == 103) {
                        UIUtils.showToast(jsonString.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(jsonString.getDes());
                        finish();
                    }
                }
                break;

            case 6: //审批列表
                if (jsonString.getCode() == 200) {
                    ApprovalDetailsBean approval = parseApproveList(jsonString.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty applyState counts as 6, so '' gives approve_6 and '3' gives
                    // approve_3. Values outside 2 to 6 leave the stamp image visible but
                    // unchanged.
                    int approveState = approval.getApplyState().equals("")?6:Integer.parseInt(approval.getApplyState());
                    switch (approveState) {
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

                    //设定相关时间
                    approval_layout.setElapsedTime(approval.getElapsedTime());

                    List mApprovalListBeanList =  approval.getNodeRecordlist();
                    approval_layout.setAdapter(mApprovalListBeanList);
                    // An empty node list leaves nothing to collapse, so the section is expanded
                    // for good and both arrows are hidden; isShow records this for update.
                    if (approval.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        isShowView.setVisibility(View.VISIBLE);
                        layout_info.setVisibility(View.VISIBLE);
                        if(fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // Non-200 replies other than 103 leave the previous approval view as it was.
                    isNotTwohundred(jsonString);
                    if (jsonString.getCode() == 103) {
                        UIUtils.showToast(jsonString.getDes());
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
        // Refreshes only the approvals, and only when this record has a workflow id; the detail
        // itself is not reloaded.
        if (info.isUpdate()) {
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }

    public void update(){
        // Does nothing unless case 6 has already found an empty node list.
        if(isShow){
            isShowView.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.VISIBLE);
            if(fileList.size()>0){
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
        // Reloads the approvals each time the screen returns to the front, for example after
        // coming back from ApproveAdd without a result. It is skipped when there is no token or no
        // workflow id.
        if(!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)){        //根据工作流Id获取节点列表
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int requestCode) {
        super.onError(call, e, requestCode);
    }

    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset is the bar width minus the popup width, so their right edges line up;
            // for example, a 120 px bar and a 300 px popup give -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            // initPopupWindow also shows the window, so the first tap both builds and opens it.
            this.initPopupWindow();
        }
    }
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The final true argument makes the window focusable.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the content root dismisses the window and drops the instance.
        // Returning false leaves the event unconsumed.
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

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        final Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);            //评价
        final Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);                    //编辑
        final Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);                //转派
        final Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);                //发布
        final Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);        //计划升级
        final Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);                //计划详情
        final Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);//反馈详情
        // Type 6 is checked before ApplyState. Each branch leaves at most three buttons visible,
        // and their labels correspond to what the shared click handlers below do.
        if(type.equals("6")){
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
        } else if (ApplyState.equals("3")) {
            button_feedback.setVisibility(View.GONE);
            // If arrangedState is neither '0' nor '1', the button keeps its layout label and a
            // click on it does nothing.
            if(arrangedState.equals("0")){
                button_edit.setText("活动安排");
            }else if(arrangedState.equals("1")){
                button_edit.setText("查看活动");
            }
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

        // Visible only for ApplyState 4 and 6. Sets the shared BaseApplication.isEditData flag
        // before opening the editor with the loaded bean under code 210.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BaseApplication.isEditData=true;
                Intent intent = new Intent(ExarnalTrainApplyDetailActivity.this, ExarnalTrainApplyAddEdit.class);
                intent.putExtra("editData", singleTrainListBean);
                startActivityForResult(intent, 210);

            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {//删除、活动安排或撤销
            @Override
            public void onClick(View v) {
                // The branch order must match the label choice above. Type 6 deletes by ID, state
                // 3 arranges or views, and states 2 and 4 revoke by workflow id.
                if(type.equals("6")){
                    dialog2 = UsualDialogger.Builder(ExarnalTrainApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                // On success, the code 4 reply closes the screen with RESULT_OK.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build().shown();
                }else if(ApplyState.equals("3")) {
                    Intent intent = new Intent();
                    if(arrangedState.equals("0")){      //未安排
                        intent.setClass(ExarnalTrainApplyDetailActivity.this, TrainArrangeEdit.class);
                        intent.putExtra("editData", singleTrainListBean);
                        intent.putExtra("pageType", "2");
                        startActivityForResult(intent, 210);
                    }
                    else if(arrangedState.equals("1")){ //已安排
                        Bundle bundle = new Bundle();
                        // The arranged record is opened through getFkID, not through ID.
                        bundle.putString("trainType", "0");                                    //0安排课程 1外部培训申请
                        bundle.putString("type", "1");
                        bundle.putString("signInState", "0");                                 //0签到1签退
                        bundle.putString("isShow", "0");
                        bundle.putString("id", singleTrainListBean.getFkID());
                        startActivityForResult(TrainDetail.class, 210, bundle);
                    }
                }else {
                    dialog2 = UsualDialogger.Builder(ExarnalTrainApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token,workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build().shown();
                }
            }
        });
        // Visible for ApplyState 4, 5 and 6, and always deletes by ID with request code 4.
        button_change.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(ExarnalTrainApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build().shown();
            }
        });
        // Shown from here on first use. Later taps go through the reuse branch of getPopupWindow
        // until a touch clears the instance.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
