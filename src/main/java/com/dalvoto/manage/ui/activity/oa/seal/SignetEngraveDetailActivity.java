/*
 * Shows one seal engraving application and offers actions chosen by the "type" and "ApplyState"
 * extras the screen was opened with. initView reads the extras, shows or hides buttons, and
 * requests the detail with request code 1. onResponse routes every reply by request code. A detail
 * reply fills the views through initData, which may request attachments (5) and approval history
 * (6). A supervise request uses code 2, and both revoke and delete use code 4. fileList and isShow
 * are shared between the attachment and approval replies, so the final layout is the same
 * whichever reply arrives last.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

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
import com.dalvoto.manage.model.bean.OA.seal.SignetEngraveDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class SignetEngraveDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Filled from intent extras in initView. ApplyState is assigned only when type is "4" and
     * isSignature only when type is "1"; otherwise they keep "", which the ApplyState checks in
     * onClick and initPopupWindow then match against nothing.
     */
    private String ID="",type="",ApplyState="",isSignature="",appuserid="",insnodeid="",workflowid="";

    /**
     * Created lazily by initPopupWindow and set back to null when its content is touched, so the
     * next menu tap builds a fresh one.
     */
    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;

    /**
     * Set from the code 1 reply; listBean is its first list entry and stays null until initData
     * finds at least one entry, which lookAttach and the edit menu rely on.
     */
    private SignetEngraveDetailBean signetEngraveDetailBean = null;
    private SignetEngraveDetailBean.ListBean listBean = null;

    /**
     * Read once when the activity object is created; getUrl, getUrl1 and getUrl2 use this copy,
     * while getAttachUrl, getApprovalUrl and getUrl3 read the token again on each call.
     */
    private String token=SPUtils.getString("token","");
    private String attachId="";
    /**
     * Starts empty and is replaced by the code 5 reply; its size decides whether fileinfo_layout
     * is ever shown.
     */
    private List<FileMsg>fileList=new ArrayList<>();
    
    /**
     * These fields are null until ButterKnife.bind in initView runs, so nothing may touch them
     * earlier.
     */
    @BindView(R.id.left_bar_ll) LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll) LinearLayout right_bar_ll;
    @BindView(R.id.button_menu) ImageView button_menu;
    
    @BindView(R.id.plan_detail_attach_ll) LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv) TextView plan_detail_attach_tv;
    
    @BindView(R.id.title_tv) TextView title_tv;

    /**
     * Bound to the ids of a shared person-info item layout rather than to ids matching these field
     * names.
     */
    @BindView(R.id.item_perinfo_one_left_iv)ImageView head_iv;
    @BindView(R.id.item_perinfo_one_top_tv)TextView name_tv_data;
    @BindView(R.id.item_perinfo_one_bottom_tv)TextView perfor_checkName_tv_data;
    @BindView(R.id.detail_one_left_tv)TextView detail_one_left_tv;
    @BindView(R.id.detail_two_left_tv)TextView detail_two_left_tv;

    @BindView(R.id.seal_type_tv) TextView seal_type_tv;
    @BindView(R.id.seal_state_tv)TextView seal_state_tv;
    @BindView(R.id.seal_content_tv) TextView seal_content_tv;
    @BindView(R.id.seal_shape_tv) TextView seal_shape_tv;
    @BindView(R.id.seal_font_tv) TextView seal_font_tv;
    @BindView(R.id.seal_material_tv) TextView seal_material_tv;
    @BindView(R.id.seal_length_tv) TextView seal_length_tv;
    @BindView(R.id.seal_width_tv) TextView seal_width_tv;
    @BindView(R.id.use_remark_tv)TextView use_remark_tv;

    @BindView(R.id.button_ll) LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn) Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn) Button work_look_evaluate_btn;


    private boolean isOpen;
    private LinearLayout isShowView;
    private ImageView upInImage,downInImage;

    /**
     * Found through viewHelper instead of ButterKnife, after binding, in initView.
     */
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView image;
    private LinearLayout layout_info,layout_details;
    /**
     * Set true only when the approval reply has no node records; update() and the approval case
     * then keep the details expanded with both toggle arrows hidden.
     */
    private boolean isShow=false;

    private ImageView imgApprove;


    

    /**
     * Configures the screen from the intent and starts loading; getData must stay last because its
     * URL needs ID.
     */
    @Override
    protected void initView() {
        // Must run before any @BindView field is used below.
        ButterKnife.bind(this);
        title_tv.setText("印章刻制申请详情");
        button_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData enables it, so the menu cannot open before listBean holds a
        // record.
        right_bar_ll.setEnabled(false);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        // Assumes the intent carries extras and a non-null "type"; the string extras are read
        // without defaults.
        Intent intent = getIntent();
        ID=intent.getExtras().getString("id");
        type=intent.getExtras().getString("type");
        appuserid=intent.getExtras().getString("appuserid");

        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            //待办任务
            isSignature=intent.getExtras().getString("isSignature");
        }
        // Types "2", "3" and "6" hide the button row; type "4" decides per ApplyState, and type
        // "1" keeps both buttons.
        if (type.equals("2")) {
            //已办任务
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            //抄送给我
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            //我的申请
            ApplyState=intent.getExtras().getString("ApplyState");
            // "2" turns the first button into a supervise action and shows the menu; "4", "5" and
            // "6" show the menu but hide the buttons; "3" hides the buttons without a menu.
            if (ApplyState.equals("2")) {
                //审核中
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);

            } else if (ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);

            } else if (ApplyState.equals("3")) {
                //已通过
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            //我的草稿
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views come from the layout helper; approval_layout starts with its top margin set,
        // matching the collapsed state.
        layout_info=(LinearLayout)viewHelper.getView(R.id.layout_info);
        fileinfo_layout=(FileInfoView)viewHelper.getView(R.id.fileinfo_layout);
        approval_layout=(ApprovalInfoView)viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);

        imgApprove=(ImageView)viewHelper.getView(R.id.imgApprove);

        upInImage=(ImageView)viewHelper.getView(R.id.upInImage);
        downInImage=(ImageView)viewHelper.getView(R.id.downInImage);
        // The down arrow expands the detail area and the up arrow collapses it; see onClick.
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        getData();
    }

    /**
     * Fills the views from the first record of the detail reply; with an empty list nothing is
     * shown and the right bar stays disabled.
     */
    private void initData(){
        if(signetEngraveDetailBean.getList().size()>0){
            listBean=signetEngraveDetailBean.getList().get(0);
            // The avatar is loaded only for a non-empty path; otherwise the layout's default image
            // stays.
            if(listBean.getPicturePath()!=null && !listBean.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(this, listBean.getPicturePath(),
                        head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            // Attachments are requested (code 5) only when the record names an attachId, which
            // getAttachUrl then reads from the field.
            if (!listBean.getAttachId().equals("")) {
                attachId=listBean.getAttachId();
                getAttachData();
            }
            // Needs both a stored token and a workflow id; onResume makes the same request under
            // the same condition.
            if(!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            name_tv_data.setText(listBean.getEmployeeName());
            perfor_checkName_tv_data.setText(listBean.getDepartName());
            detail_one_left_tv.setText(listBean.getSerialNum());
            detail_two_left_tv.setText(listBean.getCreateTime());
            seal_type_tv.setText(listBean.getSignetTypeName());

            // "0" shows the initial label; any other state shows a re-engraving label with the
            // count, e.g. times "2" gives "复刻(第2次)".
            seal_state_tv.setText(listBean.getEngraveState().equals("0")? "初始":"复刻(第"+listBean.getTimes()+"次)");
            seal_content_tv.setText(listBean.getSignetContent());
            seal_shape_tv.setText(listBean.getSignetShape());
            seal_font_tv.setText(listBean.getSignetFont());
            seal_material_tv.setText(listBean.getSignetMaterial());
            seal_length_tv.setText(listBean.getSignetLength());
            seal_width_tv.setText(listBean.getSignetWidth());

            UIUtils.setTextIndent(this,use_remark_tv,listBean.getRemark());

            // Enabled only now, after listBean has been set above.
            right_bar_ll.setEnabled(true);

        }

    }
    /**
     * 获取文件列表数据
     */
    public void getAttachData() {
        // Skips the request when checkUrl rejects the URL; request code 5 routes the reply to the
        // attachment case in onResponse.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(
                5,
                getAttachUrl(), getParameter(), null);
    }
    /**
     * Builds the query from a freshly read token and the workflow id, e.g. workflowid "W1" gives
     * approveDetial?token=…&workFlowId=W1.
     */
    protected String getApprovalUrl() {
        String token=SPUtils.getString("token","");
        return HttpManager.approveDetial+"?token="+token+"&workFlowId="+workflowid;
    }

    /**
     * 获取审批数据
     */
    public void getApprovalData() {
        // Request code 6 routes the reply to the approval case, which sets the approval stamp and
        // record list.
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(
                6,
                getApprovalUrl(), getParameter(), null);
    }
    /**
     * 获取文件列表地址
     */
    protected String getAttachUrl() {
        String token= SPUtils.getString("token","");
        return HttpManager.LOOKATTACH_URL+"?token="+token+"&attachId="+attachId;
    }
    /**
     * Returns the file list inside the parsed FIleMsgBean; the attachment case casts it to
     * List<FileMsg>.
     */
    protected List<?> parseList(String json) {
        FIleMsgBean fileMsgBean=GsonTools.changeGsonToBean(json,FIleMsgBean.class);

        return fileMsgBean.getFilelist();
    }
    protected ApprovalDetailsBean parseApproveList(String json){
        return GsonTools.changeGsonToBean(json,ApprovalDetailsBean.class);
    }
    /**
     * Every request here passes null parameters; all values travel in the URL query strings.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Dispatches taps by view id; the popup's own buttons have separate listeners in
     * initPopupWindow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                SignetEngraveDetailActivity.this.finish();
                return;
            case R.id.right_bar_ll:
                // Drafts always open the menu; other screens open it only for ApplyState "2", "4",
                // "5" or "6", so for types "1" to "3", where ApplyState is "", the tap does
                // nothing.
                if (type.equals("6")) {
                    //我的草稿
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // Expanding shows the file list only if attachments have already loaded, and drops the
            // approval panel's top margin.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if(fileList.size()>0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapsing hides both detail areas and restores the top margin set in initView.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_plan_feedback_btn:
                // On the user's own application this button was relabelled supervise, so it sends
                // request code 2 instead of opening the approval form.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(),
                            getParameter(), null);
                } else {
                    Intent intent=new Intent(SignetEngraveDetailActivity.this,ApproveAdd.class);
                    intent.putExtra("id",ID);
                    intent.putExtra("isSignature",isSignature);
                    intent.putExtra("workflowid",workflowid);
                    intent.putExtra("insnodeid",insnodeid);
                    intent.putExtra("appuserid",appuserid);
                    // Result code 210 is handled in onActivityResult, which closes this screen
                    // after a successful approval.
                    startActivityForResult(intent,210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle=new Bundle();
                bundle.putString("workflowid",workflowid);
                startActivity(ApproveDetial.class,bundle);
                break;
        }
    }

    /**
     * Request 210 is used by both the approval form and the edit form; on RESULT_OK the result is
     * passed on to this screen's caller and the screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 210:
                if (RESULT_OK == resultCode) {
                    setResult(RESULT_OK,new Intent());
                    finish();
                }
                break;
        }
    }

    /**
     * Does nothing until initData has set listBean. The seal content is passed along with the
     * attach id.
     */
    private void lookAttach(){
        if (listBean == null) {
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putString("attachId",listBean.getAttachId());
        bundle.putString("title","印章内容");
        bundle.putString("content",listBean.getSignetContent());
        startActivity(LookAttachListActivity.class,bundle);
    }

    public void getData() {
        // Request code 1 routes the reply to the detail case, which calls initData.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(
                1,
                getUrl(), getParameter(), null);
    }
    /**
     * Uses the token captured at creation together with the application ID from the intent.
     */
    protected String getUrl() {
        return HttpManager.getFormSignetEngraveDetail+"?token="+token+"&ID="+ID;
    }
    /**
     * Supervise and revoke (getUrl2) both identify the process by workflowid, while delete
     * (getUrl3) uses the form ID.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd+"?token="+token+"&insworkflowID="+workflowid;
    }

    protected String getUrl2() {
        return HttpManager.Revocation+"?token="+token+"&insworkflowID="+workflowid;
    }

    protected String getUrl3(){
        String token=SPUtils.getString("token","");
        return HttpManager.deleteApprove+"?token="+token+"&applyFormID="+ID;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signet_engrave_detail;
    }

    /**
     * Code 200 means success and 103 an expired session, which closes every activity and opens
     * login; other codes mostly show the message and close this screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        super.onResponse(response, requestCode);
        switch (requestCode) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // initData runs only on success; any other code closes the screen, so views
                    // never show partial data.
                    signetEngraveDetailBean = response.getDataBean(SignetEngraveDetailBean.class);
                    initData();
                }else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                }  else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {//成功
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise the approval history is reloaded to show the
                    // change.
                    getApprovalData();
                }
                else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                }
                else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    this.setResult(RESULT_OK);
                    this.finish();
                } else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                }
                else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            // Shared by revoke and delete; on success the caller gets RESULT_OK and the screen
            // closes. Failures other than 103 leave the screen open.
            case 4:
                if (response.getCode() == 200) {//成功
                    UIUtils.showToast(response.getDes());
                    this.setResult(RESULT_OK);
                    this.finish();
                }else {
                    isNotTwohundred(response);
                    //截取token无效的情况
                    if (response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        // 销毁所有activity
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this,LoginActivity.class));
                        this.finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // fileList is stored before update() runs, because update() checks its size.
                    List<FileMsg> fileMsgs= (List<FileMsg>) parseList(response.getData());
                    fileList=fileMsgs;
                    fileinfo_layout.setAdapter(fileMsgs);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    }else {
                        UIUtils.showToast(response.getDes());
                        this.finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    // The stamp image and the approval panel become visible only once this reply
                    // succeeds.
                    ApprovalDetailsBean approvalDetailsBean=parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty state maps to 6; e.g. "3" selects approve_3, and a number outside 2
                    // to 6 leaves the image unchanged.
                    int applyState = approvalDetailsBean.getApplyState().equals("")? 6 :
                            Integer.parseInt(approvalDetailsBean.getApplyState());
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
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no approval records there is nothing to collapse to, so the details are
                    // expanded and both toggle arrows hidden for good.
                    if(approvalDetailsBean.getNodeRecordlist().size()==0){
                        isShow=true;
                        layout_info.setVisibility(View.VISIBLE);
                        if(fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                    break;
                }else {
                    isNotTwohundred(response);
                    //截取token无效的情况
                    if (response.getCode()==103){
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
     * Runs when an UpdateInfo event is delivered; refreshes the approval history only if a
     * workflow id is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo event) {
        if (event.isUpdate()) {
            if(!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }
    /**
     * Applies the same expanded layout as the approval case; it runs after attachments load, so
     * the result does not depend on whether the attachment or the approval reply arrives first.
     */
    public void update(){
        if(isShow) {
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
    protected void onError(Call call, Exception e, int requestCode) {
        super.onError(call, e, requestCode);
    }

    /**
     * Reloads the approval history on every resume, so changes made on other screens appear when
     * the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }
    }

    /**
     * 显示弹出菜单
     */
    private void getPopupWindow() {
        // Reuses an existing window; the x offset lines up the right edges, e.g. a 200px bar and a
        // 150px menu give an offset of 50.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, (int) (right_bar_ll
                    .getWidth() - popupWindow.getContentView()
                    .getMeasuredWidth()), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 创建POPUPWINDOW
     */
    protected void initPopupWindow() {
        // Rebuilt on each call; the menu's buttons are relabelled or hidden below according to
        // type and ApplyState.
        final View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the content dismisses and discards the window; returning false leaves the
        // event unconsumed.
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
        // A colour value of 0 gives a fully transparent background.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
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

        // Resulting menus: a draft or ApplyState "2" shows only button_edit (delete or revoke);
        // "4" shows edit, revoke and delete; "5" shows only delete; "6" shows edit and delete.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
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

        // Sets the application-wide edit flag and hands listBean to the edit form; request 210
        // closes this screen once the edit is saved.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //印章刻制草稿的编辑
                BaseApplication.isEditData = true;
                Intent intent=new Intent(SignetEngraveDetailActivity.this,SaveFormSignetEngraveActivity.class);
                intent.putExtra("sealEditData", listBean);
                startActivityForResult(intent,210);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drafts are deleted through getUrl3, and other applications are revoked through
                // getUrl2; both use request code 4, so they share one reply case.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(SignetEngraveDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, getUrl3(),
                                getParameter(),null);
                            }).setOnCancelClickListener("取消", view -> {

                            })
                            .build().shown();
                    return;
                } else {
                    dialog2 = UsualDialogger.Builder(SignetEngraveDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, getUrl2(),
                                getParameter(),null);
                            }).setOnCancelClickListener("取消", view -> {

                            })
                            .build().shown();
                }
            }
        });
        // Always a delete, sent through getUrl3 after confirmation.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(SignetEngraveDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, getUrl3(),
                                getParameter(),null);
                        }).setOnCancelClickListener("取消", view -> {

                        })
                        .build().shown();
            }
        });

        // First display after building, with the same right-aligned offset used in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll,
                (int) (right_bar_ll.getWidth() - popupWindow.getContentView()
                        .getMeasuredWidth()), 0, Gravity.START);
    }
}
