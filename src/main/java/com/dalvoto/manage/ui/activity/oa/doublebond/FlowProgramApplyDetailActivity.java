/*
 * Detail screen for one flow-program approval form. initView reads the form id, list type,
 * workflow and node ids from the launching intent. It then shows or hides buttons for that type
 * and state, and requests the form (request id 1). Each reply comes back through onResponse under
 * the id passed to getOrPostRequest. A successful form load fills the rows and chains the
 * attachment request (id 5) and the approval-progress request (id 6). The toolbar popup and the
 * bottom buttons issue the supervise (2) and revoke/delete (4) calls, or open other screens. Any
 * reply with code 103 closes every activity and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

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
import com.dalvoto.manage.model.bean.OA.doublebond.FlowProgramApplyDetailBean;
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

public class FlowProgramApplyDetailActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.flow_level_layout)
    TextViewDetailItemGroup flow_level_layout;
    @BindView(R.id.file_type_layout)
    TextViewDetailItemGroup file_type_layout;
    @BindView(R.id.add_content_layout)
    TextViewDetailItemGroup add_content_layout;
    @BindView(R.id.add_reason_layout)
    TextViewDetailItemGroup add_reason_layout;
    @BindView(R.id.control_center_layout)
    TextViewDetailItemGroup control_center_layout;
    @BindView(R.id.effective_date_layout)
    TextViewDetailItemGroup effective_date_layout;
    @BindView(R.id.formulate_empl_id_layout)
    TextViewDetailItemGroup formulate_empl_id_layout;
    @BindView(R.id.formulate_depart_id_layout)
    TextViewDetailItemGroup formulate_depart_id_layout;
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
     * Form id from the intent; it is used in the detail URL, in the delete URL and as the "id"
     * extra for ApproveAdd.
     */
    private String ID = "";
    /**
     * List type from the intent, compared as a string ("1", "2", "3", "4", "6") in initView,
     * onClick and initPopupWindow.
     */
    private String type = "";
    /**
     * Set only when type is "4"; otherwise it stays "", so the state checks in onClick and the
     * popup match nothing for other types.
     */
    private String ApplyState="";
    private String isSignature="";//是否有签名
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";
    /**
     * Built lazily by initPopupWindow and reset to null when its view is touched, so the next
     * toolbar click rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds; lookAttach and the popup's edit action read it.
     */
    private FlowProgramApplyDetailBean flowProgramApplyDetailBean = null;

    /**
     * Read once when the activity object is created; getUrl and the popup actions use this copy,
     * while getAttachUrl, getApprovalUrl and onResume read the stored token again at call time.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty and is replaced by the attachment reply; the expand handlers show
     * fileinfo_layout only when this has entries.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();

    private FileInfoView fileinfo_layout;
    private ImageView image;
    private boolean isOpen;
    private LinearLayout isShowView;
    private ApprovalInfoView approval_layout;
    private LinearLayout layout_details;
    private LinearLayout layout_info;
    private ImageView upInImage;
    private ImageView downInImage;
    private ImageView imgApprove;

    /**
     * Binding must come first because every line below touches a bound field. Intent extras are
     * read next, and the data request is sent last, once all views it will update exist.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("流程审批单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);  //修改
        // Kept disabled until initData has a loaded bean, so the popup's edit action cannot send a
        // null bean.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);//反馈
        work_look_evaluate_btn.setOnClickListener(this);//察看或评价
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        //获取id并赋值
        Intent intent = getIntent();
        // The extras bundle must be present and must carry "type"; type.equals is called on it
        // below, so a missing type throws.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only the to-do list ("1") passes isSignature; for other types it stays "" and ApproveAdd
        // receives that empty value.
        if(type.equals("1")){//待办
            isSignature = intent.getExtras().getString("isSignature");
        }
        //待阅
        if(type.equals("2")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }else if (type.equals("3")){//我的参与
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("4")){//我发起的
            // Under type "4", ApplyState decides the layout. "2" relabels the feedback button for
            // the supervise call and shows the menu icon. "4", "5" and "6" show the menu icon and
            // hide the buttons. "3" hides the buttons only. Any other value leaves the defaults.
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
            }
        }else if(type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // These views are not Butter Knife fields, so they are looked up through the base class's
        // viewHelper before any handler that uses them can run.
        layout_info = (LinearLayout) super.viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView)super.viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView)super.viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(false);
        imgApprove = (ImageView)super.viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView)super.viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView)super.viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Fires request 1; the rest of the screen is filled from onResponse.
        getData();
    }

    /**
     * Runs only after request 1 succeeds. It starts the attachment and approval requests first and
     * then fills the text rows from the bean. The picture path is used only when non-null and
     * non-empty. getAttachId() must be non-null, because equals is called on it directly.
     */
    private void initData(){
        if(flowProgramApplyDetailBean!=null)
        {
            if((flowProgramApplyDetailBean.getPicturePath()!=null)&&(!flowProgramApplyDetailBean.getPicturePath().equals("")))
            {
                head_view_layout.setHeadImageView(this,flowProgramApplyDetailBean.getPicturePath());
            }
            // An empty attachment id skips request 5, so fileList stays empty and the file section
            // is never shown.
            if(!flowProgramApplyDetailBean.getAttachId().equals("")){
                attachId = flowProgramApplyDetailBean.getAttachId();
                getAttachData();
            }
            // Approval progress is requested only when the intent carried a workflow id.
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }

            this.head_view_layout.setNameText(flowProgramApplyDetailBean.getEmplName());
            this.head_view_layout.setDeptText(flowProgramApplyDetailBean.getDepartName());
            this.serial_number_layout.setRightText(flowProgramApplyDetailBean.getSerialNum());
            this.apply_date_layout.setRightText(flowProgramApplyDetailBean.getCreateTime());
            this.apply_people_layout.setRightText(flowProgramApplyDetailBean.getEmplName());
            this.flow_level_layout.setRightText(flowProgramApplyDetailBean.getFlowLevel());
            this.file_type_layout.setRightText(flowProgramApplyDetailBean.getFileTypeName());
            this.add_content_layout.setRightText(flowProgramApplyDetailBean.getAddContent());
            this.add_reason_layout.setRightText(flowProgramApplyDetailBean.getAddReason());
            this.control_center_layout.setRightText(flowProgramApplyDetailBean.getControlCenter());
            this.effective_date_layout.setRightText(flowProgramApplyDetailBean.getEffectiveDate());
            this.formulate_empl_id_layout.setRightText(flowProgramApplyDetailBean.getFormulateEmplName());
            this.formulate_depart_id_layout.setRightText(flowProgramApplyDetailBean.getFormulateDepartName());
            // Enabling here means the toolbar popup can only be opened once the bean exists.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * @描述—— 附件获取并显示。
     */
    public void getAttachData() {
        // Gives up silently if netHelper rejects the URL; getApprovalData and getData use the same
        // guard.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        // The id 5 routes the reply to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Builds the approval-progress URL from the current stored token, e.g. approveDetial +
     * "?token=abc&workFlowId=42" for token "abc" and workflow "42".
     */
    protected String getApprovalUrl(){
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial
                + "?token=" + token
                + "&workFlowId=" + workflowid;

    }

    /**
     * 获取审批流程和审批进度
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        // The id 6 routes the reply to the approval-progress branch. This runs from initData,
        // onResume, the event handler and a successful supervise reply, so the progress view can
        // be refreshed several times.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Uses attachId as set by initData, so it must be called after that assignment.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL
                + "?token=" + token
                + "&attachId=" + attachId;
    }

    /**
     * Parses the reply into FIleMsgBean and returns its file list; case 5 casts the result to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean jsonToObject = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return jsonToObject.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean jsonToObject = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return jsonToObject;
    }


    /**
     * Dispatches by view id. The bundle is created only for the "view" button, which passes
     * workflowid to ApproveDetial.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // Expanding shows the details block but reveals the file list only when
                // attachments were loaded.
                if(fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.left_bar_ll:
                FlowProgramApplyDetailActivity.this.finish();
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.plan_detail_attach_tv: //附件
                lookAttach();
                break;
            case R.id.right_bar_ll: //修改、撤销、删除
                // Type "6" always gets the popup. Otherwise the popup opens only for ApplyState
                // "2", "4", "5" or "6". For type "4" with state "3" and for the other types, where
                // ApplyState is "", the click does nothing.
                if(type.equals("6")){
                    getPopupWindow();
                }else
                if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5")||ApplyState.equals("6") ) {
                    getPopupWindow();
                }
                break;
            case R.id.work_look_evaluate_btn:  //查看
                bundle = new Bundle();
                bundle.putString("workflowid",workflowid);
                startActivity(ApproveDetial.class,bundle);
                break;
            case R.id.work_plan_feedback_btn:  //反馈
                if(type.equals("4")){//督办
                    // Under type "4" this button sends the supervise request (id 2) instead of
                    // opening the feedback screen; case 2 then reloads approval progress on
                    // success.
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token,workflowid), getParameter(), null);
                }else{
                    Intent intent = new Intent(this,ApproveAdd.class);
                    intent.putExtra("id",ID);//表单id
                    intent.putExtra("isSignature",isSignature);//签名
                    intent.putExtra("workflowid",workflowid);
                    intent.putExtra("insnodeid",insnodeid);
                    intent.putExtra("appuserid",appuserid);
                    // Request code 210 is matched in onActivityResult.
                    startActivityForResult(intent,210);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When ApproveAdd reports success, this screen passes RESULT_OK on to its own caller and
        // closes; cancelled or other results leave it open.
        if(210==requestCode&&resultCode==RESULT_OK){
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }

    /**
     * @描述—— 查看附件
     */
    private void lookAttach() {
        // Guards against a click before request 1 has succeeded.
        if (flowProgramApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", flowProgramApplyDetailBean.getAttachId());
        bundle.putString("title", "流程等级");
        bundle.putString("content", flowProgramApplyDetailBean.getFlowLevel());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Sends request 1 with the detail URL; initView calls it once at startup.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Every request in this class passes this null value as its parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Example: token "abc" and id "17" give getFlowProgramApplyDetail + "?token=abc&id=17".
     */
    protected String getUrl() {
        return HttpManager.getFlowProgramApplyDetail
                + "?token=" + token
                + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if(response.getCode()==200){
                    response.getData();
                    // Saves the parsed bean before initData, which reads it and exits early if it
                    // is null.
                    flowProgramApplyDetailBean = response.getJsonToEntityClass(FlowProgramApplyDetailBean.class,response);
                    initData();
                }else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                }else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    this.finish();
                }else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4://操作处理
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else {
                    // isNotTwohundred runs for every non-200 reply here; the login redirect is
                    // added on top of it only for 103.
                    isNotTwohundred(response);
                    if(response.getCode()==103){//身份过期
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this,LoginActivity.class));
                        finish();
                    }
                }
                break;

            case 5: //附件
                if (response.getCode() == 200) {
                    List<FileMsg> list = (List<FileMsg>) parseList(response.getData());
                    // The whole list is replaced instead of merged, so a repeated attachment reply
                    // does not duplicate entries.
                    fileList = list;
                    fileinfo_layout.setAdapter(list);
                    // Needed when request 6 was handled before request 5. In that order case 6
                    // found fileList empty and did not show the file section, so update() repeats
                    // the expansion now that files exist.
                    update();
                }else {
                    isNotTwohundred(response);
                    if(response.getCode()==103){//身份过期
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    }else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;

            case 6: //审批进度
                if (response.getCode() == 200) {
                    ApprovalDetailsBean jsonToApproveList = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state string counts as 6. Otherwise it must parse as an integer or
                    // parseInt throws. For example "" gives 6 and approve_6, "3" gives approve_3,
                    // and a value outside 2 to 6 leaves the image unchanged.
                    int applyState = jsonToApproveList.getApplyState().equals("")?6:Integer.parseInt(jsonToApproveList.getApplyState());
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

                    }

                    approval_layout.setElapsedTime(jsonToApproveList.getElapsedTime());
                    approval_layout.setAdapter(jsonToApproveList.getNodeRecordlist());
                    // With no approval records there is nothing to collapse to. The details stay
                    // expanded, both toggle arrows are hidden, and isShow records this for
                    // update().
                    if (jsonToApproveList.getNodeRecordlist().size() == 0) {
                        isShow = true;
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
                else {
                    isNotTwohundred(response);
                    if(response.getCode()==103){//身份过期
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    }
                }
                break;
        }
    }
    /**
     * Set only by case 6 when the record list is empty, and never cleared afterwards; update()
     * reads it.
     */
    private boolean  isShow = false;
    /**
     * Reloads approval progress when an UpdateInfo event says data changed and a workflow id
     * exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo){
        if(updateInfo.isUpdate()){
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }

    }
    /**
     * Repeats case 6's "no records" layout once attachments arrive; it does nothing unless case 6
     * has already set isShow.
     */
    public void update(){
        if(isShow){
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
    protected int getLayoutId() {
        return R.layout.activity_flow_program_apply_detail;
    }


    @Override
    protected void onResume() {
        super.onResume();
        String token = SPUtils.getString("token", "");
        if(!TextUtils.isEmpty(token)){
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }

    /**
     * Adds nothing to the base class's error handling.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses the popup built on an earlier click. The x offset, bar width minus popup width, lines
     * up the popup's right edge with the bar's right edge: a 120px bar and a 300px popup give
     * -180.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,
                    Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the popup, sets which buttons are visible and what they say for the current type or
     * state, attaches their actions, and shows it. The three buttons used are button_feedback
     * (edit), button_edit (revoke, or delete under type "6") and button_change (delete).
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the popup's content dismisses it and drops the reference, so the next
        // toolbar click builds a fresh one. Returning false lets the touched button still receive
        // its click.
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
        /** 设置透明背景 */
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Type "6" is checked before ApplyState and leaves only button_edit, relabelled to delete.
        // For state "2" only revoke is left; "4" shows edit, revoke and delete; "5" only delete;
        // "6" edit and delete.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("2")){
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if (ApplyState.equals("4")) {
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("5")){
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("6")){
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }

        button_feedback.setOnClickListener(new View.OnClickListener() {   //编辑

            @Override
            public void onClick(View v) {
                // Sets the global edit flag before FlowProgramApplyAddActivity starts, so that
                // screen can tell an edit from a new form.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(FlowProgramApplyDetailActivity.this, FlowProgramApplyAddActivity.class);
                // Passes the loaded bean itself; right_bar_ll is enabled only after it is loaded,
                // so it is non-null here.
                intent.putExtra("flowProgramEditData", flowProgramApplyDetailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // This detail screen closes as the edit screen opens, so it is not reopened with
                // the old data after an edit.
                finish();
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {//撤销或删除

            @Override
            public void onClick(View v) {
                // Type "6" deletes by form id (getUrl3 with ID); any other type revokes by
                // workflow id (getUrl2). Both use request id 4, whose success returns RESULT_OK
                // and closes the screen.
                if(type.equals("6")){
                    dialog2 = UsualDialogger.Builder(FlowProgramApplyDetailActivity.this).setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view
                                    -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }else{
                    dialog2 = UsualDialogger.Builder(FlowProgramApplyDetailActivity.this).setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view ->
                            netHelper.getOrPostRequest(4, HttpManager.getUrl2(token,workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }


            }
        });
        // Deletes by form id after confirmation, through the same request id 4 path as revoke.
        button_change.setOnClickListener(new View.OnClickListener() { //删除

            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(FlowProgramApplyDetailActivity.this).setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view
                                -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        }).build().shown();
            }
        });
        // Shows the popup the first time, right after building it; later clicks go through the
        // reuse branch in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
