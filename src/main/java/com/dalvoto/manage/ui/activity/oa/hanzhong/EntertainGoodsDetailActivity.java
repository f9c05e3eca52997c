/*
 * Shows one entertain-goods request with its attachment list and approval trail, and lets the user
 * act on it through buttons and a popup menu. initView reads the launch extras, sets which buttons
 * show from type and ApplyState, and sends request 1. When request 1 succeeds, it fills the bean
 * and the row adapter, and initData then sends request 5 for attachments and request 6 for the
 * approval trail. Every reply arrives in onResponse and is told apart by the integer id given to
 * getOrPostRequest. update decides whether the base-info and attachment panels start expanded. The
 * popup's actions send request 4 after a confirm dialog.
 */
package com.dalvoto.manage.ui.activity.oa.hanzhong;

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
import com.dalvoto.manage.model.bean.OA.hanzhong.EntertainGoodsDetailBean;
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

/**
 * 招待用品申请
 */
public class EntertainGoodsDetailActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.receiveTime_layout)
    TextViewDetailItemGroup receiveTime_layout;
    @BindView(R.id.visitorDepart_layout)
    TextViewDetailItemGroup visitorDepart_layout;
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
     * Added to the row position to number the goods rows from 1; for example, position 0 is shown
     * as 1.
     */
    private int index = 1;
    /**
     * Record id from the extras; it goes into the detail URL and into getUrl3 for the delete
     * action.
     */
    private String ID = "";
    /**
     * Compared with "1", "2", "3", "4" and "6" in initView, and with "6" in onClick and the popup.
     */
    private String type = "";//跳转类型
    /**
     * Read from the extras only when type is "4"; otherwise it stays "", which matches none of the
     * state checks in onClick or initPopupWindow.
     */
    private String ApplyState = "";
    /**
     * Read only for type "1" and only forwarded to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Null means the next right-bar click builds a new popup. The touch listener sets it back to
     * null after dismissing, so each open after a touch rebuilds the popup.
     */
    private PopupWindow popupWindow = null;
    private BaseQuickAdapter mAdapter;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds; initData and lookAttach do nothing while it is null.
     */
    private EntertainGoodsDetailBean entertainGoodsDetailBean = null;
    /**
     * Read once when the activity is constructed. getUrl, getUrl1, getUrl2 and getUrl3 use this
     * copy, while getApprovalUrl and getAttachUrl read SPUtils again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId="";
    /**
     * Starts empty so that the size checks in update and onClick work before request 5 answers;
     * case 5 replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * Binds the views, reads the extras and adjusts visibility. getData comes last, after
     * layout_info, fileinfo_layout, approval_layout and the expand icons are looked up, because
     * the handlers for the replies it triggers use those fields.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("招待用品审批单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData has a bean, so the menu cannot open before the record has
        // loaded.
        right_bar_ll.setEnabled(false);
        mAdapter = new EntertainGoodsApplyAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = this.getIntent();
        // The launching intent must carry extras, and type in particular is compared with equals
        // right below.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type "2" hides the feedback button and the button row. Type "3" hides only the row. Type
        // "4" defers to ApplyState. Type "6" hides both and shows the menu icon. Any other value,
        // such as "1", leaves the layout's defaults.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // ApplyState "2" relabels the feedback button and shows the menu icon. "4", "5" and
            // "6" show the icon and hide the buttons, and "3" only hides the buttons.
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
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        //base-info
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        //fileinfo
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // The approval panel starts in the collapsed form, the same state that the upInImage click
        // restores.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        getData();
    }

    /**
     * Reached only from the success branch of request 1. It fills the header and fields from the
     * bean, sends requests 5 and 6 when their inputs exist, then enables the menu and calls
     * update.
     */
    private void initData() {
        if (entertainGoodsDetailBean != null) {
            head_view_layout.setHeadImageView(this, entertainGoodsDetailBean.getPicturePath());
            // An empty attachId skips request 5, so fileList stays empty and the attachment panel
            // never shows.
            if (!entertainGoodsDetailBean.getAttachId().equals("")) {
                attachId = entertainGoodsDetailBean.getAttachId();
                getAttachData();
            }
            //审批数据
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(entertainGoodsDetailBean.getEmplName());
            head_view_layout.setDeptText(entertainGoodsDetailBean.getDeptName());
            serial_number_layout.setRightText(entertainGoodsDetailBean.getSerialNum());
            apply_date_layout.setRightText(entertainGoodsDetailBean.getCreateTime());
            receiveTime_layout.setRightText(entertainGoodsDetailBean.getReceiveTime());
            visitorDepart_layout.setRightText(entertainGoodsDetailBean.getVisitorDepart());
            right_bar_ll.setEnabled(true);
            // This runs before request 5 has answered, so fileList is still empty here; case 5
            // calls update again once the list arrives.
            update();
        }
    }

    //获取附件数据
    public void getAttachData() {
        // If checkUrl rejects the URL, no request is made.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Id 5 routes the reply to case 5 of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // For example, workflowid "w1" gives approveDetial + "?token=<token>&workFlowId=w1".
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    //获取批注意见列表数据
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Id 6 routes the reply to case 6, which fills the approval trail.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * 解析附件列表
     */
    protected List<?> parseList(String data) {
        // The result is cast to List<FileMsg> in case 5 of onResponse.
        return ((FIleMsgBean) GsonTools.changeGsonToBean(data, FIleMsgBean.class)).getFilelist();
    }

    /**
     * 解析节点列表
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entertain_goods_detail;
    }

    /**
     * Dispatches clicks by view id. The right bar opens the popup, the feedback button either
     * sends request 2 or opens ApproveAdd, and the two expand icons switch the panels between open
     * and closed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Type "6" always opens the menu. Other types open it only for ApplyState "2",
                // "4", "5" or "6", and ApplyState is set only for type "4".
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4", the button sends request 2 through getUrl1 instead of opening
                // ApproveAdd.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is shared with the popup's edit action, and
                    // onActivityResult treats both the same way.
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
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // Expanding shows the attachment panel only when there is at least one file.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                // The approval panel's top margin follows the expand state; it is set back to true
                // in the collapse branch below.
                approval_layout.setMarginTop(false);
                break;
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

    /**
     * A RESULT_OK from either child started with 210 passes RESULT_OK back to this screen's caller
     * and closes this screen. Any other code or result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }



    /**
     * Opens the attachment list with the record's attachId, plus the visitor department as the
     * title and content. It returns without acting until request 1 has filled the bean.
     */
    private void lookAttach() {
        if (entertainGoodsDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", entertainGoodsDetailBean.getAttachId());
        bundle.putString("title", "来客部门");
        bundle.putString("content", entertainGoodsDetailBean.getVisitorDepart());
        startActivity(LookAttachListActivity.class,bundle);
    }

    /**
     * Id 1 routes the reply to case 1, which fills the whole screen.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // For example, ID "7" gives getEntertainGoodsApplyDetail + "?token=<token>&id=7".
        return HttpManager.getEntertainGoodsApplyDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * Code 200 is success. Code 103 shows the message, clears every activity through
     * ActivityCollector and opens LoginActivity. For other codes, ids 1, 2, 3 and 5 show the
     * description and close this screen, while ids 4 and 6 call isNotTwohundred and stay open.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // The adapter rows are set before initData so that update sees the real item
                    // count.
                    entertainGoodsDetailBean = response.getJsonToEntityClass(EntertainGoodsDetailBean.class, response);
                    mAdapter.setNewData(entertainGoodsDetailBean.getEntertainGoodsDetailList());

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
                    // After request 2 succeeds, the screen stays open and reloads the approval
                    // trail with request 6.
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
                    // Reports success to the caller before closing.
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
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Replaces the list, then update re-evaluates the panels with the new file
                    // count.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter((List) fileList);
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
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // This local int hides the String field of the same name, so the field is not
                    // changed here.
                    int ApplyState;
                    // An empty state is treated as 6 and gets the approve_6 icon. parseInt throws
                    // NumberFormatException on text that is not a number. A number outside 2–6,
                    // such as 1, leaves the image unchanged.
                    if (approvalDetailsBean.getApplyState().equals("")) {
                        ApplyState = 6;
                    } else {
                        ApplyState = Integer.parseInt(approvalDetailsBean.getApplyState());
                    }

                    switch (ApplyState) {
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
                    // An empty trail sets isShow, which opens the panels without toggle icons;
                    // every later call to update then keeps that open state.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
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
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    //基本信息展开和收起
    private LinearLayout layout_info;
    private LinearLayout layout_details;
    private ImageView upInImage;
    private ImageView downInImage;
    private boolean isOpen;
    //附件详情
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private LinearLayout isShowView;
    /**
     * Set to true only in case 6 when the trail is empty, and never set back to false here.
     */
    private boolean isShow = false;

    /**
     * With isShow false, the choice depends on the row count and the file count. For example, 0
     * rows and 2 files collapse base info, show the files and show the down icon. 3 rows and 0
     * files collapse base info and show the down icon. 0 rows and 0 files expand base info with no
     * icons. Rows and files both above zero match no branch and leave the views as they are.
     */
    public void update() {
        //基本信息
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        } else {
            if (mAdapter.getItemCount() == 0 && fileList.size() > 0) {
                layout_info.setVisibility(View.GONE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                    fileinfo_layout.setBackgorund();
                }
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
            } else if (mAdapter.getItemCount() > 0 && fileList.size() == 0) {
                layout_info.setVisibility(View.GONE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                    fileinfo_layout.setBackgorund();
                }
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
            } else if (mAdapter.getItemCount() > 0 && fileList.size() == 0) {
                layout_info.setVisibility(View.GONE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                    fileinfo_layout.setBackgorund();
                }
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
            } else if (mAdapter.getItemCount() == 0 && fileList.size() == 0) {
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                    fileinfo_layout.setBackgorund();
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Reloads the approval trail whenever the screen returns to the foreground, such as after
     * ApproveAdd or ApproveDetial closes, under the same guard that initData uses.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses an existing popup and shows it again; otherwise initPopupWindow builds the popup and
     * shows it itself.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset lines up the popup's right edge with the bar's right edge. For example,
            // a bar 120 px wide with content 300 px wide gives an x of -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the menu and chooses which of its seven buttons show, and with what labels, from
     * type and ApplyState. It then attaches the actions and shows the popup.
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the content dismisses the popup and clears the field. Returning false
        // leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // For type "6", only button_edit remains, and its handler below sends getUrl3 with ID.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            // ApplyState "2" keeps only button_edit, which sends getUrl2. "4" keeps the feedback,
            // edit and change buttons. "5" keeps only change. "6" keeps feedback and change.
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
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The global isEditData flag and the bean extra together hand the existing record
                // to EntertainGoodsApplyAddActivity; its result comes back under code 210.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(EntertainGoodsDetailActivity.this, EntertainGoodsApplyAddActivity.class);
                intent.putExtra("entertainGoodsEditData", entertainGoodsDetailBean);
                startActivityForResult(intent, 210);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "6" sends getUrl3 with ID, and other types send getUrl2 with workflowid.
                // Both use id 4, whose success closes this screen with RESULT_OK.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(EntertainGoodsDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null)).setOnCancelClickListener("取消", view -> {

                    }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(EntertainGoodsDetailActivity.this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null)).setOnCancelClickListener("取消", view -> {

                    }).build().shown();
                }
            }
        });
        // Always sends getUrl3 with ID, under the same id 4 as button_edit.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(EntertainGoodsDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null)).setOnCancelClickListener("取消", view -> {

                }).build().shown();
            }
        });
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Every request in this class passes this null as its parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Draws one item view for each goods row of the bean, set in case 1 of onResponse.
     */
    public class EntertainGoodsApplyAdapter extends BaseQuickAdapter<EntertainGoodsDetailBean.EntertainGoodsDetailListBean, AutoBaseViewHolder> {

        public EntertainGoodsApplyAdapter() {
            super(R.layout.item_entertain_goods_detail);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EntertainGoodsDetailBean.EntertainGoodsDetailListBean item) {
            TextViewItemGroup entertain_goods_title = helper.getView(R.id.title_tv);
            TextViewDetailItemGroup goodsName_layout = helper.getView(R.id.goodsName_layout);
            TextViewDetailItemGroup number_layout = helper.getView(R.id.number_layout);
            TextViewDetailItemGroup remark_layout = helper.getView(R.id.remark_layout);

            // Numbers rows from index; for example, layout position 2 shows 3.
            entertain_goods_title.setTitleText("申领用品明细("+(index+Integer.valueOf(helper.getLayoutPosition()))+"):");
            entertain_goods_title.setTitleSize(17);

            goodsName_layout.setRightText(item.getGoodsName());
            number_layout.setRightText(item.getNumber());
            remark_layout.setRightText(item.getRemark());

        }

    }
}
