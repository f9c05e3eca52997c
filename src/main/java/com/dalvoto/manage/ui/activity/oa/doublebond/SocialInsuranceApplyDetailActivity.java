/*
 * Shows one social-insurance payment application, its attachments and its approval history, and
 * offers approve, supervise, edit, revoke or delete actions depending on how the screen was
 * opened. initView reads the launch extras, hides or relabels buttons from type and ApplyState,
 * and sends the detail request. The detail reply (id 1) stores the bean, fills the rows and starts
 * the attachment (id 5) and approval (id 6) requests. Every network reply returns through
 * onResponse, keyed by the id given to getOrPostRequest. The attachment and approval replies share
 * fileList and isShow and may arrive in either order, so both apply the same expanded layout when
 * the approval has no node records. The overflow menu stays disabled until the detail bean has
 * loaded, because its actions read that bean.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.dalvoto.manage.model.bean.OA.doublebond.SocialInsuranceApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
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
 * 社保缴纳申请单详情
 */

public class SocialInsuranceApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * All of these start as empty strings. ID, type, appuserid, insnodeid and workflowid come from
     * the launch extras. isSignature is read only when type is "1", and ApplyState only when type
     * is "4"; otherwise ApplyState keeps "", which matches none of the states tested in onClick or
     * in the popup.
     */
    private String ID="",type="",ApplyState="",isSignature="",appuserid="",insnodeid="",workflowid="";

    /**
     * The generated binder fills the non-private view fields from here through
     * work_look_evaluate_btn. The private views further down are looked up through viewHelper in
     * initView.
     */
    TextView title_tv ;
    LinearLayout left_bar_ll ;
    LinearLayout right_bar_ll ;
    ImageView button_menu ;
    //详情布局
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup sex_layout;
    TextViewDetailItemGroup id_card_layout;
    TextViewDetailItemGroup department_layout;
    TextViewDetailItemGroup post_layout;
    TextViewContentDetailItemGroup apply_content_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    //按钮
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    private FileInfoView fileinfo_layout;
    private LinearLayout layout_info;
    private ImageView upInImage,downInImage;
    private boolean isOpen;
    private LinearLayout isShowView;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private LinearLayout layout_details;
    private ImageView image;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_insurance_apply_detail;//布局
    }

    @Override
    protected void initView() {
        // Must run first: the bound fields used on the following lines are null until the binder
        // fills them.
        ButterKnife.bind(this);
        title_tv.setText("社保缴纳申请单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData has a loaded bean, so the popup's edit and delete actions
        // cannot start before the detail reply arrives.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // Reads getExtras() and each key directly, so the launching screen must supply a bundle.
        // type in particular must be present, because equals is called on it.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is forwarded to ApproveAdd by the feedback button. Only type "1" supplies
        // it; other types send the empty default.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Types "2" and "3" hide the bottom button row, and "6" also shows the menu icon. Type "4"
        // decides from ApplyState. Any other type, such as "1", keeps both bottom buttons visible.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        }else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // ApplyState "2" relabels the feedback button, which sends the supervise request in
            // onClick, and shows the menu icon. States "4", "5" and "6" show the menu and hide the
            // buttons, and "3" only hides the buttons.
            if (ApplyState.equals("2")){
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else if(ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // These views are not covered by the binder, so they are fetched here after the layout is
        // set.
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // setMarginTop(true) is the collapsed setting, used again when upInImage collapses the
        // file list. Every path that expands the file list passes false.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage =  viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Only the detail request starts here. The attachment request has to wait for its reply,
        // because it needs the bean's attachId.
        getData();
    }

    private void initData() {
        // Runs only from a successful detail reply. If parsing yielded no bean, no row is filled
        // and the menu stays disabled.
        if(socialInsuranceApplyDetailBean!=null){
            // An empty attachId means no id 5 request is sent, and fileList stays the empty list
            // it was initialised with.
            if(!socialInsuranceApplyDetailBean.getAttachId().equals("")){
                attachId = socialInsuranceApplyDetailBean.getAttachId();
                getAttachData();
            }
            // Without a workflowid no approval request is sent, and the approval view keeps its
            // initial state.
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            serial_number_layout.setRightText(socialInsuranceApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(socialInsuranceApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(socialInsuranceApplyDetailBean.getEmplName());
            sex_layout.setRightText(socialInsuranceApplyDetailBean.getSexName());
            id_card_layout.setRightText(socialInsuranceApplyDetailBean.getIdCard());
            department_layout.setRightText(socialInsuranceApplyDetailBean.getDepartName());
            post_layout.setRightText(socialInsuranceApplyDetailBean.getPosition());
            // Builds the content row as one sentence: the year, month and base values fill the
            // three bracketed slots in that order.
            apply_content_layout.setContentText(this,"本人申请于("+socialInsuranceApplyDetailBean.getPayYear()+")年("+socialInsuranceApplyDetailBean.getPayMonth()+")月开始缴纳社保,缴纳基数为("+socialInsuranceApplyDetailBean.getPayBase()+"),望公司批准!");
            // Enabling the menu only here guarantees that every menu action sees a non-null bean.
            right_bar_ll.setEnabled(true);
        }
    }
    public void getAttachData() {
        //检查地址是否符合格式规范
        if(!netHelper.checkUrl(getAttachUrl())){return;}
        // Reply id 5 routes to the attachment branch of onResponse. The token and attachId travel
        // in the query string.
        netHelper.getOrPostRequest(5,getAttachUrl(), getParameter(), null);
    }
    protected String getApprovalUrl(){
        // Rereads the token from preferences on every call, unlike getUrl, which uses the token
        // field copied when the object was built.
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial+"?token="+token+"&workFlowId="+workflowid;
    }
    public void getApprovalData() {
        if(!netHelper.checkUrl(getApprovalUrl())){
            return;
        }
        // Reply id 6 is handled by the approval branch. This request is also sent from onResume,
        // from the update event and after a successful supervise (id 2), so that branch can
        // receive repeated replies.
        netHelper.getOrPostRequest(6,getApprovalUrl(),getParameter(), null);
    }
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" +token+"&attachId="+attachId;
    }
    protected List<?> parseList(String data) {//解析附件列表
        // Returns only the file list of the parsed FIleMsgBean; the id 5 branch casts it back to
        // List<FileMsg>.
        List<FileMsg> filelist = GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
        return filelist;
    }
    protected ApprovalDetailsBean parseApproveList(String resultStr) {//解析审批详情
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(resultStr, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens for type "6", or for ApplyState "2", "4", "5" or "6". Since
                // ApplyState is only read for type "4", other types open the menu only when type
                // is "6".
                if(type.equals("6")){
                    getPopupWindow();
                }else if(ApplyState.equals("4")||ApplyState.equals("2")||ApplyState.equals("5")||ApplyState.equals("6")){
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" this button sends the supervise request (reply id 2) instead of
                // opening ApproveAdd. Other types open ApproveAdd with the workflow ids and wait
                // on request code 210.
                if(type.equals("4")){
                    netHelper.getOrPostRequest(2,HttpManager.getUrl1(token,workflowid), getParameter(), null);
                }else {
                    Intent intent = new Intent(SocialInsuranceApplyDetailActivity.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.upInImage:
                // Collapsing hides the file list and brings back the down arrow only when there
                // are files to show again.
                fileinfo_layout.setVisibility(View.GONE);
                if (fileList.size() > 0) {
                    downInImage.setVisibility(View.VISIBLE);
                } else {
                    downInImage.setVisibility(View.GONE);
                }
                approval_layout.setMarginTop(true);
                upInImage.setVisibility(View.GONE);
                break;
            case R.id.downInImage:
                // Expanding shows the file list only if it has entries, but the arrows and margins
                // switch either way.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                apply_content_layout.setBackgroup(this,"null");
                approval_layout.setMarginTop(false);
                upInImage.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is shared by ApproveAdd and by the edit screen started from the menu. A
        // successful result from either is passed on to this screen's caller as RESULT_OK, and
        // this screen closes.
        if (210 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }
    private void lookAttach(){
        // Guards against a click before the detail reply. Both the attachId and the month shown
        // come from the loaded bean.
        if (socialInsuranceApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", socialInsuranceApplyDetailBean.getAttachId());
        bundle.putString("title", "社保缴纳");
        bundle.putString("content", socialInsuranceApplyDetailBean.getPayMonth());
        startActivity(LookAttachListActivity.class, bundle);
    }

    protected String getParameter() {
        // Every request in this activity passes this null parameter; all data travel in the URL
        // query strings.
        return null;
    }

    public void getData() {
        //检查地址是否符合格式规范
        if(!netHelper.checkUrl(getUrl())){return;}
          // Reply id 1 drives initData, which chains the attachment and approval requests.
          netHelper.getOrPostRequest(1,getUrl(), getParameter(), null);
    }
    protected String getUrl() {
        // Uses the token field copied when the activity object was created.
        return HttpManager.getSocialInsuranceApplyDetail+ "?token=" + token + "&id=" + ID;
    }
    /**
     * Field initialisers run at construction, before initView, so this holds the token stored at
     * that moment. getUrl and the menu's supervise, revoke and delete URLs all use this copy.
     */
    private String token = SPUtils.getString("token","");
    private SocialInsuranceApplyDetailBean socialInsuranceApplyDetailBean = null;
    private String attachId ="";
    /**
     * Starts empty rather than null, so the arrow handlers and the approval branch can test its
     * size before the attachment reply arrives.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set when the approval reply has no node records. update reads it so that an attachment reply
     * arriving second applies the same expanded layout.
     */
    private boolean isShow = false;
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Dispatches on the request id: 1 detail, 2 supervise, 4 delete or revoke, 5 attachments,
        // 6 approval history, and 3 closes with success like 4. Code 103 clears all activities
        // through ActivityCollector and opens the login screen. Other failure codes close this
        // screen in branches 1, 2, 3 and 5, but not in 4 or 6.
        switch (id) {
            case 1:
                if (response.getCode()==200){
                    response.getData();
                    // Kept in a field because lookAttach, the edit action and initData read it
                    // later.
                    socialInsuranceApplyDetailBean =  response.getJsonToEntityClass(SocialInsuranceApplyDetailBean.class,response);
                    initData();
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
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful supervise refreshes only the approval history (id 6), not the
                    // detail.
                    getApprovalData();
                } else if (response.getCode() == 103) {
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
                if (response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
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
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                }else {
                    isNotTwohundred(response);
                    // For a non-200 reply, only 103 gets extra handling here: a fixed message and
                    // the login redirect. Any other code leaves the screen open.
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SocialInsuranceApplyDetailActivity.this,LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Replaces fileList rather than appending to it, so a repeated reply does not
                    // duplicate files.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    if (fileList.size() > 0) {
                        downInImage.setVisibility(View.VISIBLE);
                    } else {
                        // With no files both arrows hide, so an empty list can never be expanded.
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                    }
                    // If the approval reply came first with no node records, this applies the
                    // expanded layout that needed fileList.
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean ad = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state maps to 6; otherwise the string is parsed, so for example "3"
                    // selects approve_3. Any value outside 2 to 6 leaves imgApprove showing its
                    // previous image.
                    int applystate = 6;
                    if(ad.getApplyState().equals("")){
                        applystate = 6;
                    }else {
                        applystate = Integer.parseInt(ad.getApplyState());
                    }
                    switch (applystate) {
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
                    approval_layout.setElapsedTime(ad.getElapsedTime());
                    approval_layout.setAdapter(ad.getNodeRecordlist());
                    // With no node records there is nothing to collapse, so the file list is shown
                    // expanded and both arrows are hidden. isShow lets a later attachment reply
                    // repeat this layout.
                    if (ad.getNodeRecordlist().size() == 0) {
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
    public void getEventBus(UpdateInfo updatePlanNumBean){
        // Only events with the update flag set trigger a refresh, and only when there is a
        // workflow to query.
        if (updatePlanNumBean.isUpdate()){
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }
    public void update(){
        // Does nothing until the approval branch has set isShow. After that it applies the
        // expanded layout, and also clears the content row's background, which the approval branch
        // does not.
        if(isShow){
            apply_content_layout.setBackgroup(this,"null");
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
        // Refreshes the approval history each time the screen returns to the foreground, for
        // example after ApproveAdd closes without success. It is skipped when no token is stored.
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
    private PopupWindow popupWindow = null;
    private void getPopupWindow() {
        // The first click builds and shows the window in initPopupWindow, and later clicks reshow
        // the kept one. A touch on its content dismisses it and clears this field, so the next
        // click builds a fresh window.
        if (null != popupWindow) {
            // The x offset shifts the popup left by the amount its measured width exceeds the
            // anchor's. For example, with content 300 px wide and an anchor 100 px wide, the
            // offset is -200, which lines up their right edges.
            popupWindow.showAsDropDown(right_bar_ll,
                    -(popupWindow.getContentView().getMeasuredWidth() - right_bar_ll.getWidth()),
                    0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater()
                .inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Any touch on the content dismisses and forgets the window. Returning false still
                // lets the touched button receive its click.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x000000));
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
        // The menu layout holds seven buttons. Type "6" keeps only delete, on button_edit. For
        // other types ApplyState picks the set: "2" revoke, "4" edit, revoke and delete, "5"
        // delete, "6" edit and delete. Any other state keeps the layout's own labels.
        if(type.equals("6")){
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else {
            if(ApplyState.equals("2")){
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }else if(ApplyState.equals("4")){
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
        }
        button_feedback.setOnClickListener(new View.OnClickListener() {//编辑
            @Override
            public void onClick(View v) {
                // Raises the application-wide edit flag, then passes the loaded bean under
                // socialInsuranceEditData. A successful edit returns on code 210, which closes
                // this screen.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(SocialInsuranceApplyDetailActivity.this,SocialInsuranceApplyAddActivity.class);
                intent.putExtra("socialInsuranceEditData",socialInsuranceApplyDetailBean);
                startActivityForResult(intent, 210);
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {//删除或撤销流程
            @Override
            public void onClick(View v) {
                // Type "6" uses this button to delete by ID; other types revoke by workflowid.
                // Both ask for confirmation first, and both replies come back as id 4.
                if(type.equals("6")){
                    dialog2 = UsualDialogger.Builder(SocialInsuranceApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID),
                                        getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v2 -> {
                            })
                            .build()
                            .shown();
                }else {
                    dialog2 = UsualDialogger.Builder(SocialInsuranceApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token,workflowid),
                                        getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v2 -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {//删除流程
            @Override
            public void onClick(View v) {
                // Deletes by ID after confirmation. The reply comes back as id 4, which on success
                // sets RESULT_OK and closes the screen.
                dialog2 = UsualDialogger.Builder(SocialInsuranceApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v1 -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID),
                                    getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", v2 -> {
                        })
                        .build()
                        .shown();
            }
        });
        // Shows the newly built window, using the same right-edge alignment as the reshow path.
        popupWindow.showAsDropDown(right_bar_ll,
                -(popupWindow.getContentView().getMeasuredWidth() - right_bar_ll.getWidth()),
                0, Gravity.START);
    }
    /**
     * Holds the most recent confirmation dialog built by the menu actions.
     */
    private UsualDialogger dialog2 = null;
}
