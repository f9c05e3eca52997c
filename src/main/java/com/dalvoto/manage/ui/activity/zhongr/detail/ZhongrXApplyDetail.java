/*
 * Shows one application record in detail and offers the actions its type and state allow. initView
 * reads the launch extras, decides which buttons show, and requests the detail. Each network call
 * carries an integer id that onResponse switches on. The detail reply (1) fills the fields and
 * triggers the attachment (5) and approval-history (6) requests, while the replies to the
 * bottom-button request (2) and the popup actions (4) refresh or close the screen. The type extra
 * and, for type 4, ApplyState choose the visible controls and popup items. Results from the
 * approve and edit screens arrive under request code 210 and close this screen with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.zhongr.ZhongrXUserBean;
import com.dalvoto.manage.model.bean.OA.zhongr.ZhongrXingDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhongrXApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class ZhongrXApplyDetail extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs; they are package-private so
     * that binder can assign them.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serialNum_layout;
    TextViewDetailItemGroup createTime_layout;
    TextViewDetailItemGroup type_layout;
    TextViewDetailItemGroup xingPos_layout;
    TextViewContentDetailItemGroup remark_layout;

    RecyclerView mRecyclerView;


    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    /**
     * Looked up through viewHelper in initView rather than bound by ButterKnife.
     */
    private ApprovalInfoView approval_layout;
    private boolean isOpen;
    private LinearLayout layout_details, layout_info;
    private ImageView image, imgApprove;
    private FileInfoView fileinfo_layout;
    private BaseQuickAdapter mAdapter;
    private LinearLayout isShowView;
    private int index = 1;
    /**
     * Launch extras copied in initView. ApplyState stays empty unless type is 4, and isSignature
     * stays empty unless type is 1, so the ApplyState checks in onClick and the popup are false
     * for other types.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";

    private String appuserid = "";
    private String insnodeid = "";

    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds; lookAttach and initData do nothing while it is null.
     */
    private ZhongrXingDetailBean detailBean = null;
    /**
     * Read once when the activity is constructed and used by the bottom-button and popup action
     * URLs; the attachment and approval URL builders read the token again instead.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Set from detailBean in initData just before getAttachUrl reads it.
     */
    private String attachId = "";
    /**
     * Starts empty, so the size checks in onClick and update hide the file block until request 5
     * replaces it.
     */
    private List<FileMsg> fileList =new ArrayList<>();
    /**
     * Set once the approval history comes back with no node records; it makes update keep the info
     * block expanded.
     */
    private boolean isShow=false;
    private ImageView downInImage,upInImage;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhongr_xing_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field below is used; those fields are null until then.
        ButterKnife.bind(this);
        String starNameType = SPUtils.getString("zrStarNameType", "");
        String str="";
        // Only the stored value 1 picks the first title prefix; any other value, including the
        // empty default, picks the second.
        if (starNameType.equals("1")){
            str="卓越星";
        }else {
            str="企业荣誉";
        }
        title_tv.setText(str+"申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData enables it after the detail loads, so the popup cannot open
        // while detailBean is still null.
        right_bar_ll.setEnabled(false);

        mAdapter = new CompanyYearDetail_WK_Adapter();
        // Turns off the list's own nested scrolling, so scroll gestures go to the enclosing
        // container.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);


        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras and the type key are assumed present; a missing type makes the equals calls
        // below throw.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // Type 1 also passes isSignature, which is forwarded to ApproveAdd from the bottom button.
        if (type.equals("1")) {

            isSignature = intent.getExtras().getString("isSignature");
        }
        // Types 2 and 3 hide the bottom button bar, type 6 hides it and shows the menu icon, and
        // type 4 decides by ApplyState; any other type keeps the layout's buttons.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {

            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {//只有审批中的才可以督办
                // In state 2 the bottom button is relabelled, and its click sends request 2
                // instead of opening ApproveAdd.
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
        }else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views come from viewHelper, not ButterKnife. They must be fetched before
        // getDetailData, because the replies to the requests it triggers use them.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout =  viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Request id 1; the reply is handled in the first case of onResponse.
        getDetailData(1);


    }

    /**
     * Fills the header and fields from detailBean and starts the follow-up requests; it is called
     * only from the success branch of request 1.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // An empty attach id means no attachments, so request 5 is skipped and fileList stays
            // empty; a null id would throw here.
            if (!detailBean.getAttachId().equals("")){
                attachId=detailBean.getAttachId();
                getAttachData();
            }
            // Approval history is requested only when the launch supplied a workflow id.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());

            type_layout.setRightText(detailBean.getZrStarCategoryName());
            xingPos_layout.setRightText(detailBean.getZrStarRankName());
            remark_layout.setContentText(this, detailBean.getReason());

            // By now the adapter already holds the star-detail rows, so update sees this record's
            // real item count.
            update();
            // Enabling the right bar last means the popup can open only after every field above is
            // set.
            right_bar_ll.setEnabled(true);
        }

    }
    /**
     * Sends request 5 unless netHelper rejects the URL; getParameter supplies null params.
     */
    public void getAttachData() {
        String url = getAttachUrl();
        if (!netHelper.checkUrl(url)) {
            return;
        }
        String params = getParameter();
        netHelper.getOrPostRequest(5, url, params, null);
    }
    /**
     * Builds the URL by plain concatenation, e.g. token abc and workflow id 42 give approveDetial
     * followed by ?token=abc&workFlowId=42.
     */
    protected  String getApprovalUrl(){
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token+ "&workFlowId="+workflowid;
        return url;

    }
    /**
     * Request id 6. It is called from initData, after a successful request 2, on each resume and
     * on UpdateInfo events, so the history can load several times, and each reply redraws it.
     */
    public void getApprovalData() {
        String url = getApprovalUrl();
        if (!netHelper.checkUrl(url)) {
            return;
        }
        String params = getParameter();
        netHelper.getOrPostRequest(6, url, params, null);
    }
    /**
     * Reads attachId, so it must run after initData has copied that value from detailBean.
     */
    protected  String getAttachUrl(){
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token+ "&attachId="+attachId;
        return url;

    }
    /**
     * Returns the filelist of the parsed reply; the case 5 handler casts it to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean getGsonBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        List<FileMsg> list=getGsonBean.getFilelist();
        return list;
    }
    protected  ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean getGsonBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return getGsonBean;
    }

    /**
     * Every request in this class passes this null as its params.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Expands the view: it shows the info block, shows the file block only when files
            // exist, and swaps the toggle icons. upInImage reverses these steps.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                remark_layout.setBackgroup(this,"null");
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);

                break;

            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // Opens the menu for type 6, or when ApplyState is 2, 4, 5 or 6, which is set only for
            // type 4; otherwise the tap does nothing.
            case R.id.right_bar_ll:
                if (type.equals("6") ){
                    getPopupWindow();
                }else if(ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")){
                    getPopupWindow();
                }
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);

                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                remark_layout.setBackgroup(this,"top");
                approval_layout.setMarginTop(true);
                break;
            // Opens the approval detail screen for this workflow.
            case R.id.work_look_evaluate_btn:
                Bundle bundleNode = new Bundle();
                bundleNode.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundleNode);
                break;
            case R.id.work_plan_feedback_btn:

                // For type 4 this button sends request 2 with the stored token and workflow id.
                // Every other type opens ApproveAdd with the launch extras, and its result returns
                // under request code 210.
                if (type.equals("4")) {
                    String url = HttpManager.getUrl1(token, workflowid);
                    netHelper.getOrPostRequest(2,url,getParameter(),null);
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
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 is shared by ApproveAdd and the edit screen opened from the popup. A
        // success from either passes RESULT_OK on and closes this screen, so the caller can
        // refresh.
        if (requestCode == 210 && resultCode == RESULT_OK) {
            setResult(RESULT_OK,new Intent());
            ZhongrXApplyDetail.this.finish();
        }
    }
    /**
     * Uses detailBean, so it does nothing until the detail has loaded.
     */
    private void lookAttach() {
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        // The content passed is getRemark, not the reason shown in remark_layout.
        bundle.putString("title", "定岗");
        bundle.putString("content", detailBean.getRemark());

        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Sends a GET with token and id; resultId comes back as the id argument of onResponse.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", (String) SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getZrStarDetail, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                     // detailBean is set before initData, which depends on it. The adapter gets
                     // the star-detail rows first, so update sees the real item count.
                     detailBean = (ZhongrXingDetailBean) response.getJsonToEntityClass(ZhongrXingDetailBean.class, response);
                    mAdapter.setNewData(detailBean.getZrStarDetails());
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
            case 2:
                if (response.getCode() == 200) {
                    // After a successful request 2 only the approval history is reloaded, and the
                    // screen stays open.
                    UIUtils.showToast(response.getDes());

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
            case 3:
                // Success closes the screen with RESULT_OK, the same as case 4.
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
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On failure isNotTwohundred handles the reply first. A 103 then also sends
                    // the user to login, while other codes leave the screen open.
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
                    // Replaces the empty list, then update reapplies the fold, so the file block
                    // appears when files exist.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        // A failed attachment request closes the whole screen, unlike a failed
                        // approval request.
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
                    // An empty state counts as 6, and any other non-numeric text makes parseInt
                    // throw. For example, "3" becomes 3 and selects approve_3, while a number
                    // outside 2 to 6 leaves imgApprove with whatever image it had.
                    int applyState = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
                    switch (applyState) {
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3://已完成
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4://撤销
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5://取消
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6://草稿
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no node records the info block is forced open, and isShow makes later
                    // update calls keep it open. The toggles are hidden because there is nothing
                    // to fold.
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        remark_layout.setBackgroup(this,"null");
                        if (fileList.size()>0){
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

            default:
                break;
        }
    }

    /**
     * Reloads the approval history when an UpdateInfo with isUpdate true arrives and this screen
     * has a workflow id.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate() && (!TextUtils.isEmpty(workflowid))) {
            getApprovalData();
        }
    }

    /**
     * Picks the fold state. isShow forces the expanded layout. Otherwise, with no star details, the
     * info block and any files are shown with both toggles hidden, and the top margin is kept.
     */
    public void update() {
        if (isShow){
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            remark_layout.setBackgroup(this,"null");
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }else {
            // With star rows present and isShow false, nothing is changed, and the toggles stay as
            // the user or the layout left them.
            if (mAdapter.getItemCount()==0){
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                    fileinfo_layout.setBackgorund();
                }
                remark_layout.setBackgroup(this,"null");
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
            }

        }

    }
    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the approval history on every resume while a token and a workflow id exist,
        // for example after returning from the approval screens.
        if ((!TextUtils.isEmpty(SPUtils.getString("token", ""))) && (!TextUtils.isEmpty(workflowid))) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    /**
     * Reuses the built popup. The first tap builds it, and initPopupWindow shows it. The dismiss
     * handlers null popupWindow, so the next tap rebuilds it with the current state.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset lines the popup's right edge up with the bar's: a 120-pixel bar and a
            // 300-pixel measured content give -180, shifting the popup left.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Wrap-content size, and focusable, so the popup receives input while shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // A touch on the content view dismisses the popup and clears the field; returning false
        // leaves the event unconsumed.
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
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);


        // Type 6 takes priority over ApplyState, and each branch hides the buttons its state does
        // not allow. A state not listed keeps the layout's labels and visibility, although onClick
        // opens the menu only for the listed cases.
        if (type.equals("6") ){
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if (ApplyState.equals("2")) {//审批中
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {//撤销的.可编辑状态，删除状态
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {//取消的，只有删除状态
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);

        }else if (ApplyState.equals("6")) {//草稿的，编辑、删除状态
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }


        // This button is visible only in states 4 and 6, where it starts editing. The whole record
        // is passed as an extra, and the edit result returns under request code 210.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                BaseApplication.isEditData=true;
                Intent intent = new Intent(ZhongrXApplyDetail.this, ZhongrXApplyAddEdit.class);
                intent.putExtra("editData",detailBean);
                startActivityForResult(intent,210);
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 6 confirms and then sends request 4 with the record id. Other types send
                // request 4 with the workflow id through a different URL helper.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ZhongrXApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", mView -> {
                                String url = HttpManager.getUrl3(token, ID);
                                netHelper.getOrPostRequest(4, url, getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", mView -> {

                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ZhongrXApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", mView -> {
                                String url = HttpManager.getUrl2(token, workflowid);
                                netHelper.getOrPostRequest(4, url, getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", mView -> {
                            }).build().shown();
                }
            }
        });

        // Always confirms, then sends request 4 with the record id, the same call as the type 6
        // branch above.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(ZhongrXApplyDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", mView -> {
                            String url =HttpManager.getUrl3(token,ID);
                            netHelper.getOrPostRequest(4,url,getParameter(),null);
                        })
                        .setOnCancelClickListener("取消", mView -> {

                        }).build().shown();
            }
        });
        // The new popup is shown here, so getPopupWindow does not show it a second time on the
        // first tap.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }

    /**
     * Draws each star-detail row into a shared item layout, hiding the rows not used here and
     * relabelling three others.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<ZhongrXUserBean, AutoBaseViewHolder> {

        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_zhongr_xing_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ZhongrXUserBean item) {
            TextViewItemGroup title_tv = (TextViewItemGroup) helper.getView(R.id.title_tv);
            TextViewDetailItemGroup departName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departName_layout);
            title_tv.setVisibility(View.GONE);
            departName_layout.setVisibility(View.GONE);

            TextViewDetailItemGroup month_layout = (TextViewDetailItemGroup) helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departBudgetTypeName_layout);
            View setprice_layout = helper.getView(R.id.setprice_layout);
            View totalPrice_layout = helper.getView(R.id.totalPrice_layout);
            View totalPrice_after = helper.getView(R.id.totalPrice_after);
            setprice_layout.setVisibility(View.GONE);
            totalPrice_layout.setVisibility(View.GONE);
            totalPrice_after.setVisibility(View.GONE);
            TextViewDetailItemGroup remark_layout = (TextViewDetailItemGroup) helper.getView(R.id.remark_layout);

            month_layout.setLeftText("员工姓名：");
            month_layout.setRightTextColor(mContext.getResources().getColor(R.color.blue_main_color));
            departBudgetTypeName_layout.setLeftText("部门：");
            remark_layout.setLeftText("星级：");
            // departName_layout is hidden above, so this text is set but never seen.
            departName_layout.setRightText(item.getDepartName());
            month_layout.setRightText(item.getEmployeeName());
            departBudgetTypeName_layout.setRightText(item.getDepartName());
            remark_layout.setRightText(item.getZrStarRankName());
            month_layout.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle bundle = new Bundle();
                    // The employee screen receives the row's employee id and a report flag of 1.
                    bundle.putString("ID",item.getEmplID());
                    bundle.putString("report","1");
                    startActivity(EmplDetial.class,bundle);
                }
            });
        }
    }


}
