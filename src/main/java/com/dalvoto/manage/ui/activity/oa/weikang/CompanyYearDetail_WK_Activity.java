/*
 * Shows one annual department budget request: a header, summary rows, a list of monthly budget
 * lines, attachments and the approval flow, plus actions that depend on how the screen was opened.
 * initView reads the intent extras, decides which buttons and menu items show, and requests the
 * detail. onResponse routes each answer by its request id: 1 for detail, 2 for supervise, 4 for
 * delete or revoke, 5 for attachments and 6 for approval flow. A successful detail answer fills
 * the adapter and calls initData, which starts the attachment and approval requests. The click
 * handlers, the popup menu and the response handler all share type, ApplyState, workflowid,
 * detailBean and fileList.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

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
import com.dalvoto.manage.model.bean.OA.weikang.CompanyYearDetail_WK_bean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.budget.DeptBudgetApplyAddEdit;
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

//部门预算申请详情 -- 年度
public class CompanyYearDetail_WK_Activity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    /**
     * The header row shows the applicant's picture, name and department from the loaded detail.
     */
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;

    @BindView(R.id.serialNum_layout)
    TextViewDetailItemGroup serialNum_layout;
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;
    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;
    @BindView(R.id.year_layout)//年度
            TextViewDetailItemGroup year_layout;
    @BindView(R.id.totalPrice_layout)
    TextViewDetailItemGroup totalPrice_layout;
    @BindView(R.id.deptName_layout)
    TextViewDetailItemGroup deptName_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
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
     * This and the other panel views below are fetched through viewHelper, not ButterKnife. The
     * approval panel becomes visible only after a code-200 approval response.
     */
    private ApprovalInfoView approval_layout;

    /**
     * Added to the zero-based adapter position, so the first monthly row is titled (1) and the
     * second (2).
     */
    private int index = 1;
    /**
     * ID, type and the workflow ids come from the intent extras in initView. type selects the
     * entry mode that drives the button and menu visibility.
     */
    private String ID = "";
    private String type = "";
    /**
     * Filled from the intent only when type is 4 and stays empty otherwise. For every other type,
     * all the ApplyState comparisons in onClick and initPopupWindow fail.
     */
    private String ApplyState = "";
    /**
     * Set only when type is 1, and forwarded unchanged to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";//审批流程id
    /**
     * Built lazily by initPopupWindow and set back to null when its content is touched. The next
     * menu tap then rebuilds it for the current state.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until the detail request answers with 200. initData, lookAttach and the edit action all
     * read it.
     */
    private CompanyYearDetail_WK_bean detailBean = null;
    /**
     * Read once, when the activity is constructed. The popup's delete, revoke and supervise URLs
     * use this copy, while getApprovalUrl, getAttachUrl and getDetailData read the stored token
     * again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    private FileInfoView fileinfo_layout;
    /**
     * Replaced by each successful attachment response. Its size decides whether the file panel may
     * be shown when the info section opens.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private ImageView upInImage;
    private ImageView downInImage;
    private LinearLayout layout_info;
    /**
     * Set once the approval flow comes back with no node records. update then keeps the info
     * section open and both arrows hidden.
     */
    private boolean isShow = false;
    private LinearLayout isShowView;
    private ImageView image;
    private ImageView imgApprove;
    private boolean isOpen;
    private LinearLayout layout_details;

    /**
     * Views must be bound first, because everything after uses them. The steps run in this order:
     * adapter setup, click listeners, reading extras, mode-specific visibility, viewHelper
     * lookups, and finally the detail request with id 1.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("部门预算申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData enables it. This keeps the popup and its edit
        // action from running while detailBean is still null.
        right_bar_ll.setEnabled(false);
        mAdapter = new CompanyYearDetail_WK_Adapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        plan_detail_attach_tv.setOnClickListener(this);

        // The intent must carry extras, and type must be present, because type is compared with
        // equals straight away.
        Intent intent = this.getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Types 2 and 6 hide the bottom bar and its first button; type 3 hides the bar. Type 4
        // branches on ApplyState: 2 keeps the bar, relabels the first button and shows the menu
        // icon, while 3 hides the bar. Type 1 keeps the default layout.
        if (type.equals("2")) {
            //我的申请
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);//底部按钮
        } else if (type.equals("3")) {
            //会签
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            //审批管理
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {//待审批
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);//底部按钮隐藏
            } else if (ApplyState.equals("3")) { //已审批
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);//底部按钮隐藏
            }
        } else if (type.equals("6")) {
            //审批草稿
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);//底部按钮
            // Drafts get the menu icon, and onClick opens the menu for type 6 whatever ApplyState
            // holds.
            button_menu.setVisibility(View.VISIBLE);
        }

        deptName_layout.setVisibility(View.GONE);//部门预算申请 隐藏所属部门

        // These views are looked up by id, outside the ButterKnife bindings.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts with the top margin on, matching the collapsed state that the up arrow restores
        // in onClick.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        getDetailData(1);
    }

    /**
     * Runs only after a 200 detail response has set detailBean. It starts the attachment request
     * when attachId is non-empty and the approval request when a workflow id was passed, then
     * fills the rows and enables the menu.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            if (!detailBean.getAttachId().equals("")) {
                //附件
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            title_layout.setRightText(detailBean.getTitle());
            year_layout.setRightText(detailBean.getYear());
            totalPrice_layout.setRightText(detailBean.getTotalPrice());
            remark_layout.setContentText(this, detailBean.getRemark());
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * 获取文件信息
     */
    public void getAttachData() {
        // Sent as request 5, so onResponse routes the file list to the attachment panel. Returns
        // without sending when netHelper.checkUrl rejects the URL.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Reads the stored token on every call rather than the token field captured at construction.
     */
    protected String getApprovalUrl() {
        String tokenValue = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + tokenValue + "&workFlowId=" + workflowid;
    }

    /**
     * 获取审批流程信息
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        // Sent as request 6, which onResponse uses to draw the approval flow and the state stamp.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * 查看附件
     */
    protected String getAttachUrl() {
        // attachId must already be set, which initData does before calling getAttachData.
        String tokenValue = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + tokenValue + "&attachId=" + attachId;
    }

    /**
     * Keeps only the file list from the parsed payload. onResponse casts it to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fileMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fileMsgBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    /**
     * One handler serves the bar, the arrows, the attachment link and both bottom buttons, chosen
     * by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Expanding shows the info section and, only when attachments exist, the file panel.
            // It then swaps the arrows and removes the approval panel's top margin; upInImage
            // reverses each of these steps.
            case R.id.downInImage:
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
                //查看附件
                lookAttach();
                break;
            // Type 6 always opens the menu. Otherwise the menu opens only for ApplyState 2, 4, 5
            // or 6, so for types other than 4 and 6 the tap does nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_look_evaluate_btn://查看批注:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn: //审批
                // In type 4, the button (relabelled for ApplyState 2) sends request 2 directly.
                // Other types open ApproveAdd with the ids and wait for request code 210.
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
        // Only an OK result for request 210 closes this screen, passing -1 (the value of
        // RESULT_OK) on to whoever opened it.
        if (210 == requestCode) {
            if (RESULT_OK == resultCode) {
                setResult(-1, new Intent());
                finish();
            }
        }
    }

    /**
     * 查看跟多附件
     */
    private void lookAttach() {
        // Does nothing until the detail has loaded. It passes the attachment id, the title row's
        // label and the request title to the list screen.
        if (detailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", title_layout.getTitle());
        bundle.putString("content", detailBean.getTitle());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 获取详情
     */
    private void getDetailData(int resultId) {
        // The token and record id are sent as a parameter map. resultId becomes the id that
        // onResponse branches on; initView passes 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getCompanyYear_WK_Detail, map, null);
    }

    /**
     * Wherever a branch checks for code 103, it closes every activity through ActivityCollector
     * and opens LoginActivity. Other non-200 codes show the message and, for ids 1, 2, 3 and 5,
     * also close this screen; ids 4 and 6 stay open.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id == 1) {
            //详情
            if (response.getCode() == 200) {
                // The adapter is filled before initData, so the monthly rows appear together with
                // the summary.
                detailBean = response.getJsonToEntityClass(CompanyYearDetail_WK_bean.class, response);
                mAdapter.setNewData(detailBean.getDepartMonthDetails());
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
        } else if (id == 2) {
            //跟踪 督办
            if (response.getCode() == 200) {
                // After a successful supervise, only the approval flow is reloaded, not the
                // detail.
                UIUtils.showToast(response.getDes());
                //刷新审批流程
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
        } else if (id == 3) {
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                setResult(-1);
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
        } else if (id == 4) {
            // Id 4 is the answer to both delete and revoke from the menu. On success it returns -1
            // to the caller and closes.
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                setResult(-1);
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
        } else if (id == 5) {
            if (response.getCode() == 200) {
                // Requests 5 and 6 can answer in either order. update reapplies the always-open
                // layout here in case the empty approval flow arrived first.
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
                    UIUtils.showToast(response.getDes());
                    finish();
                }
            }
        } else if (id == 6) {
            if (response.getCode() == 200) {
                ApprovalDetailsBean bean = parseApproveList(response.getData());
                //审批流程
                approval_layout.setVisibility(View.VISIBLE);
                imgApprove.setVisibility(View.VISIBLE);
                // This local int hides the ApplyState field, which keeps the value from the
                // intent. An empty state maps to 6, and "3", for example, parses to 3 and picks
                // approve_3. Values outside 2 to 6 leave the image resource unchanged.
                int ApplyState = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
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
                approval_layout.setElapsedTime(bean.getElapsedTime());
                approval_layout.setAdapter(bean.getNodeRecordlist());
                // With no node records there is nothing to collapse, so the info section is forced
                // open and both arrows are hidden. isShow lets a later attachment response in
                // update do the same.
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
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        }
    }

    //跟新审批的eventBus
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Reloads the approval flow only when the posted UpdateInfo says to update and a workflow
        // id exists.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Called after attachments load. It acts only once the approval flow has shown no records, and
     * then mirrors that branch's expanded layout.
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
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, without waiting for the detail load. A token must be
        // stored and a workflow id present.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Adds nothing to the base error handling.
        super.onError(call, e, id);
    }

    /**
     * 右上角弹出操作选项框
     */
    private void getPopupWindow() {
        // The x offset aligns the menu's right edge with the bar's right edge. For example, a bar
        // 120 px wide and content 300 px wide gives -180.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the menu, chooses which buttons show from type and then ApplyState, wires the three
     * action buttons, and shows the menu under the bar.
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch reaching the menu content dismisses the menu and clears the field, so the next
        // tap rebuilds it. Returning false leaves the event unconsumed.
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
        // A ColorDrawable of 0 is a fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);  //反馈/编辑
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);  //修改/撤回
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);  //改变状态/删除
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);  //发布任务
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);  //流程跟踪
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);  //流程明细
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);  //反馈明细
        // Type 6 is checked first, so a draft shows only button_edit, relabelled as delete.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            //待审批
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
            //撤销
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
        // Turns on BaseApplication's edit flag and hands detailBean to the add/edit screen. This
        // screen calls finish right after the launch.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑 -- 界面跳转
                BaseApplication.isEditData = true;
                Intent intent = new Intent(CompanyYearDetail_WK_Activity.this, DeptBudgetApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 210);
                finish();
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //撤销 -- 删除
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(CompanyYearDetail_WK_Activity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v2 -> {
                            })
                            .build();
                    dialog2.shown();
                } else {
                    dialog2 = UsualDialogger.Builder(CompanyYearDetail_WK_Activity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v2 -> {
                            })
                            .build();
                    dialog2.shown();
                }
            }
        });
        // Sends the same delete request as the draft branch above, always by ID and after
        // confirmation.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                dialog2 = UsualDialogger.Builder(CompanyYearDetail_WK_Activity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", v2 -> {
                        })
                        .build();
                dialog2.shown();
            }
        });
        //显示PopupWindow
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Declared as an inner class so it can read index. It binds one row per monthly detail item of
     * the loaded bean.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<CompanyYearDetail_WK_bean.DepartMonthDetailsDTO, AutoBaseViewHolder> {
        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_company_year_detail_wk);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, CompanyYearDetail_WK_bean.DepartMonthDetailsDTO item) {
            TextViewItemGroup title_tv = (TextViewItemGroup) helper.getView(R.id.title_tv);

            TextViewDetailItemGroup departName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departName_layout);//所属部门
            TextViewDetailItemGroup month_layout = (TextViewDetailItemGroup) helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup totalPrice_layout = (TextViewDetailItemGroup) helper.getView(R.id.totalPrice_layout);
            TextViewDetailItemGroup remark_layout = (TextViewDetailItemGroup) helper.getView(R.id.remark_layout);

            // The title number is index plus the layout position; for example, position 2 with
            // index 1 shows (3):.
            title_tv.setTitleText("部门月预算明细(" + (index + Integer.valueOf(helper.getLayoutPosition())) + "):");
            title_tv.setTitleSize(17);
            departName_layout.setRightText(item.getDepartName());
            month_layout.setRightText(item.getMonth());
            departBudgetTypeName_layout.setRightText(item.getDepartBudgetTypeName());
            totalPrice_layout.setRightText(item.getTotalPrice());
            remark_layout.setRightText(item.getRemark());
        }
    }

    /**
     * Held as a raw BaseQuickAdapter. It is created in initView and given data on a 200 detail
     * response.
     */
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_year_detail_wk;
    }

    /**
     * Returns null, and every getOrPostRequest call in this class passes this value as its
     * parameter.
     */
    protected String getParameter() {
        return null;
    }
}
