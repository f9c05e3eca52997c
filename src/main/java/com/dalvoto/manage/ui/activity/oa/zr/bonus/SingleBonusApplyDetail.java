/*
 * Shows one single-item bonus application and lets the user act on it. initView binds the views,
 * reads the launch extras and uses type and ApplyState to decide which buttons and menus appear,
 * then requests the detail. Replies are handled in onResponse, keyed by request id: 1 detail, 2
 * supervise, 4 delete or revoke, 5 attachments, 6 approval history. A successful detail reply
 * fills the per-employee list and header rows, then starts the attachment and approval requests,
 * whose replies drive update and the collapse arrows. Screens opened for approval or editing
 * report back through onActivityResult with request code 210.
 */
package com.dalvoto.manage.ui.activity.oa.zr.bonus;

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
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.bonus.bean.SingleAwardBean;
import com.dalvoto.manage.ui.activity.oa.zr.bonus.bean.SingleBonusInfoBean;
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

public class SingleBonusApplyDetail extends BaseActivity implements View.OnClickListener {
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serialNum_layout;
    TextViewDetailItemGroup createTime_layout;

    TextViewDetailItemGroup itemName_layout;
    TextViewDetailItemGroup tysprice_layout;
    TextViewDetailItemGroup yeartffprice_layout;
    TextViewDetailItemGroup jytprice_layout;
    TextViewDetailItemGroup thisprice_layout;
    TextViewDetailItemGroup thisffprice_layout;
    TextViewContentDetailItemGroup reason_layout;
    RecyclerView mRecyclerView;

    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    private BaseQuickAdapter mAdapter;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    private LinearLayout isShowView;
    private boolean isOpen;
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView downInImage;
    private ImageView imgApprove;
    private ImageView upInImage;

    private int index = 1;
    private String ID = "";//当前记录的id
    /**
     * Comes from the launch extras and must be present, since initView, onClick and
     * initPopupWindow call equals on it without a null check.
     */
    private String type = "";
    /**
     * Stays empty unless type is "4", in which case it is read from the extras; the right-bar menu
     * and its popup buttons depend on it.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Cached menu popup; it is set to null when a touch or the edit action dismisses it, so the
     * next right-bar tap builds a new one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until the detail reply arrives; right_bar_ll stays disabled until then, so the popup's
     * edit action receives a loaded bean.
     */
    private SingleBonusInfoBean detailBean = null;
    /**
     * Read once when the activity is constructed and used by the supervise, delete and revoke
     * URLs; getAttachUrl and getApprovalUrl re-read the stored token instead.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty and is replaced by the attachment reply; its size decides whether the file
     * section may be shown.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set to true once the approval reply has no node records; from then on update keeps the info
     * section expanded with both arrows hidden.
     */
    private boolean isShow = false;//默认不显示

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_bonus_detail;
    }

    @Override
    protected void initView() {
        // Fills the bound fields through the generated ViewBinder; every such field used below
        // depends on this running first.
        ButterKnife.bind(this);
        title_tv.setText("单项奖奖金申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Shown but disabled until initData enables it, so the menu cannot open before detailBean
        // exists.
        right_bar_ll.setEnabled(false);
        mAdapter = new CompanyYearDetail_WK_Adapter();
        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scroll container.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() must be non-null; ID is later sent as the detail request's id and the
        // workflow ids are forwarded to ApproveAdd.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // The signature flag is read only for type "1" and forwarded to ApproveAdd; for other
        // types it stays empty.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Types "2" and "6" hide both the feedback button and the button row, and "3" hides the
        // row only. Type "6" also shows the menu icon, and "4" branches further on ApplyState. Any
        // other type keeps the layout's default buttons.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // ApplyState "2" turns the feedback button into a supervise action, sent as request 2
            // in onClick, and shows the menu. "4", "5" and "6" show the menu and hide the buttons,
            // and "3" hides the buttons only. The extra must be present here, since equals is
            // called on it.
            ApplyState = intent.getExtras().getString("ApplyState");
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
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // These views are fetched through viewHelper rather than the binder; they form the
        // collapsible info and approval section that update and the arrow toggles control.
        layout_info=(LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout=(FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout=(ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts in the collapsed layout, with the top margin on as the upInImage branch of
        // onClick sets it.
        approval_layout.setMarginTop(true);
        imgApprove=(ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage=(ImageView) viewHelper.getView(R.id.upInImage);
        downInImage=(ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Request id 1 routes the reply to the detail branch of onResponse.
        getDetailData(1);
    }

    /**
     * Copies the loaded bean into the header and amount rows and starts the follow-up requests.
     * Attachments (id 5) are requested only for a non-empty attach id, and approval history (id 6)
     * only when workflowid is set. Both run asynchronously, so their replies may arrive in either
     * order after this returns.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // getAttachId must be non-null here, since equals is called on it; the id is stored so
            // getAttachUrl can build the request.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getApplyEmplName());
            head_view_layout.setDeptText(detailBean.getApplyDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());

            itemName_layout.setRightText(detailBean.getIncentiveProgramName());
            tysprice_layout.setRightText(detailBean.getTotalAwardPrice());
            yeartffprice_layout.setRightText(detailBean.getTotalSendPrice());
            jytprice_layout.setRightText(detailBean.getTotalRemainderPrice());
            thisprice_layout.setRightText(detailBean.getApplyPrice());
            thisffprice_layout.setRightText(detailBean.getSendPrice());
            reason_layout.setContentText(this, detailBean.getPerformanceDesc());
            // update runs here with the adapter already filled, and again when the attachment
            // reply arrives.
            update();
            // Enabling the menu only at this point guarantees detailBean is set before any popup
            // action uses it.
            right_bar_ll.setEnabled(true);
        }
    }
    /**
     * Sends request 5 only when checkUrl accepts the built URL; otherwise nothing is requested and
     * fileList stays empty.
     */
    public void getAttachData(){
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5,getAttachUrl(), getParameter(),null);
    }
    /**
     * Re-reads the stored token on every call, so a token saved after construction is still used.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token +
                "&workFlowId=" + workflowid;
    }

    /**
     * Sends request 6, which fills the approval view and its status stamp. It is called from
     * initData, onResume, the EventBus handler and after a successful supervise.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(),null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token
                + "&attachId=" + attachId;
    }

    /**
     * The wildcard return type means the attachment branch must cast the result back to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean mCommonBean = GsonTools.changeGsonToBean(data,
                FIleMsgBean.class);
        List<FileMsg> hrIndexLeftMenus = mCommonBean.getFilelist();
        return hrIndexLeftMenus;
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean mCommonBean = GsonTools.changeGsonToBean(data,
                ApprovalDetailsBean.class);
        return mCommonBean;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens for type "6" or for ApplyState "2", "4", "5" or "6", the same
                // cases initPopupWindow configures; other states ignore the tap.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4")||ApplyState.equals("2")||ApplyState.equals("5")||ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" the button sends the supervise request 2 straight away. Every other
                // type opens ApproveAdd with the workflow ids and waits for request code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2,
                            HttpManager.getUrl1(token, workflowid), getParameter(),null);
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
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // Expands the info section. The file list is shown only when attachments were loaded,
            // and the approval view loses its top margin while expanded.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if(fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses back to the layout initView starts with.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from ApproveAdd or the edit screen is passed on to this activity's
        // caller as RESULT_OK, and this screen closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
    /**
     * The token and record id go into a map for getRequest; resultId is the key that onResponse
     * switches on.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getSingleAwardDetail, map,null);
    }

    /**
     * Dispatches by request id, with code 200 as success and 103 clearing all activities and
     * opening LoginActivity. Other codes differ by branch. Ids 1, 2 and 5 show the message and
     * close the screen. Ids 4 and 6 only pass the reply to isNotTwohundred and keep the screen
     * open.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The adapter is filled before initData because update checks its item count.
                    detailBean = response.getJsonToEntityClass(SingleBonusInfoBean.class, response);
                    mAdapter.setNewData(detailBean.getSingleAwardDetail());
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
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise, only the approval history is reloaded; the
                    // detail itself is not fetched again.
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
                // Delete and revoke share id 4; on success the screen closes and reports RESULT_OK
                // to its caller.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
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
            case 5://获取附件
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // The attachment reply replaces fileList, and update runs again so that an
                    // expanded state can include the file section.
                    fileList = (List<FileMsg>) parseList(data);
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
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(data);
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty ApplyState counts as 6; anything else is parsed as an integer, so a
                    // non-numeric value throws. For example "3" picks approve_3 and "" picks
                    // approve_6. A value outside 2 to 6, such as "1", matches no case and sets no
                    // image.
                    int ApplyState6 = approvalDetailsBean.getApplyState().equals("")?6:Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (ApplyState6) {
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
                    // With no approval node records, isShow is set and the info section is shown
                    // expanded with both arrows hidden; update keeps it that way on later calls.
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
     * 接收eventbus的消息
     *
     * @param updateInfo
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Only updates with isUpdate set, and only for a record with a workflowid, trigger a
        // reload of the approval history.
        if (updateInfo.isUpdate()) {
            if (TextUtils.isEmpty(workflowid)) {
                return;
            }
            getApprovalData();
        }
    }
    /**
     * Sets the info section's layout. With isShow set it forces the expanded layout. Otherwise,
     * when the per-employee list and fileList are both empty, the section is shown with the arrows
     * hidden and the top margin kept. In any other case nothing changes and the arrows keep their
     * state.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if(fileList.size()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        } else {
            if (mAdapter.getItemCount() == 0) {
                if(fileList.size()==0){
                    layout_info.setVisibility(View.VISIBLE);
                    if(fileList.size()>0){
                        fileinfo_layout.setVisibility(View.VISIBLE);
                        fileinfo_layout.setBackgorund();
                    }
                    downInImage.setVisibility(View.GONE);
                    upInImage.setVisibility(View.GONE);
                    approval_layout.setMarginTop(true);
                }
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads the approval history, unless no token is stored or
        // the record has no workflow id.
        if (TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            return;
        }
        if (TextUtils.isEmpty(workflowid)) {
            return;
        }
        getApprovalData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses the cached popup when one exists; otherwise initPopupWindow builds and shows it. The
     * x offset is the bar's width minus the content's measured width. With a 120 px bar and 300 px
     * content the offset is -180, which lines the popup's right edge up with the bar's right edge.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // A fresh menu is inflated on each call, which happens only while no popup is cached.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the popup content dismisses it and clears the cache; returning false leaves
        // the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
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
        // For type "6", button_edit alone remains, relabelled as delete. For ApplyState "2", it
        // alone remains, as revoke. "4" shows edit, revoke and delete on the first three buttons.
        // "5" shows only delete on button_change, and "6" shows edit on button_feedback and delete
        // on button_change. The other four buttons are hidden in every case.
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
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // The global isEditData flag is raised before the edit screen opens with the
                // current bean; its result returns through request code 210.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(SingleBonusApplyDetail.this, SingleBounsApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type "6" this deletes by record ID through getUrl3; otherwise it revokes by
                // workflowid through getUrl2. Both ask for confirmation first and reply as request
                // id 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(SingleBonusApplyDetail.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4,
                                        HttpManager.getUrl3(token, ID), getParameter(),null);
                            }).setOnCancelClickListener("取消", view -> {

                            })
                            .build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(SingleBonusApplyDetail.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4,
                                        HttpManager.getUrl2(token, workflowid), getParameter(),null);
                            }).setOnCancelClickListener("取消", view -> {

                            })
                            .build().shown();
                }
            }
        });
        // Always deletes by record ID after confirmation, sharing request id 4 with the other
        // popup actions.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(SingleBonusApplyDetail.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4,
                                    HttpManager.getUrl3(token, ID), getParameter(),null);
                        }).setOnCancelClickListener("取消", view -> {

                        })
                        .build().shown();
            }
        });
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
    private void lookAttach() {

    }

    /**
     * Each getOrPostRequest call here passes this null as its parameter argument; the token and
     * ids travel in the URLs instead.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Renders one row per SingleAwardBean by reusing item_zhongr_xing_info. Rows it does not need
     * are hidden, and the remaining ones are relabelled to show employee name, employee number,
     * department and amount sent.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<SingleAwardBean, AutoBaseViewHolder> {

        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_zhongr_xing_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final SingleAwardBean item) {
            TextViewItemGroup title_tv = (TextViewItemGroup) helper.getView(R.id.title_tv);
            TextViewDetailItemGroup departName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departName_layout);
            title_tv.setVisibility(View.GONE);
            departName_layout.setVisibility(View.GONE);
            TextViewDetailItemGroup month_layout = (TextViewDetailItemGroup) helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup setprice_layout = (TextViewDetailItemGroup) helper.getView(R.id.setprice_layout);
            View totalPrice_layout = helper.getView(R.id.totalPrice_layout);

            View totalPrice_after = helper.getView(R.id.totalPrice_after);
            TextViewDetailItemGroup remark_layout = (TextViewDetailItemGroup) helper.getView(R.id.remark_layout);
            totalPrice_layout.setVisibility(View.GONE);
            totalPrice_after.setVisibility(View.GONE);
            month_layout.setLeftText("员工姓名：");
            month_layout.setRightTextColor(mContext.getResources().getColor(R.color.blue_main_color));
            month_layout.setRightText(item.getEmplName());
            departBudgetTypeName_layout.setLeftText("员工编号：");
            departBudgetTypeName_layout.setRightText(item.getEmployeeNO());
            setprice_layout.setLeftText("部门：");
            setprice_layout.setRightText(item.getDepartName());
            remark_layout.setLeftText("发放金额：");
            remark_layout.setRightText(item.getSendPrice());
            // Tapping the name row opens EmplDetial for that employee, with report set to "1".
            month_layout.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", item.getEmplID());
                    bundle.putString("report", "1");
                    startActivity(EmplDetial.class, bundle);
                }
            });
        }
    }
}
