/*
 * Shows one internal-trainer qualification application and lets the user act on it according to
 * how the screen was opened. initView reads the launch extras, sets which buttons are visible,
 * then getData requests the detail. Every network call goes through netHelper with an integer id,
 * and onResponse dispatches on that id. The detail response fills the fields, builds the popup
 * menu and triggers the attachment (5) and approval-history (6) requests. Menu actions and the
 * action button send supervise, delete or revoke requests or open other screens; success usually
 * sets RESULT_OK and finishes.
 */
package com.dalvoto.manage.ui.activity.oa.zr.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.ReasonItemBean;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.StaffTransferItem;
import com.dalvoto.manage.ui.activity.oa.zr.recommend.bean.RecommendInfoBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 内训师申请详情展示
 */

public class TrainlecturerApplyDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * ButterKnife.bind in initView fills these, and the view binder nulls them on unbind; they
     * must stay package-visible so the binder can assign them.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup idcard_layout;
    TextViewDetailItemGroup type_layout;
    TextViewDetailItemGroup back_work_layout;
    TextViewDetailItemGroup job_title;
    TextViewDetailItemGroup name_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup to_depart_time;
    TextViewDetailItemGroup depart_time;
    TextViewDetailItemGroup entry_time;
    TextViewDetailItemGroup number_layout;
    TextViewDetailItemGroup endwork_time;
    TextViewContentDetailItemGroup txt_name_remark;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    private int index =1;
    private BaseQuickAdapter mAdapter;
    /**
     * Launch extras read in initView. ApplyState stays empty unless type is "4", so for any other
     * type except "6", initMenu builds an empty menu and the right-bar tap shows nothing.
     */
    private String ID = "",type = "",ApplyState="",isSignature="",appuserid="",insnodeid="",workflowid="";
    private PopupWindow popupWindow = null;
    private PopMenuMoreUtil popupMenuWindow;
    private UsualDialogger dialog2 = null;
    /**
     * Set only by a successful id 1 response; initData and the edit menu action both read it.
     */
    private RecommendInfoBean recommendInfoBean = null;
    /**
     * Read once when the activity object is created. getUrl, the supervise request and the delete
     * and revoke actions use this value, while getApprovalUrl and getAttachUrl read the stored
     * token again on each call.
     */
    private String token = SPUtils.getString("token", "");

    private BaseQuickAdapter reasonAdapter;
    private String attachId = "";
    private ImageView upInImage,downInImage;
    private LinearLayout layout_info;
    private LinearLayout layout_details;
    private LinearLayout isShowView;
    private ImageView image;
    private boolean isOpen;
    private FileInfoView fileinfo_layout;
    /**
     * Starts empty so the size checks in the expand handler and in update work before attachments
     * arrive; an id 5 response replaces it as a whole.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private ImageView imgApprove;
    private ApprovalInfoView approval_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_internal_train_lecturer_recommend_apply_detail;
    }

    @Override
    protected void initView() {
        // Binding must come before every use of the bound fields below, since they are null until
        // then.
        ButterKnife.bind(this);
        title_tv.setText("内训师资格申请详情");
        title_tv.setTextSize(18);

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        // getExtras is dereferenced directly and each type test calls equals on type, so the
        // launching intent must carry extras that include a non-null type.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only the approval path, type "1", reads isSignature; onClick later forwards it to
        // ApproveAdd.
        if(type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Visibility by entry type: "2" hides the action button and its row, "3" hides the row,
        // "6" hides both and shows the menu icon, and "4" depends on ApplyState. "1" and any other
        // value keep the layout defaults.
        if(type.equals("2")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }
        else if(type.equals("3")){
            button_ll.setVisibility(View.GONE);
        }else
        if(type.equals("4")){
            ApplyState =intent.getExtras().getString("ApplyState");
            // Draft "0" and states "4", "5", "6" hide the action row and show the menu icon. "2"
            // (in approval) relabels the action button as supervise and keeps it. "3" hides the
            // row without a menu icon.
            if(ApplyState.equals("0")){//草稿
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            }else
            if(ApplyState.equals("2")){//审批中

                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else
            if(ApplyState.equals("4")|ApplyState.equals("5")|ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else
            if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else
        if(type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }

        // These views are not among the bound fields, so viewHelper looks them up. They must be
        // found before getData, because its responses touch them.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // true matches the collapsed layout, the same value the upInImage handler sets.
        approval_layout.setMarginTop(true);

        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Starts the id 1 detail request; the rest of the screen is filled from its response.
        getData();

    }


    private void initData() {
        // Runs after the id 1 response. When parsing gave no bean, nothing is filled and the
        // screen stays open but blank.
        if(recommendInfoBean != null){
            head_view_layout.setHeadImageView(this, recommendInfoBean.getPicturePath());
            // An empty attachment id skips the attachment request, so fileList stays empty and the
            // file panel is never shown.
            if(!recommendInfoBean.getAttachId().equals("")){
                attachId = recommendInfoBean.getAttachId();
                getAttachData();
            }
            // Approval history is requested only when a token is stored and a workflow id exists.
            // onResume applies the same test, so a first open can send this request twice.
            if(!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)){
                 getApprovalData();
            }
            head_view_layout.setNameText(recommendInfoBean.getApplyEmplName());
            head_view_layout.setDeptText(recommendInfoBean.getApplyDepartName());
            serial_number_layout.setRightText(recommendInfoBean.getSerialNum());
            apply_date_layout.setRightText(recommendInfoBean.getCreateTime());
            name_layout.setRightText(recommendInfoBean.getEmplName());
            dept_layout.setRightText(recommendInfoBean.getDepartName());
            // The fields named for times carry other data: to_depart_time shows the mobile phone,
            // depart_time the email and number_layout the lecturer pay.
            to_depart_time.setRightText(recommendInfoBean.getMobilePhone());
            depart_time.setRightText(recommendInfoBean.getEmail());
            job_title.setRightText(recommendInfoBean.getPositionName());
            entry_time.setRightText(recommendInfoBean.getEntryDate());
            number_layout.setRightText(recommendInfoBean.getLecturerPay());
            idcard_layout.setRightText(recommendInfoBean.getIdCard());
            txt_name_remark.setContentText(this,recommendInfoBean.getRecommendOpinion());
            // The menu is built only here because its items depend on type and ApplyState, and its
            // edit action needs recommendInfoBean. Until then a right-bar tap finds a null menu
            // and does nothing.
            initMenu();
        }
    }

    private void lookAttach() {

    }

    public void getAttachData(){
        // checkUrl gates the request; when it rejects the URL, nothing is sent and no response
        // ever arrives for id 5. getApprovalData and getData follow the same pattern.
        if (!netHelper.checkUrl(getAttachUrl())) {

            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected  String  getApprovalUrl()
    {
        String tokenStr = SPUtils.getString("token", "");
        // Reads the stored token on each call rather than using the token field.
        return  HttpManager.approveDetial+"?token="+tokenStr+"&workFlowId="+ workflowid;
    }

    public void getApprovalData(){
        if (!netHelper.checkUrl(getApprovalUrl())) {

            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl(){
        String tokenStr = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL+"?token="+tokenStr+"&attachId="+attachId;
    }

    protected List<?> parseList(String data) {
        // Returns only the file list inside the parsed FIleMsgBean; case 5 of onResponse casts it
        // back to List<FileMsg>.
        List<FileMsg> bannerList = GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
        return bannerList;
    }

    protected ApprovalDetailsBean  parseApproveList(String data) {
        return GsonTools. changeGsonToBean(data,ApprovalDetailsBean.class);
    }


    /**
     * Every GET here passes this null parameter, so all inputs travel in the URL query strings.
     */
    protected String getParameter() {
        return null;
    }
    @Override
    public void onClick(View view) {
        // Only the view-approval case fills this bundle.
        Bundle bundle = new Bundle();

        switch (view.getId()){
            case R.id.work_plan_feedback_btn:
            {
                // For type "4" the button is the supervise action and sends request id 2 for this
                // workflow. Every other type opens the approval form, whose result returns through
                // onActivityResult under request code 210.
                if (type.equals("4")){//督办

                    netHelper.getOrPostRequest(2,HttpManager.getUrl1(token,workflowid), getParameter(), null);
                }else {//审批
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature",isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);

                }


                break;
            }
            case R.id.work_look_evaluate_btn: //查看审批
            {
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            }
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Null until initMenu runs after the detail loads, so taps before then are
                // ignored.
                if (popupMenuWindow == null) {
                    break;
                }
                // Type "6" always shows the menu; otherwise only ApplyState "0", "2", "4", "5" or
                // "6" does. These are the same states for which initMenu adds items.
                if(type.equals("6")){
                    popupMenuWindow.show(view, 300);
                }else {
                    if(ApplyState.equals("0") | ApplyState.equals("4") | ApplyState.equals("2")
                            | ApplyState.equals("5") | ApplyState.equals("6")){
                        popupMenuWindow.show(view, 300);
                    }

                }

                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.upInImage:
                // Collapse: hides the info and file panels and swaps the arrow icons.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // The file panel reopens only if attachments were loaded, so an empty list keeps
                // it hidden.
                if(fileList.size() > 0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            default:
                break;
        }
    }

    //在Activty中重写onActivityResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The approval form and the edit screen share request code 210. A successful return from
        // either closes this screen with RESULT_OK so the opener reloads, instead of refreshing
        // here.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();

        }
    }

    public void getData(){
        if (!netHelper.checkUrl(getUrl())) {

            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl(){
        // Uses the token field captured when the activity was created.
        return HttpManager.getTrainLecturerRecommendDetail+"?token="+token+"&id="+ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Dispatches on the request id given to netHelper: 1 detail, 2 supervise, 3 and 4
        // completed actions, 5 attachments, 6 approval history. Code 200 means success; 103 means
        // the login expired, which destroys all activities and opens LoginActivity.
        super.onResponse(response, id);
        switch (id){
            case 1:
                if (response.getCode()==200){
                    response.getData();
                    recommendInfoBean = response.getJsonToEntityClass(RecommendInfoBean.class,response);
                    initData();
                }else if(response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    //销毁所有Activity
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    // Any other failure code on the detail request closes the screen, since there
                    // is nothing to show.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                if (response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    // After a supervise call succeeds, only the approval history reloads and the
                    // screen stays open.
                    getApprovalData();
                }else if(response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    //销毁所有Activity
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if (response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    //删除后，需要刷新原来页面数据
                    setResult(RESULT_OK);
                    finish();
                } else if(response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    //销毁所有Activity
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                // Request id 4 carries delete, revoke and the two state posts below; any success
                // closes the screen with RESULT_OK.
                if (response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    //删除后，需要刷新原来页面数据
                    setResult(RESULT_OK);
                    finish();
                }else {
                    // isNotTwohundred runs first on every failure; the 103 branch then adds its
                    // own toast and redirects to login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        //销毁所有Activity
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(TrainlecturerApplyDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode()==200){
                    // fileList is replaced before update runs, so update's size check sees the new
                    // list.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // If the approval response already arrived with no node records, update
                    // reapplies the expanded layout. Together with the id 6 branch, this covers
                    // either response order.
                    update();
                }else {
                    isNotTwohundred(response);
                    if(response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        //销毁所有Activity
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else{
                        // Unlike id 6, a failed attachment load with any code other than 103
                        // closes the whole screen.
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case  6:
                if (response.getCode()==200){
                    ApprovalDetailsBean list = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty ApplyState is treated as 6. For example "3" selects approve_3 and
                    // "" selects approve_6, while values outside 2 to 6 leave the image unchanged.
                    int state = (list.getApplyState().equals("")) ? 6 : Integer.parseInt(list.getApplyState());
                    switch (state){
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

                    approval_layout.setElapsedTime(list.getElapsedTime());
                    approval_layout.setAdapter(list.getNodeRecordlist());
                    // With no node records there is nothing to collapse into, so the info and file
                    // panels open expanded, both arrows hide, and isShow records this for update.
                    if(list.getNodeRecordlist().size() == 0 ){
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if(fileList.size() > 0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                }else {
                    isNotTwohundred(response);
                    if(response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        //销毁所有Activity
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }
    /**
     * Set by an id 6 response with an empty node list and never reset; update reads it.
     */
    private boolean isShow = false;
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo){
        if(updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }
    }

    public void update(){
        // Same expansion as the empty-node branch of id 6; does nothing until that branch has run.
        if(isShow){
            layout_info.setVisibility(View.VISIBLE);
            if(fileList.size() > 0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }
    public void updateState(String token,String ID){
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("id", ID);
        // Posts under request id 4 with a fixed state of "1", so success takes the case 4 path and
        // finishes with RESULT_OK.
        params.put("state", "1");
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID,
                params, null);
    }

    public void deleteState(String token,String ID){
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("id", ID);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Shares request id 4 with the menu's delete and revoke, so success also closes the screen
        // with RESULT_OK.
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID,
                params, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes approval history each time the screen comes to the foreground, using the same
        // token and workflow test as initData.
        if(!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
    private void initMenu() {
        // Items by state: type "6" gets delete only. Otherwise draft "0" gets edit, submit and
        // delete; "2" revoke; "4" edit, revoke and delete; "5" delete; "6" edit and delete; any
        // other state an empty list.
        final List<String> menuItem = new ArrayList<String>();
        if (type.equals("6")) {
            menuItem.add("删除");
        }else {
            if (ApplyState.equals("0")) {//草稿
                menuItem.add("编辑");
                menuItem.add("提交");
                menuItem.add("删除");
            } else if (ApplyState.equals("2")) {//审批中
                menuItem.add("撤销");
            } else if (ApplyState.equals("4")) {
                menuItem.add("编辑");
                menuItem.add("撤销");
                menuItem.add("删除");
            } else if (ApplyState.equals("5")) {
                menuItem.add("删除");
            } else if (ApplyState.equals("6")) {
                menuItem.add("编辑");
                menuItem.add("删除");
            }
        }


        popupMenuWindow = new PopMenuMoreUtil(TrainlecturerApplyDetailActivity.this, menuItem);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long rowId) {
                popupMenuWindow.dismiss();
                // Items are matched by their label text, so these labels must equal the ones added
                // above. Submit has no branch here and only closes the popup.
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    // Sets the application-wide edit flag, then opens the edit screen with the
                    // loaded bean; its result returns under code 210.
                    BaseApplication.isEditData = true;
                    Intent intent = new Intent(TrainlecturerApplyDetailActivity.this, TrainLecturerAddEdit.class);
                    intent.putExtra("editData", recommendInfoBean);

                    startActivityForResult(intent, 210);

                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(TrainlecturerApplyDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?").
                            setOnConfirmClickListener("确定", v -> {
                                // Delete uses the application id, while revoke below uses the
                                // workflow id; both report back as request id 4.
                                netHelper.getOrPostRequest(4,HttpManager.getUrl3(token,ID), getParameter(), null);
                            }).setOnCancelClickListener("取消", v -> {
                            }).build();
                    dialog2.shown();
                }else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(TrainlecturerApplyDetailActivity.this).setTitle("提示").setMessage("确定要撤销该流程吗?").
                            setOnConfirmClickListener("确定", v -> {
                                netHelper.getOrPostRequest(4,HttpManager.getUrl2(token,workflowid), getParameter(), null);
                            }).setOnCancelClickListener("取消", v -> {
                            }).build();
                    dialog2.shown();
                }
            }
        });

    }


    /**
     * Row binder for ReasonItemBean. The check icon follows isSelect, and for items with a
     * non-zero type, the divider and content row appear only when selected. The text box there is
     * filled but disabled, so it is read-only.
     */
    public class ReasonAdapter extends BaseQuickAdapter<ReasonItemBean, AutoBaseViewHolder> {
        public boolean isMulitSelect;
        public ReasonAdapter() {
            super(R.layout.item_selecter_rreason);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, ReasonItemBean item) {
            View line = helper.getView(R.id.line);
            ImageView selectIv = helper.getView(R.id.item_select_iv);
            TextView nameTv = helper.getView(R.id.item_name_tv);
            EditText contentEt = helper.getView(R.id.editContent);
            LinearLayout selectLl = helper.getView(R.id.item_selecter_ll);
            LinearLayout addContentLl = helper.getView(R.id.add_content_ll);
            nameTv.setText(item.getItemName());
            if(item.isSelect()){
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            }else{
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }
            if(item.getItemType() == 0){
                addContentLl.setVisibility(View.GONE);
            }else{
                if(item.isSelect()){
                    line.setVisibility(View.VISIBLE);
                    addContentLl.setVisibility(View.VISIBLE);
                }else{
                    line.setVisibility(View.GONE);
                    addContentLl.setVisibility(View.GONE);
                }
                contentEt.setEnabled(false);
                contentEt.setText(item.getItemContent());
            }

        }
    }

    /**
     * Row binder for StaffTransferItem: the department title row shows only for a non-empty
     * department name, and the receiving-user row is hidden when state is 1.
     */
    public class TransferInfoAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {
        public TransferInfoAdapter() {
            super(R.layout.item_transfer_user_info);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, StaffTransferItem item) {
            TitleLabelTextViewDetailItemGroup titleLayout = helper.getView(R.id.title_layout);
            LinearLayout titleBg = helper.getView(R.id.title_bg);
            LinearLayout userBg = helper.getView(R.id.user_bg);
            // The null test comes first so equals is never called on a missing department name.
            if(item.getDepartName() != null && !item.getDepartName().equals("")){
                titleBg.setVisibility(View.VISIBLE);
                titleLayout.setTitleText(item.getDepartName());
            }else{
                titleBg.setVisibility(View.GONE);
            }
            titleLayout.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));
            titleLayout.setTitleText(item.getDepartName());
            TextViewDetailItemGroup itemNameLayout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup itemTimeLayout = helper.getView(R.id.item_time_layout);
            TextViewDetailItemGroup remarkInfo = helper.getView(R.id.reamrk_info);
            TextViewDetailItemGroup userNameLayout = helper.getView(R.id.user_name_layout);
            if(item.getItemSort().equals("")){
                itemNameLayout.setRightText(item.getItemMatter());
            }else{
                itemNameLayout.setRightText(item.getItemMatter());
            }
            itemTimeLayout.setRightText(item.getReceiveTiem());
            remarkInfo.setRightText(item.getRemark());
            if(item.getState() == 1){
                userBg.setVisibility(View.GONE);
            }else{
                userBg.setVisibility(View.VISIBLE);
                userNameLayout.setRightText(item.getReceiveUserName());
            }
        }
    }


}
