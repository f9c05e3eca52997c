/*
 * Shows one strategy allowance promotion application and lets the user act on it. initView reads
 * the launch extras, chooses which buttons are visible for the given type and state, and requests
 * the detail as request id 1; that reply fills the header and the row list, then initData fires
 * the attachment request (id 5) and the approval-record request (id 6). Every network reply comes
 * back through onResponse, which switches on the request id, so the ids passed to netHelper must
 * match its cases. The right bar opens a popup menu whose buttons depend on type and ApplyState
 * and lead to delete or revoke requests (id 4) or to an edit screen. update() reconciles the
 * collapsible info panel with the loaded rows, the attachments and the isShow flag.
 */
package com.dalvoto.manage.ui.activity.oa.zr.promotion;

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
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.promotion.bean.EmplStrategyBean;
import com.dalvoto.manage.ui.activity.oa.zr.promotion.bean.StrategyBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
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
 * 战略津贴推广申请详情
 */
public class StrategyApplyDetail extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by ButterKnife.bind in initView; the binder requires each id to exist in the layout,
     * so these fields cannot be used before that call.
     */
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
    @BindView(R.id.serialNum_layout)
    TextViewDetailItemGroup serialNum_layout;
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;
    @BindView(R.id.year_layout)
    TextViewDetailItemGroup year_layout;
    @BindView(R.id.month_layout)
    TextViewDetailItemGroup month_layout;
    @BindView(R.id.total_price)
    TextViewDetailItemGroup total_price;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
    @BindView(R.id.title_layot)
    TitleLabelTextViewDetailItemGroup title_layot;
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
    private int index = 1;
    /**
     * Record id from the launch extras; it is sent with the detail query and with the delete
     * requests.
     */
    private String ID = "";
    /**
     * Launch mode from the extras. It must be present, because initView calls equals on it. It
     * decides which buttons are visible and what the popup menu contains.
     */
    private String type = "";
    /**
     * Read only when type is "4". For every other type it keeps its initial value, so a right-bar
     * click opens the menu only for type "6", or for type "4" with state 2, 4, 5 or 6.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Keys the approval-record, supervise and revoke requests; when it is empty, the approval
     * record is never requested.
     */
    private String workflowid = "";
    private BaseQuickAdapter mAdapter;
    private LinearLayout layout_details,isShowView;
    private ApprovalInfoView approval_layout;
    /**
     * Null means the menu must be built. The touch handler and the feedback button set it back to
     * null after dismissing, so the next right-bar click rebuilds the menu.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Set by the id 1 reply and null until then; initData does nothing while it is null.
     */
    private EmplStrategyBean detailBean = null;
    private FileInfoView fileinfo_layout;
    private ImageView imgApprove;
    private ImageView downInImage, upInImage;
    /**
     * Read once when the activity object is created. getDetailData and the URL builders read the
     * saved token again on each call, so a token saved later reaches those requests but not the
     * ones that use this field.
     */
    private String token = SPUtils.getString("token", "");
    private LinearLayout layout_info;
    private String attachId = "";
    /**
     * Starts as an empty list, so update() and the click handlers can call size() before the
     * attachment reply arrives.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private ImageView image;
    private boolean isOpen;
    /**
     * Becomes true when the approval record has no nodes. From then on update() keeps the info
     * panel expanded with both arrows hidden.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_internal_recommend_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("战略津贴推广申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData has a loaded detailBean, because the popup's edit action
        // passes detailBean on.
        right_bar_ll.setEnabled(false);
        title_layot.setTitleText("明细信息：");
        // The adapter is attached before the detail request, so the id 1 reply can hand rows
        // straight to it. Nested scrolling is turned off for the list.
        mAdapter = new CompanyYearDetail_WK_Adapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras() must return a bundle: it and the values read from it are used without a null
        // check.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is only forwarded to ApproveAdd, and it is read only for type "1".
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type "2" hides the feedback button and the button row, "3" hides the row, "6" hides both
        // and shows the menu icon, and "4" decides by ApplyState. Any other value, including "1",
        // leaves every button visible.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // For type "4", state 2 relabels the feedback button, which then sends request 2
            // instead of opening ApproveAdd, and shows the menu icon. States 4, 5 and 6 show the
            // menu and hide the buttons, and state 3 hides the buttons only. ApplyState must be in
            // the extras here.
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

        // These views are fetched through viewHelper, not bound fields. They must be fetched
        // before getDetailData, because the replies it triggers write to them.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Request id 1 sends the reply to case 1 of onResponse.
        getDetailData(1);
    }

    /**
     * Runs after a successful detail reply. getAttachId() must not be null, since equals is called
     * on it. A non-empty id is stored in attachId before getAttachData runs, because getAttachUrl
     * reads that field. The approval record is requested only when there is a workflow id.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            if (!detailBean.getAttachId().equals("")) {
                attachId=detailBean.getAttachId();
                getAttachData();
            }
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getApplyEmplName());
            head_view_layout.setDeptText(detailBean.getApplyDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            year_layout.setRightText(detailBean.getYear());
            month_layout.setRightText(detailBean.getMonth());
            total_price.setRightText(detailBean.getTotalBonus());
            remark_layout.setContentText(this, detailBean.getRemark());
            // update() runs after the rows are already in the adapter, so its empty check sees the
            // real row count.
            update();
            // Enabling the right bar only now means the popup actions always see a loaded
            // detailBean.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends request id 5 unless netHelper.checkUrl rejects the built URL; the reply lands in case
     * 5 of onResponse.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Builds the query from the saved token and workflowid. For example, token abc and workflow 12
     * give approveDetial + "?token=abc&workFlowId=12". The values are appended as they are, with
     * no URL encoding.
     */
    protected String getApprovalUrl() {
        String tokenValue = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + tokenValue + "&workFlowId=" + workflowid;
    }

    /**
     * Request id 6 is sent from initData, onResume, the EventBus handler and after a successful
     * request 2, so the approval view can be refreshed several times.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String tokenValue = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + tokenValue + "&attachId=" + attachId;
    }

    /**
     * Every getOrPostRequest call in this class passes this value, and it is always null.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the attachment reply into FIleMsgBean and returns its file list; onResponse casts the
     * result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    /**
     * A single listener serves the title bar, the action buttons and the expand and collapse
     * arrows, and it dispatches on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.downInImage:
                // Expanding shows the info panel, and shows the file list only when there are
                // attachments. The arrows swap so only the collapse arrow is visible, and the
                // approval view loses its top margin.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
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
            case R.id.right_bar_ll:
                // For type "6" the menu always opens. Otherwise it opens only for ApplyState 2, 4,
                // 5 or 6, and ApplyState is only set for type "4".
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6"))
                    getPopupWindow();
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" sends request 2 directly, using the token field and workflowid. Every
                // other type opens ApproveAdd with the launch extras and request code 210, which
                // onActivityResult answers.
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

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 210 with RESULT_OK is handled: it passes RESULT_OK on to this screen's
        // caller and closes this screen.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Queries the detail with the saved token and the record id. The resultId given here becomes
     * the case in onResponse; initView passes 1.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);

        netHelper.getRequest(resultId, HttpManager.getStrategyPromotionAllowanceDetail, map, null);
    }

    /**
     * Routes each reply by request id: 1 is the detail, 2 the feedback action, 4 a delete or
     * revoke, 5 the attachments and 6 the approval record. Code 200 is success, and code 103
     * closes every activity through ActivityCollector and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // setNewData must come before initData, because initData calls update(), which
                    // reads the adapter's item count.
                    detailBean = response.getJsonToEntityClass(EmplStrategyBean.class, response);
                    mAdapter.setNewData(detailBean.getStrategyPromotionAllowanceDetail());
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
                    // On success the approval record is reloaded, so the new entry shows.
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
                    this.finish();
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
                    // A successful delete or revoke ends the screen with RESULT_OK.
                    setResult(RESULT_OK);
                    this.finish();
                } else {
                    // isNotTwohundred runs first for every failure. Only code 103 also forces a
                    // new login; other failures keep the screen open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        this.finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // The attachment list replaces fileList, which update() and the expand click
                    // read. update() runs again so the panel reflects the files.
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
                        // Any other failure on the attachment request closes the whole screen.
                        UIUtils.showToast(response.getDes());
                        this.finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int applyState;
                    // An empty state counts as 6; any other string is parsed as an integer. For
                    // example, "3" selects approve_3, while a state outside 2 to 6 leaves the
                    // image unchanged. A non-numeric string makes parseInt throw
                    // NumberFormatException.
                    if (bean.getApplyState().equals("")) {
                        applyState = 6;
                    } else {
                        applyState = Integer.parseInt(bean.getApplyState());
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
                        default:
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no node records the info panel is forced open and isShow is set, so
                    // later update() calls keep it open with both arrows hidden.
                    // getNodeRecordlist() must not return null here.
                    if (bean.getNodeRecordlist().size() == 0) {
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
                    // Failures on the approval request keep the screen open; only code 103 sends
                    // the user to login.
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

    /**
     * EventBus subscriber: an UpdateInfo whose isUpdate is true reloads the approval record when
     * there is a workflow id.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Recomputes the info panel's state. With isShow set, the panel is expanded with no arrows and
     * no top margin on the approval view. Otherwise, when there are neither rows nor files, it is
     * expanded with both arrows hidden and the top margin kept. In every other case the current
     * collapsed or expanded state stays as it is.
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
            if ((mAdapter.getItemCount() == 0 && fileList.size() == 0)) {
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                    fileinfo_layout.setBackgorund();
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the approval record on each resume, but only when a token is saved and there is
        // a workflow id. This also runs on first start, on top of the request from initData.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses the existing menu when there is one; otherwise initPopupWindow builds it and shows
     * it, so each call shows the menu once.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset is the bar width minus the menu width, to line the menu up with the
            // right bar. For example, a bar 300 px wide and content measured at 200 px give an
            // offset of 100.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the menu, picks which of its seven buttons are shown and what they are labelled
     * from type and ApplyState, wires the three buttons that can be visible, and shows the menu.
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The last argument makes the window focusable, so it receives touches and key events
        // while open.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the content dismisses the menu and drops the reference, which forces a
                // rebuild next time. Returning false leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button feedbackBtn = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button editBtn = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button changeBtn = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button publishBtn = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button updateStateBtn = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button detailBtn = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button feedbackDetailBtn = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Type "6" keeps only the edit button, relabelled as delete, and state 2 keeps only edit,
        // relabelled as revoke. State 4 shows feedback, edit and change as edit, revoke and
        // delete. State 5 keeps change as delete, and state 6 also keeps feedback as edit. Any
        // other combination keeps the layout's defaults.
        if (type.equals("6")) {
            feedbackBtn.setVisibility(View.GONE);
            editBtn.setText("删除");
            changeBtn.setVisibility(View.GONE);
            publishBtn.setVisibility(View.GONE);
            updateStateBtn.setVisibility(View.GONE);
            detailBtn.setVisibility(View.GONE);
            feedbackDetailBtn.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            feedbackBtn.setVisibility(View.GONE);
            editBtn.setText("撤销");
            changeBtn.setVisibility(View.GONE);
            publishBtn.setVisibility(View.GONE);
            updateStateBtn.setVisibility(View.GONE);
            detailBtn.setVisibility(View.GONE);
            feedbackDetailBtn.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            feedbackBtn.setText("编辑");
            editBtn.setText("撤销");
            changeBtn.setText("删除");
            publishBtn.setVisibility(View.GONE);
            updateStateBtn.setVisibility(View.GONE);
            detailBtn.setVisibility(View.GONE);
            feedbackDetailBtn.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            feedbackBtn.setVisibility(View.GONE);
            editBtn.setVisibility(View.GONE);
            changeBtn.setText("删除");
            publishBtn.setVisibility(View.GONE);
            updateStateBtn.setVisibility(View.GONE);
            detailBtn.setVisibility(View.GONE);
            feedbackDetailBtn.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            feedbackBtn.setText("编辑");
            editBtn.setVisibility(View.GONE);
            changeBtn.setText("删除");
            publishBtn.setVisibility(View.GONE);
            updateStateBtn.setVisibility(View.GONE);
            detailBtn.setVisibility(View.GONE);
            feedbackDetailBtn.setVisibility(View.GONE);
        }
        feedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Sets the shared BaseApplication.isEditData flag and reopens this activity with
                // the loaded detailBean as "editData" and request code 210. A RESULT_OK from it
                // closes this screen too.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(StrategyApplyDetail.this, StrategyApplyDetail.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);

            }
        });
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type "6" the confirmed action deletes by record ID through getUrl3;
                // otherwise it revokes by workflowid through getUrl2. Both use request id 4, so
                // they land in the same onResponse case.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(StrategyApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", current -> {
                        netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                    }).setOnCancelClickListener("取消", current -> {
                    }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(StrategyApplyDetail.this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", current -> {
                        netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                    }).setOnCancelClickListener("取消", current -> {
                    }).build().shown();
                }

            }
        });
        changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always a delete by record ID, sent only after the user confirms; the reply is
                // handled as request 4.
                dialog2 = UsualDialogger.Builder(StrategyApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", current -> {
                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                }).setOnCancelClickListener("取消", current -> {
                }).build().shown();

            }
        });
        // Shown right after it is built, with the same offset as in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }

    /**
     * Fills each detail row by reusing a shared item layout.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<StrategyBean, AutoBaseViewHolder> {

        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_zhongr_xing_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StrategyBean item) {
            // The title row is hidden and the department row shown. The month, budget-type,
            // total-price and set-price rows are relabelled to show employee name, employee
            // number, skill score and skill salary, and totalPrice_after is hidden.
            TextViewItemGroup title_tv = helper.getView(R.id.title_tv);
            TextViewDetailItemGroup departName_layout = helper.getView(R.id.departName_layout);
            title_tv.setVisibility(View.GONE);
            departName_layout.setVisibility(View.VISIBLE);
            TextViewDetailItemGroup month_layout = helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup totalPrice_layout = helper.getView(R.id.totalPrice_layout);
            TextViewDetailItemGroup setprice_layout = helper.getView(R.id.setprice_layout);
            helper.getView(R.id.totalPrice_after).setVisibility(View.GONE);
            TextViewDetailItemGroup remark_layout = helper.getView(R.id.remark_layout);
            month_layout.setLeftText("员工姓名：");
            month_layout.setRightText(item.getEmployeeName());
            departBudgetTypeName_layout.setLeftText("工号：");
            departBudgetTypeName_layout.setRightText(item.getEmployeeNO());
            totalPrice_layout.setLeftText("技能分数：");
            totalPrice_layout.setRightText(item.getSkillScore());
            setprice_layout.setLeftText("技能工资金额：");
            setprice_layout.setRightText(item.getSkillSalary());
            remark_layout.setLeftText("备注：");
            remark_layout.setRightText(item.getRemark());
        }
    }

    private void lookAttach() {

    }
}
