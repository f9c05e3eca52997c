/*
 * Shows one purchase-price request and the actions that can be taken on it. initView reads the
 * launch extras, picks which buttons show from type and ApplyState, and requests the detail with
 * id 1. Each reply comes back through onResponse, which switches on that id. The detail reply
 * stores detailBean, fills the goods list and header, and may start the attachment (id 5) and
 * approval-flow (id 6) requests. Those two share fileList and isShow, and actions from the buttons
 * and popup send requests 2 and 4 or open screens with code 210.
 */
package com.dalvoto.manage.ui.activity.oa.material;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.weikang.PurchasePriceInfoBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.budget.CommpanyBudgetSettingApplyAddEdit;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnClickListener so that a single onClick switch handles every click registered in
 * initView: the title bar, both bottom buttons, the attachment link and upInImage.
 */
public class PurchasePriceDetail extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;//姓名
    @BindView(R.id.serialNum_layout)
    TextViewDetailItemGroup serialNum_layout;//流水号
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;//时间
    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;//申报单位
    @BindView(R.id.departName)
    TextViewDetailItemGroup departName;//供应单位
    @BindView(R.id.xingzhi_layout)
    TextViewDetailItemGroup xingzhi_layout;//单位性质
    @BindView(R.id.txtPhone)
    TextViewDetailItemGroup txtPhone;//电话
    @BindView(R.id.txtAddress)
    TextViewDetailItemGroup txtAddress;//地址
    @BindView(R.id.txtPerson)
    TextViewDetailItemGroup txtPerson;//联系人
    @BindView(R.id.txtIsClose)
    TextViewDetailItemGroup txtIsClose;//关联关系

    /**
     * Lists the goods items through CompanyYearDetail_WK_Adapter; initView turns nested scrolling
     * off on it.
     */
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


    @BindView(R.id.title_bot_tv)//标题部分
            TextViewItemGroup title_bot_tv;


    /**
     * Looked up through viewHelper in initView rather than set by the ViewBinder; upInImage is the
     * control that collapses the expanded view.
     */
    private ImageView upInImage;
    private ImageView imgApprove;
    private LinearLayout layout_info;
    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;
    private CompanyYearDetail_WK_Adapter mAdapter;
    /**
     * Added to a row's layout position so goods titles count from 1: position 0 shows (1).
     */
    private int index = 1;
    private String ID = "";
    /**
     * Mode code from the launch Intent. It is compared with equals directly, so the extra must be
     * present. It decides button visibility in initView and the popup entries later.
     */
    private String type = "";
    /**
     * Stays empty unless type is "4", so every ApplyState check elsewhere is false in the other
     * modes.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Built lazily by initPopupWindow and set back to null when its content is touched, so the
     * next menu tap builds it again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private PurchasePriceInfoBean detailBean = null;
    /**
     * Read once when the activity is created and used in the action URLs. The URL builders and the
     * detail request read the token again each time instead.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Flat row list rebuilt by setData for PurchasePriceDetailsAdapter.
     */
    private List<GoodPurchaseDetailsBJ> goodsDetails = new ArrayList<>();
    private ImageView image;
    private LinearLayout isShowView;
    private boolean isOpen;
    private PurchasePriceDetailsAdapter purchasePriceDetailsAdapter;
    private String attachId = "";
    /**
     * Starts empty and is replaced by the attachment reply. Its size decides whether the file view
     * is shown or hidden on expand and collapse.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private LinearLayout layout_details;
    /**
     * Set when the approval reply has no node records; update() then expands everything and hides
     * the collapse control.
     */
    private boolean isShow = false;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("物资采购价格申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Disabled until initData has a loaded detail, so the menu cannot open before detailBean
        // exists.
        right_bar_ll.setEnabled(false);

        mAdapter = new CompanyYearDetail_WK_Adapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Child clicks come from the downInImage that convert registers on each row. Tapping it
        // shows the details block and all rows, and shows the collapse control.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                switch (view.getId()) {

                    case R.id.downInImage:

                        layout_info.setVisibility(View.VISIBLE);
                        mAdapter.setShowOnlyItem(false);
                        upInImage.setVisibility(View.VISIBLE);
                        approval_layout.setMarginTop(false);
                        break;

                    default:
                        break;

                }

            }
        });

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        // getExtras() must be non-null. ID feeds the detail request and the delete URL, and
        // workflowid is only ever tested with TextUtils.isEmpty, which also covers a missing
        // value.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");


        // Only mode "1" reads isSignature, which is later passed on to ApproveAdd; in the other
        // modes it stays empty.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Sets the initial buttons. For example, "3" hides button_ll but leaves
        // work_plan_feedback_btn itself visible inside it, while "2" hides both.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // In mode "4", ApplyState picks the layout. "2" relabels the feedback button, which in
            // this mode posts request 2 instead of opening ApproveAdd. States 2, 4, 5 and 6 show
            // the menu icon, the same states for which onClick opens the popup.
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

        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);

            button_menu.setVisibility(View.VISIBLE);
        }

        // These views are not among the fields the ViewBinder sets or clears.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts in the collapsed layout. Margin true goes with the one-row list, and each expand
        // path passes false.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);

        upInImage.setOnClickListener(this);


        // Request id 1 routes the reply to the detail branch of onResponse.
        getDetailData(1);


    }

    /**
     * Called from the detail reply right after detailBean is set; does nothing while it is null.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this,detailBean.getPicturePath());
            // attachId is stored before the request because getAttachUrl reads the field rather
            // than the bean.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // Without a workflowid there is no approval request, so the approval view and stamp
            // image stay as the layout has them.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getDeptName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            title_layout.setRightText(detailBean.getDeclareUnit());
            title_bot_tv.setTitleSize(17);
            departName.setRightText(detailBean.getUnitName());
            xingzhi_layout.setRightText(detailBean.getNature());
            txtPhone.setRightText(detailBean.getLinkTel());
            txtAddress.setRightText(detailBean.getLinkAddr());
            txtPerson.setRightText(detailBean.getLinkMan());
            txtIsClose.setRightText(detailBean.getIsSupplier());
            // Enabling the menu here guarantees that the edit action, which passes detailBean on,
            // only runs once it is loaded.
            right_bar_ll.setEnabled(true);

        }
    }

    /**
     * Skips the request when netHelper rejects the URL; the reply is handled by branch 5 of
     * onResponse.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Each getOrPostRequest call in this class takes its parameters from here, so those calls pass
     * null.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_puechase_price_detail;
    }

    /**
     * Reads the saved token on every call instead of using the token field, so a token saved after
     * creation is still used.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * The reply goes to branch 6. Called after the detail loads, after a successful request 2, on
     * each resume and on an update event.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * attachId must already be set, which initData does before calling getAttachData.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * The caller casts the returned list to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // Same expansion as the row's downInImage handler, but it also shows the file view
            // when attachments exist.
            case R.id.downInImage:

                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;
            case R.id.work_plan_feedback_btn:
                // In mode "4" the button posts request 2 directly. Otherwise it opens ApproveAdd
                // with the approval ids, and code 210 makes a successful result close this screen.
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
            case R.id.work_look_evaluate_btn://流程业务
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;

            case R.id.right_bar_ll://更多操作
                // Mirrors the cases in which initView shows the menu icon; in any other mode the
                // tap does nothing.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;

            case R.id.upInImage:

                layout_info.setVisibility(View.GONE);
                if (fileList.size() != 0) {
                    fileinfo_layout.setVisibility(View.GONE);
                }
                mAdapter.setShowOnlyItem(true);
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
        // Code 210 is used by both ApproveAdd and the popup's edit screen. Success from either
        // passes RESULT_OK back to this screen's caller and closes it.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * This reads detailBean, so it does nothing until the detail has loaded.
     */
    private void lookAttach() {
        if (detailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", title_layout.getTitle());
        bundle.putString("content", detailBean.getDeclareUnit());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * resultId becomes the id that onResponse switches on; initView passes 1.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getGoodsPurchasePrice_Detail, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handler runs first for every reply. Codes are then checked per request id, and
        // 103 closes all activities and opens the login screen.
        super.onResponse(response, id);
        switch (id) {
            case 1://详情
                if (response.getCode() == 200) {
                    BaseResponse baseResponse = response;
                    response.getData();
                    // The goods list is fed to the adapter and capped at one row until the user
                    // expands it.
                    detailBean = baseResponse.getJsonToEntityClass(PurchasePriceInfoBean.class, baseResponse);
                    mAdapter.setNewData(detailBean.getGoodPurchaseDetail());
                    mAdapter.setShowOnlyItem(true);
                    // Runs after the adapter has its data and may start requests 5 and 6.
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            case 2:
                // Success refreshes the approval flow so that the new state shows. Any failure
                // other than 103 closes the screen.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            // On success the screen returns RESULT_OK to its caller and closes, as in branch 4.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    this.finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            case 4://删除或撤销
                // Reply to a delete or withdraw from the popup, and success returns RESULT_OK. For
                // failures other than 103 only isNotTwohundred runs, and the screen stays open.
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
            case 5:
                //请求附件数据
                if (response.getCode() == 200) {

                    // Replaces the list rather than adding to it, then update() reapplies the
                    // layout. If an empty approval reply has already set isShow, the files show
                    // now. Otherwise a later empty approval reply shows them, because fileList is
                    // filled by then.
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
                        // Unlike branches 4 and 6, any other failure here also closes the screen.
                        UIUtils.showToast(response.getDes());
                        this.finish();
                    }
                }
                break;
            case 6:
                //请求流程数据
                if (response.getCode() == 200) {

                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state maps to 6, so "" and "6" both show approve_6, and "3" shows
                    // approve_3. A number outside 2 to 6 leaves the image unchanged, and a
                    // non-numeric value throws NumberFormatException.
                    switch (bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState())) {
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
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no node records the rows are expanded and the collapse control is
                    // hidden. isShow then makes a later attachment reply do the same.
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        mAdapter.setShowOnlyItem(false);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                        }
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
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        // Reuses the popup while it exists; otherwise initPopupWindow builds it and shows it.
        if (null != popupWindow) {
            // 显示PopupWindow
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView()
                            .getMeasuredWidth(),
                    0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Only an update event, and only with a workflowid, refreshes the approval view.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Called after the attachment reply. With isShow set it expands everything and hides the
     * collapse control. Without it, it only drops the top margin when there are no files and
     * leaves the collapse state alone.
     */
    public void update() {
        if (isShow) {
            mAdapter.setShowOnlyItem(false);
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
            }
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        } else {
            if (fileList.size() == 0) {
                approval_layout.setMarginTop(false);
            }
        }
    }

    /**
     * Flattens detailBean into typed rows for PurchasePriceDetailsAdapter. Each goods item gets a
     * type 0 row titled with its 1-based number, a type 1 heading row, and one type 2 row per
     * comparison entry, then one type 4 supplier row ends the list. Two items with 3 and 1 entries
     * give 5 + 3 + 1 = 9 rows. The new adapter then replaces mAdapter on the RecyclerView.
     */
    private void setData(PurchasePriceInfoBean detailBean) {

        // Cleared first so that a repeat call does not duplicate rows.
        goodsDetails.clear();

        for (int i = 0; i < detailBean.getGoodPurchaseDetail().size(); i++) {

            PurchasePriceInfoBean.GoodPurchaseDetail goodPurchaseDetail = detailBean.getGoodPurchaseDetail().get(i);
            GoodPurchaseDetailsBJ goodsdetail = new GoodPurchaseDetailsBJ();
            goodsdetail.setTitle("物资明细(" + (i + 1) + ")");
            goodsdetail.setGoodsName(goodPurchaseDetail.getGoodsName());
            goodsdetail.setSpec(goodPurchaseDetail.getSpec());
            goodsdetail.setNumber(goodPurchaseDetail.getNumber());
            goodsdetail.setUnit(goodPurchaseDetail.getUnit());
            goodsdetail.setItemType(0);
            goodsDetails.add(goodsdetail);

            GoodPurchaseDetailsBJ goodsdetail1 = new GoodPurchaseDetailsBJ();
            goodsdetail1.setTitle("比价明细");
            goodsdetail1.setItemType(1);
            goodsDetails.add(goodsdetail1);

            //比价明细
            for (int j = 0; j < goodPurchaseDetail.getGoodPurchaseDetail_BJ().size(); j++) {
                PurchasePriceInfoBean.GoodPurchaseDetail_BJ goodPurchaseDetailBJ = goodPurchaseDetail.getGoodPurchaseDetail_BJ().get(j);
                GoodPurchaseDetailsBJ goodsdetail2 = new GoodPurchaseDetailsBJ();
                goodsdetail2.setSortNo(goodPurchaseDetailBJ.getSortNo());
                goodsdetail2.setPrice(goodPurchaseDetailBJ.getPrice());
                goodsdetail2.setLinkTel(goodPurchaseDetailBJ.getLinkTel());
                goodsdetail2.setItemType(2);
                goodsDetails.add(goodsdetail2);
            }
        }

        //供应单位信息
        GoodPurchaseDetailsBJ goodsSySdetail = new GoodPurchaseDetailsBJ();
        goodsSySdetail.setUnitName(detailBean.getUnitName());
        goodsSySdetail.setNature(detailBean.getNature());
        goodsSySdetail.setLinkTel(detailBean.getLinkTel());
        goodsSySdetail.setLinkAddr(detailBean.getLinkAddr());
        goodsSySdetail.setLinkMan(detailBean.getLinkMan());
        goodsSySdetail.setIsSupplier(detailBean.getIsSupplier());
        goodsSySdetail.setItemType(4);
        goodsDetails.add(goodsSySdetail);

        purchasePriceDetailsAdapter = new PurchasePriceDetailsAdapter(this, goodsDetails);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(purchasePriceDetailsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the approval flow each time the screen comes back to the front, for example
        // after ApproveDetial closes. It needs both a saved token and a workflowid.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))
                && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Builds the menu, whose entries depend on type and ApplyState, wires their actions, and shows
     * it under right_bar_ll.
     */
    protected void initPopupWindow() {

        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The last argument makes the popup focusable.
        popupWindow = new PopupWindow(
                popipWindow_view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true); // 创建PopupWindow实例,宽高均为自适应
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch that reaches the content view dismisses the popup and forgets it.
                // Returning false lets the touch go on to normal handling.
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000)); // 实例化一个ColorDrawable颜色为透明
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // type "6" is tested before ApplyState and leaves only button_edit, labelled delete.
        // ApplyState "2" leaves button_edit as withdraw, "4" keeps edit, withdraw and delete, and
        // "5" and "6" leave only button_change as delete.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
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
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }

        // Sets the shared BaseApplication.isEditData flag and then opens the edit screen with
        // detailBean. Code 210 closes this screen when the edit screen returns RESULT_OK.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //反馈 编辑
                BaseApplication.isEditData = true;
                Intent intent = new Intent(PurchasePriceDetail.this, CommpanyBudgetSettingApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode "6" this button deletes by ID; otherwise it withdraws by workflowid.
                // Both send request id 4, so onResponse treats the two alike, and each acts only
                // after the dialog is confirmed.
                if (type.equals("6")) {
                    //删除流程
                    dialog2 = UsualDialogger.Builder(PurchasePriceDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                // Uses the token field, which is read when the activity is
                                // created.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {


                    //撤销流程
                    dialog2 = UsualDialogger.Builder(PurchasePriceDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        // Deletes by record ID after confirmation; this button is visible for ApplyState 4, 5 and
        // 6.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除流程
                dialog2 = UsualDialogger.Builder(PurchasePriceDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });

        // First display. Later taps go through getPopupWindow until the popup is touched and
        // cleared.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(),
                0, Gravity.START);
    }

    /**
     * An inner, non-static class, because convert uses the activity's index and layout inflater.
     * It can cap the rows it reports: while capped, at most mCount rows show (1 through
     * setShowOnlyItem), and each row's expand control shows.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<PurchasePriceInfoBean.GoodPurchaseDetail, AutoBaseViewHolder> {
        private boolean mIsShowOnlyCount;
        private int mCount = 1;

        /**
         * true collapses the list to one row and false shows every row; each call redraws the
         * whole list.
         */
        public void setShowOnlyItem(boolean isShowOnlyThree) {
            setShowOnlyCount(isShowOnlyThree, 1);
        }

        /**
         * Stores the cap and redraws; the count only takes effect while the flag is true.
         */
        public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
            mIsShowOnlyCount = isShowOnlyCount;
            mCount = count;
            notifyDataSetChanged();
        }

        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_purchase_price_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PurchasePriceInfoBean.GoodPurchaseDetail item) {
            //物资名称
            TextViewItemGroup title_wuzi_tv = helper.getView(R.id.title_wuzi_tv);
            TextViewDetailItemGroup name_wuzi_layout = helper.getView(R.id.name_wuzi_layout);
            TextViewItemGroup txtsize = helper.getView(R.id.txtsize);
            TextViewDetailItemGroup no_wuzi_layout = helper.getView(R.id.no_wuzi_layout);
            TextViewDetailItemGroup number_wuzi_layout = helper.getView(R.id.number_wuzi_layout);
            TextViewDetailItemGroup unit_wuzi_layout = helper.getView(R.id.unit_wuzi_layout);
            txtsize.setTitleSize(17);
            //价格
            TextViewDetailItemGroup price_one = helper.getView(R.id.price_one);
            TextViewDetailItemGroup price_two = helper.getView(R.id.price_two);
            TextViewDetailItemGroup reamrk_info = helper.getView(R.id.reamrk_info);
            LinearLayout llViewMaterialWz = helper.getView(R.id.layoutGoods);

            // The number is index plus the layout position, so position 0 reads (1) and position 2
            // reads (3).
            title_wuzi_tv.setTitleText("物资明细(" + (index + Integer.valueOf(helper.getLayoutPosition())) + ")" + ":");
            title_wuzi_tv.setTitleSize(17);
            name_wuzi_layout.setRightText(item.getGoodsName());
            no_wuzi_layout.setRightText(item.getSpec());
            number_wuzi_layout.setRightText(item.getNumber());
            unit_wuzi_layout.setRightText(item.getUnit());
            price_one.setRightText(item.getPrice());//价格
            price_two.setRightText(item.getAmount());//金额
            reamrk_info.setRightText(item.getRemark());
            // Sends downInImage taps to the child-click listener set in initView.
            helper.addOnClickListener(R.id.downInImage);//加载全部

            // Both flags flip together, so the expand control and the layout_goods section are
            // always switched opposite to each other.
            if (mIsShowOnlyCount) {
                helper.setGone(R.id.downInImage, true);
                helper.setGone(R.id.layout_goods, false);

            } else {
                helper.setGone(R.id.downInImage, false);
                helper.setGone(R.id.layout_goods, true);
            }

            if (item.getGoodPurchaseDetail_BJ().size() > 0) {

                // Clears rows left over from an earlier bind of a recycled holder, then inflates
                // one row per comparison entry.
                llViewMaterialWz.removeAllViews();
                for (PurchasePriceInfoBean.GoodPurchaseDetail_BJ bj : item.getGoodPurchaseDetail_BJ()) {
                    View view = getLayoutInflater().inflate(R.layout.item_purchase_price_details, null);
                    TextViewDetailItemGroup month_layout = view.findViewById(R.id.month_layout);
                    TextViewDetailItemGroup price_layout = view.findViewById(R.id.price_layout);
                    TextViewDetailItemGroup remark_layout1 = view.findViewById(R.id.remark_layout);
                    month_layout.setRightText(bj.getSortNo());
                    price_layout.setRightText(bj.getPrice());
                    remark_layout1.setRightText(bj.getLinkTel());
                    llViewMaterialWz.addView(view);

                }
            }
        }

        @Override
        public int getItemCount() {
            // While capped at 1, 3 items report 1 and 0 items report 0. When not capped, all 3 are
            // reported.
            return (mIsShowOnlyCount && super.getItemCount() > mCount) ? mCount : super.getItemCount();
        }
    }
}
