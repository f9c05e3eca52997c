/*
 * Shows one purchase application. It fetches the application's detail by id, fills the header rows
 * and a list of purchased items, then loads the application's attachment list and approval
 * history. The action buttons and a popup menu depend on the intent's type and ApplyState extras.
 * initView binds the views, reads the extras and sends the detail request. Every reply comes back
 * through onResponse with the flag the request was sent with: 1 detail, 2 feedback button, 4
 * delete or revoke, 5 attachments, 6 approval. The detail reply calls initData, and initData is
 * what requests attachments and approval, so both wait on the detail. The visibility of the info
 * block, the file list and the expand/collapse arrows is shared state, recomputed from fileList
 * and isShow by onResponse, update and onClick.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.SJPurchaseApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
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
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class SJPurchaseApplyDetailActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.cycle_layout)
    TextViewDetailItemGroup cycle_layout;
    @BindView(R.id.purchase_type_layout)
    TextViewDetailItemGroup purchase_type_layout;
    @BindView(R.id.price_layout)
    TextViewDetailItemGroup price_layout;
    @BindView(R.id.buy_reason_layout)
    TextViewContentDetailItemGroup buy_reason_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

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
     * Item-row adapter. Its data is replaced by each successful flag-1 reply.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Offset added to the zero-based adapter position, so the first item is numbered 1 in its
     * title. Nothing changes it.
     */
    private int index = 1;
    /**
     * Application id from the intent. It goes into the detail URL and into the getUrl3 requests
     * sent by the delete confirmations.
     */
    private String ID = "";
    /**
     * Mode string from the intent extras that selects which buttons and menu entries appear. The
     * extra must be present, because initView calls equals on it directly.
     */
    private String type = "";
    /**
     * Read only when type is "4". Otherwise it stays empty, so the right-bar and popup branches
     * that test it never match.
     */
    private String ApplyState = "";
    /**
     * Read from the intent only when type is "1", and only passed on to ApproveAdd.
     */
    private String isSignature = "";//是否签章
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Built by initPopupWindow on the first menu tap and reused afterwards. The content touch
     * listener sets it back to null, so the next tap builds a new one.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the latest confirmation dialog. Each delete or revoke tap overwrites it.
     */
    private UsualDialogger dialog2 = null;

    /**
     * Stays null until a flag-1 reply succeeds. initData and lookAttach return early while it is
     * null, and the edit menu entry passes it on as an intent extra.
     */
    private SJPurchaseApplyDetailBean sjPurchaseApplyDetailBean = null;
    /**
     * Read once, when the activity is constructed. getUrl and the popup's action URLs use this
     * copy, while getAttachUrl and getApprovalUrl read the stored token again on every call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";//附件的id
    private LinearLayout layout_info;
    /**
     * Starts empty and is replaced by the flag-5 reply. Its size decides whether fileinfo_layout
     * is ever made visible.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private ImageView upInImage;
    private ImageView downInImage;
    /**
     * Set to true when the approval reply has no node records. update then keeps the info block
     * open with both arrows hidden, instead of collapsing it.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_s_j_purchase_apply_detail;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field below is used.
        ButterKnife.bind(this);
        title_tv.setText("采购申请单详情");

        //显示更多的图标
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData has filled the rows, so the menu cannot open before
        // sjPurchaseApplyDetailBean exists.
        right_bar_ll.setEnabled(false);

        mAdapter = new SJPurchaseApplyAdapter();
        // With nested scrolling off, this list does not take part in nested scrolling with a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);

        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getString returns null for a missing extra. type, and for type "4" also ApplyState, are
        // used right away and so must be present.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Buttons per type: "2" and "6" hide the feedback button and the button row, and "6" also
        // shows the menu icon. "3" hides only the row, and "4" branches on ApplyState. Any other
        // type, such as "1", keeps every button.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                // With type "4" this relabelled button sends the flag-2 request from onClick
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
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views come from viewHelper rather than ButterKnife, so the unbinder never clears
        // them.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        // downInImage expands the info block and upInImage collapses it (see onClick). The flag-1,
        // flag-5 and flag-6 replies can override either state.
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // The first request. Everything else on the screen is filled from its reply or from
        // requests that reply starts.
        getData();
    }

    /**
     * Called only after a successful flag-1 reply. It fills the header rows, starts the attachment
     * (flag 5) and approval (flag 6) requests, and finally enables the menu.
     */
    private void initData() {
        if (sjPurchaseApplyDetailBean != null) {
            // The avatar is set only for a non-empty picture path. Otherwise head_view_layout
            // keeps whatever image it already shows.
            if (sjPurchaseApplyDetailBean.getPicturePath() != null && !sjPurchaseApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(this, sjPurchaseApplyDetailBean.getPicturePath());
            }
            // With an empty attach id no flag-5 request is sent and fileList stays empty, so
            // fileinfo_layout is never shown.
            if (!sjPurchaseApplyDetailBean.getAttachId().equals("")) {
                attachId = sjPurchaseApplyDetailBean.getAttachId();
                getAttachData();
            }

            // The approval history needs a workflow id. Without one, flag 6 is never requested
            // from here, from onResume or from an UpdateInfo event.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(sjPurchaseApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(sjPurchaseApplyDetailBean.getDepartName());

            price_layout.setRightText(sjPurchaseApplyDetailBean.getAppliedAmount());
            serial_number_layout.setRightText(sjPurchaseApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(sjPurchaseApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(sjPurchaseApplyDetailBean.getEmplName());
            cycle_layout.setRightText(sjPurchaseApplyDetailBean.getCycleName());
            purchase_type_layout.setRightText(sjPurchaseApplyDetailBean.getPurchaseTypeName());
            buy_reason_layout.setContentText(this, sjPurchaseApplyDetailBean.getBuyReason());

            // Enabled only after every row shows the loaded bean.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends the attachment lookup as flag 5. If checkUrl rejects the URL, the method returns
     * without a request and onResponse never sees flag 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // getParameter always yields null in this class.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Appends the freshly read token and workflowid as-is, e.g. token "abc" and workflowid "7"
     * give approveDetial + "?token=abc&workFlowId=7".
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Can run several times for one screen: from initData, after a flag-2 success, in onResume and
     * on an UpdateInfo event. Each reply rebuilds the approval view.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Reads the attachId field, so initData must have set it before getAttachData runs.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Unwraps the file list from the FIleMsgBean payload. The flag-5 branch of onResponse casts
     * the result back to List<FileMsg>.
     */
    protected List<?> parseList(String json) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
        List<FileMsg> filelist = fIleMsgBean.getFilelist();
        return filelist;
    }

    protected ApprovalDetailsBean parseApproveList(String json) {
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }

    /**
     * One handler for every view registered with this in initView. Ids not listed fall through the
     * switch and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens for type "6", or for ApplyState 2, 4, 5 or 6, which is only set
                // when type is "4". Any other combination ignores the tap.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" sends flag 2 from here. Every other type opens ApproveAdd with request
                // code 210, and onActivityResult handles its result.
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
            case R.id.work_look_evaluate_btn:
                // ApproveDetial receives only the workflow id.
                Bundle bundle1 = new Bundle();
                bundle1.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle1);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // Collapse: hides the info block and the files, and swaps in the expand arrow.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // On expand the file list appears only if flag 5 has already delivered at least
                // one file.
                if (fileList.size() > 0) {

                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
        }
    }

    /**
     * Handles only the ApproveAdd result (210). On -1, which is Activity.RESULT_OK, this screen
     * passes an OK result to its own caller and closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            if (resultCode == -1) {
                setResult(-1,new Intent());
                finish();
            }
        }
    }

    /**
     * Reads sjPurchaseApplyDetailBean, so it does nothing until the detail response (flag 1) has arrived.
     */
    private void lookAttach() {
        if (sjPurchaseApplyDetailBean == null) {
            return;
        }
        //查看附件
        Bundle bundle = new Bundle();
        // The attachment screen gets the attach id, the fixed title and the purchase reason as its
        // content.
        bundle.putString("attachId", sjPurchaseApplyDetailBean.getAttachId());
        bundle.putString("title", "采购原因");
        bundle.putString("content", sjPurchaseApplyDetailBean.getBuyReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Sends the detail request as flag 1. If checkUrl rejects getUrl(), nothing is sent and the
     * screen stays empty with the menu disabled.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * Uses the token read at construction and the intent's ID, e.g. id "12" gives
     * getSJPurchaseApplyDetail + "?token=<token>&id=12".
     */
    protected String getUrl() {
        return HttpManager.getSJPurchaseApplyDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * Branches on the flag each request was sent with, where 200 means success. A 103 code in any
     * branch clears all activities and opens LoginActivity. For other failure codes, flags 1, 2, 3
     * and 5 show the message and close this screen. Flags 4 and 6 leave the screen open after
     * isNotTwohundred.
     */
    @Override
    protected void onResponse(BaseResponse response, int flag) {
        super.onResponse(response, flag);
        switch (flag) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // The item list goes straight to the adapter, and mAdapter.getItemCount()
                    // below counts those items.
                    sjPurchaseApplyDetailBean = response.getJsonToEntityClass(SJPurchaseApplyDetailBean.class, response);
                    mAdapter.setNewData(sjPurchaseApplyDetailBean.getPurchaseChildList());
                    // With zero items the info block is forced open and both arrows are hidden.
                    // fileList is normally still empty here, because initData (called below) is
                    // what requests the files. When they arrive, update() recomputes this
                    // arrangement from isShow.
                    if (mAdapter.getItemCount() == 0) {

                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {

                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(true);
                    }
                    // Starts the attachment and approval requests, which arrive later as flags 5
                    // and 6.
                    initData();
                } else {
                    if (response.getCode()==103) {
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
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful flag-2 request, the approval history is requested again
                    // as flag 6.
                    getApprovalData();
                } else {
                    if (response.getCode()==103) {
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
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
                    finish();
                } else {
                    if (response.getCode()==103) {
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
            case 4:
                // Both the delete and the revoke confirmations send flag 4. On success the caller
                // receives -1 (RESULT_OK) and the screen closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
                    finish();
                } else {
                    // Codes other than 103 get only isNotTwohundred's handling, and the screen
                    // stays open.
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

                    // Replacing fileList matters, because later expand taps and update() check its
                    // size.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // Applies either the collapsed arrangement or, when isShow is set, the
                    // forced-open one, now that files may exist.
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode()==103) {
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
                    int applyState;
                    // An empty apply state is treated as 6, and Integer.parseInt throws
                    // NumberFormatException for non-numeric text. Values outside 2–6 leave the
                    // stamp image unchanged, but it is still made visible.
                    if (approvalDetailsBean.getApplyState().equals("")) {
                        applyState = 6;
                    } else {
                        applyState = Integer.parseInt(approvalDetailsBean.getApplyState());
                    }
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
                    }
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no approval records, isShow is set so that later update() calls also
                    // keep the info block open with both arrows hidden.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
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
                    isNotTwohundred(response);
                    if (response.getCode()==103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }
    /**
     * EventBus subscriber. An UpdateInfo whose isUpdate is true requests the approval history
     * again, provided a workflow id exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo ui) {
        if (ui.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }
    /**
     * Called after the file list arrives. If isShow is set, it forces the info block open with
     * both arrows hidden. Otherwise it collapses to the expand-arrow state, whatever the user
     * chose before.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        } else {
            layout_info.setVisibility(View.GONE);
            fileinfo_layout.setVisibility(View.GONE);
            downInImage.setVisibility(View.VISIBLE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(true);
        }
    }
    /**
     * Requests the approval history each time the screen resumes, provided a token is stored and a
     * workflow id exists. On first launch flag 6 can therefore be requested twice: here and from
     * initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Renders one row per purchase item taken from the flag-1 reply.
     */
    public class SJPurchaseApplyAdapter extends BaseQuickAdapter<SJPurchaseApplyDetailBean.PurchaseChildListBean, AutoBaseViewHolder> {
        public SJPurchaseApplyAdapter() {
            super(R.layout.item_sj_purchase_apply_detial);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SJPurchaseApplyDetailBean.PurchaseChildListBean item) {
            TextViewItemGroup title_tv = helper.getView(R.id.title_tv);
            TextViewDetailItemGroup goods_name_layout = helper.getView(R.id.goods_name_layout);
            TextViewDetailItemGroup specs_layout = helper.getView(R.id.specs_layout);
            TextViewDetailItemGroup unit_layout = helper.getView(R.id.unit_layout);
            TextViewDetailItemGroup num_layout = helper.getView(R.id.num_layout);
            TextViewDetailItemGroup unit_price_layout = helper.getView(R.id.unit_price_layout);
            TextViewDetailItemGroup total_price_layout = helper.getView(R.id.total_price_layout);
            TextViewDetailItemGroup arrival_date_layout = helper.getView(R.id.arrival_date_layout);
            TextViewDetailItemGroup remark_layout = helper.getView(R.id.remark_layout);

            // Numbering example: position 0 plus index 1 gives "(1)", and position 2 gives "(3)".
            title_tv.setTitleText("采购物品明细(" + (index + Integer.valueOf(helper.getLayoutPosition())) + "):");
            title_tv.setTitleSize(17);
            goods_name_layout.setRightText(item.getGoodsName());
            specs_layout.setRightText(item.getSpecs());

            unit_layout.setRightText(item.getUnit());
            num_layout.setRightText(item.getNum());
            unit_price_layout.setRightText(item.getUnitPrice());
            total_price_layout.setRightText(item.getTotalPrice());
            arrival_date_layout.setRightText(item.getArrivalDate());

            remark_layout.setRightText(item.getRemark());
        }
    }

    @Override
    protected void onError(Call call, Exception e, int flag) {
        super.onError(call, e, flag);
    }

    /**
     * The first tap only builds the popup, because initPopupWindow shows it itself. Later taps
     * reuse the cached window until a content touch dismisses it and nulls the field.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset, the bar's width minus the content's measured width, lines up the
            // popup's right edge with the bar's right edge, e.g. 120 − 300 = −180 px.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the menu layout, then hides or relabels its seven buttons for the current type or
     * ApplyState. It wires the three buttons that can stay visible and shows the popup. The other
     * four are hidden by every branch below. The last constructor argument, true, makes the window
     * focusable.
     */
    protected void initPopupWindow() {


        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the content view dismisses the popup and nulls the field, so the
        // next menu tap builds a fresh window.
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
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Visible entries per state: type "6" keeps only button_edit, which sends the delete
        // request. ApplyState "2" keeps only button_edit, which sends the revoke request. "4"
        // keeps feedback, edit and change, "5" keeps only change, and "6" keeps feedback and
        // change.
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

        // Edit entry: sets the shared BaseApplication.isEditData flag, passes the loaded bean to
        // SjPurchaseApplyAddActivity and closes this screen. The bean can be null here if the
        // detail has not loaded.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.isEditData = true;
                Intent intent = new Intent(SJPurchaseApplyDetailActivity.this, SjPurchaseApplyAddActivity.class);
                intent.putExtra("sjPurchaseEditData", sjPurchaseApplyDetailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For type "6" this entry deletes by ID (getUrl3). Otherwise it revokes by
                // workflowid (getUrl2). Both replies arrive as flag 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(SJPurchaseApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                                }
                            })
                            .setOnCancelClickListener("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .build();
                    dialog2.shown();
                } else {
                    dialog2 = UsualDialogger.Builder(SJPurchaseApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                                }
                            })
                            .setOnCancelClickListener("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .build();
                    dialog2.shown();
                }
            }
        });


        // Always deletes by ID, the same request the type-"6" edit entry sends.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog2 = UsualDialogger.Builder(SJPurchaseApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }
                        })
                        .setOnCancelClickListener("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .build();
                dialog2.shown();
            }
        });

        // Only a newly built window is shown here. getPopupWindow shows the cached one on later
        // taps.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Always null. Every request in this class passes it as its parameter argument.
     */
    protected String getParameter() {
        return null;
    }
}
