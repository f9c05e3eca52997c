/*
 * Shows one travel-expense reimbursement request, with its trip items, attachments and approval
 * history, and offers actions that depend on how the screen was opened. initView reads the intent
 * extras, sets which bars and buttons are visible, then calls getData. The form-detail reply
 * (request code 1) feeds the adapter and calls initData, which can start the attachment request
 * (code 5) and the approval-history request (code 6). Every request goes through
 * netHelper.getOrPostRequest with a code, and onResponse dispatches on that code. The static flag
 * BaseApplication.isApproveFormTravelCostDetialPage chooses between action mode and a read-only
 * view, and this class clears it whenever the page is left.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_TravelCost;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_TravelCostDetail;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on BaseActivity for getLayoutId, viewHelper, netHelper and the onResponse/onError
 * callbacks. The six fields without private access are filled by the generated ButterKnife binder,
 * which assigns them directly.
 */
public class ApproveFormTravelCostDetial extends BaseActivity implements View.OnClickListener {
    /**
     * Identifiers from the intent start as empty strings, so the equals checks in onClick and
     * initPopupWindow work on a field whose extra was never read; for example, ApplyState stays ""
     * unless type is "4".
     */
    private String ID = "";
    /**
     * Entry mode: "1" also reads isSignature, "2" and "6" hide the main button and the button bar,
     * "3" hides the bar, and "4" reads ApplyState. It is only read from the intent while the page
     * flag is set.
     */
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private TextView AB_text_tv;
    private TextView AB_text_tv1;
    private TextView AB_text_tv_date;
    private TextView AB_text_tv_date1;
    private LinearLayout layout_bg;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Set by response 1; initData, lookAttach and the edit action in the popup menu read it.
     */
    private WF_Form_TravelCost wF_Form_TravelCost = null;
    private Schedule schedule = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;

    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView right_tv;
    /**
     * Captured once when the activity is constructed; getUrl, getUrl1 and getUrl2 use this copy,
     * while getApprovalUrl, getAttachUrl and getUrl3 read the token again from SPUtils.
     */
    private String token = SPUtils.getString("token", "");
    private ImageView button_menu;
    /**
     * Built lazily by initPopupWindow and set back to null when a touch on its content dismisses
     * it, so the next menu tap builds it again.
     */
    private PopupWindow popupWindow = null;

    private LinearLayout head_two_ll, head_four_double_ll, head_five_double_ll;
    private TextView perforinfo_title_tv, name_tv, perfor_checkName_tv, name_tv_data, perfor_checkName_tv_data;

    //    基本信息
    private TextView perfor_sirnumber_tv_data, perfor_ApproveTime_tv_data, perfor_typeName_tv, perfor_typeName_tv_data,
            perfor_aim_tv, perfor_aim_tv_data;
    private ImageView head_iv;

    //    基本信息详情
    private ImageView common_detail_one_iv, common_detail_two_iv;
    private TextView common_detail_muit_icon_title_tv, common_detail_one_tv, common_detail_two_tv,
            common_detail_one_left_tv, common_detail_two_left_tv;
    private LinearLayout common_detail_one_ll, common_detail_two_ll;
    /**
     * Added to the adapter position so the item titles count from 1.
     */
    private int index = 1;
    ScrollView scrollView;
    LinearLayout deduction_ll;
    TextView is_deduct_tv, borrow_serial_num_tv, deduct_price_tv, not_deduct_price_tv;

    //    评价
    private TextView eval_data_tv, isself_eval_data_tv, eval_tv, isself_eval_tv, perfor_perNum_tv, perfor_perNum_tv_data,
            perfor_startTime_tv, perfor_endTime_tv, perfor_sendName_tv, perfor_sendName_tv_data, perfor_tempName_tv, perfor_tempName_tv_data,
            perfor_isSelf_tv, perfor_isSelf_tv_data;
    private LinearLayout eval_ll, isself_eval_ll, three_list_ll;
    private ImageView eval_iv, isself_iv;

    private UsualDialogger dialog2 = null;
    private TextView attach_tv;
    private LinearLayout attach_ll;
    private String attachId = "";
    private TextView perfor_text_tv, perfor_text_data_tv;
    private FileInfoView fileinfo_layout;

    /**
     * Starts empty and is replaced by the parsed list in response 5; the visibility checks below
     * test its size, so the file section stays hidden until attachments have loaded.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    /**
     * Set by response 6 when the approval history has no records; update() reads it so that
     * attachments arriving later still open in the expanded layout.
     */
    private boolean isShow = false;
    private LinearLayout layout_info;

    private ImageView upInImage, downInImage, image;
    private boolean isOpen;
    private LinearLayout button_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_formtravelcost_detial;
    }

    /**
     * Binds views and sets the fixed labels, then branches on the page flag. When the flag is set,
     * it reads the ids from the extras and adjusts the buttons by type and ApplyState. Otherwise
     * only id is read and the screen opens read-only with the info section expanded. Both paths
     * end by requesting the form detail.
     */
    @Override
    protected void initView() {
        // Must run before initData touches deduction_ll and the deduction text views, which only
        // the binder assigns.
        ButterKnife.bind(this);
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("差旅费用报销申请详情");
        Intent intent = getIntent();
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        button_menu = viewHelper.getView(R.id.button_menu);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        button_ll = viewHelper.getView(R.id.button_ll);

        work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);

        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);

        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);


        //基本信息
        perfor_sirnumber_tv_data = viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = viewHelper.getView(R.id.detail_two_left_tv);

        //基本信息详情
        common_detail_muit_icon_title_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("差旅费用报销信息");

        common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);

        common_detail_one_iv = viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage49);
        common_detail_two_iv = viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.midimage27);

        common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("总金额：");
        common_detail_two_tv = viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("金额大写：");

        common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = viewHelper.getView(R.id.common_detail_two_left_tv);

        // Nested scrolling is turned off so the surrounding ScrollView does all scrolling and the
        // trip rows are laid out inline.
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.taskChild);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // The purpose and remark blocks include the same sub-layout, so each label and value view
        // is found through its container; a direct lookup of common_detail_muit_tv would return
        // only the first match.
        AB_text_tv = findViewById(R.id.purpose).findViewById(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请事由:");
        AB_text_tv_date = findViewById(R.id.purpose).findViewById(R.id.common_detail_muit_tv_data);

        AB_text_tv1 = findViewById(R.id.remark).findViewById(R.id.common_detail_muit_tv);
        AB_text_tv1.setText("备注:");
        AB_text_tv_date1 = findViewById(R.id.remark).findViewById(R.id.common_detail_muit_tv_data);
        layout_bg = findViewById(R.id.remark).findViewById(R.id.layout_bg);
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // Starts collapsed: downInImage is visible and the margin is set the same way as in the
        // upInImage branch of onClick.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Static flag; this class only ever clears it, on the left bar, the back key and
        // onDestroy.
        if (BaseApplication.isApproveFormTravelCostDetialPage) {
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            work_plan_feedback_btn.setOnClickListener(this);
            work_look_evaluate_btn.setOnClickListener(this);
            // getExtras() must be non-null here and carry "type"; if type were null, the equals
            // calls below would throw.
            ID = intent.getExtras().getString("id");
            type = intent.getExtras().getString("type");
            appuserid = intent.getExtras().getString("appuserid");
            insnodeid = intent.getExtras().getString("insnodeid");
            workflowid = intent.getExtras().getString("workflowid");

            // isSignature is only forwarded to ApproveAdd; for other types it stays empty.
            if (type.equals("1")) {
                isSignature = intent.getExtras().getString("isSignature");
            }
            if (type.equals("2")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (type.equals("3")) {
                button_ll.setVisibility(View.GONE);
            } else if (type.equals("4")) {
                // ApplyState "2" relabels the main button as supervise (督办), whose tap sends
                // request 2. "4", "5" and "6" show the menu and hide the buttons, "3" hides the
                // buttons, and any other value changes nothing.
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
        } else {
            // Read-only mode: no action buttons or arrows, and the info section is shown open.
            button_ll.setVisibility(View.GONE);
            ID = intent.getExtras().getString("id");
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
        // Runs in both modes; everything else on the page waits for this reply.
        getData();
    }

    /**
     * Runs after response 1 has stored the form. It fills the header, totals and reason/remark
     * text, and starts the attachment request when an attachId is present.
     */
    public void initData() {
        if (wF_Form_TravelCost != null) {
            // getAttachId() must not be null; an empty id skips request 5, so the file section
            // never appears.
            if (!wF_Form_TravelCost.getAttachId().equals("")) {
                attachId = wF_Form_TravelCost.getAttachId();
                getAttachData();
            }
            if (TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            perfor_sirnumber_tv_data.setText(wF_Form_TravelCost.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_TravelCost.getCreateTime());
            name_tv_data.setText(wF_Form_TravelCost.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_TravelCost.getDeptName());
            common_detail_one_left_tv.setText(wF_Form_TravelCost.getTotalPrice());
            common_detail_two_left_tv.setText(wF_Form_TravelCost.getAmountOfCapital());
            UIUtils.setTextIndent(this, AB_text_tv_date, wF_Form_TravelCost.getReason());
            UIUtils.setTextIndent(this, AB_text_tv_date1, wF_Form_TravelCost.getRemark());
            // The avatar loads only for a non-empty path; otherwise head_iv keeps the image set by
            // the layout.
            if (wF_Form_TravelCost.getPictruePath() != null && !wF_Form_TravelCost.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, wF_Form_TravelCost.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            // Deduction rows are filled and shown only when IsDeduct is "1"; any other value
            // leaves deduction_ll as the layout defines it.
            if(wF_Form_TravelCost.getIsDeduct().equals("1")) {
                deduction_ll.setVisibility(View.VISIBLE);
                is_deduct_tv.setText(wF_Form_TravelCost.getIsDeduct().equals("1") ? "是" : "否");
                borrow_serial_num_tv.setText(wF_Form_TravelCost.getBorrowSerialNum());
                deduct_price_tv.setText(wF_Form_TravelCost.getDeductPrice());
                not_deduct_price_tv.setText(wF_Form_TravelCost.getExpenseAccount());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves the two bars, both buttons, the attachment link and the
        // expand/collapse arrows.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isApproveFormTravelCostDetialPage = false;
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens only for type "6" or for ApplyState 2, 4, 5 or 6; ApplyState is
                // filled only for type "4", so for other types a tap does nothing.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" sends the supervise request (code 2). Other types open ApproveAdd with
                // the workflow identifiers and wait on request 210, which onActivityResult turns
                // into closing this page with RESULT_OK.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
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
                // Opens ApproveDetial with only the workflow id.
                Bundle bundle3 = new Bundle();
                bundle3.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle3);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.downInImage:
                // Expanding shows the info section, plus the file list if attachments loaded, and
                // swaps the arrows so only upInImage is visible; collapsing below reverses each
                // step.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }

    //    获取附件数据
    public void getAttachData() {
        // Stops silently when netHelper.checkUrl rejects the URL; no reply and no code-5 handling
        // follow.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // The reply arrives in onResponse as code 5.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        // Reads the token again on each call, unlike the cached field.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token
                + "&workFlowId=" + workflowid;
        return url;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // The reply arrives as code 6 and fills approval_layout.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    //    附件地址
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token
                + "&attachId=" + attachId;
        return url;
    }

    /**
     * Expects the data string to parse into FIleMsgBean; response 5 casts the result back to
     * List<FileMsg>.
     */
    protected List<?> parseList(String result) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(result, FIleMsgBean.class);
        List<FileMsg> filelist = fIleMsgBean.getFilelist();
        return filelist;
    }

    /**
     * json解析
     */
    protected ApprovalDetailsBean parseApproveList(String result) {
        // Used only by response 6; the bean's node list must be non-null for the size check there.
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(result, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ApproveAdd and ApproveFormTravelCostAdd are both started with 210, so success from
        // either closes this page and passes RESULT_OK to its caller.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void lookAttach() {
        // Does nothing until response 1 has set the form. After that it opens
        // LookAttachListActivity with the attachment id, a fixed title and the reason text.
        if (wF_Form_TravelCost == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_TravelCost.getAttachId());
        bundle.putString("title", "差旅费用报销申请事由");
        bundle.putString("content", wF_Form_TravelCost.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Every request here passes null, so all identifying data travels in the query strings built
     * by the get*Url methods.
     */
    protected String getParameter() {
        return null;
    }

    public void getData() {
        // Entry request, code 1; its reply feeds the adapter and then initData.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Uses the token field captured when the activity was created.
        String url = HttpManager.getFormTravelCostDetailByID + "?token=" + token
                + "&id=" + ID;
        return url;
    }

    protected String getUrl1() {
        // Supervise request, sent as code 2 and keyed by workflow id.
        return HttpManager.superViseAdd + "?token=" + token
                + "&insworkflowID=" + workflowid;

    }

    protected String getUrl2() {
        // Revoke request, sent as code 3 from the popup menu.
        return HttpManager.Revocation + "?token=" + token
                + "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        // Delete request, sent as code 4; unlike supervise and revoke it is keyed by the form ID,
        // not the workflow id.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.deleteApprove + "?token=" + token
                + "&applyFormID=" + ID;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int requesetCode) {
        super.onResponse(baseResponse, requesetCode);
        switch (requesetCode) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    // getDataBean must return a form whose trip list the adapter can take; the
                    // rows are set before initData fills the header.
                    wF_Form_TravelCost = baseResponse.getDataBean(WF_Form_TravelCost.class);
                    mAdapter.setNewData(wF_Form_TravelCost.getTripChildList());
                    initData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other code closes the page, because nothing can be shown without the
                    // form.
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    // After a successful supervise, the approval history is reloaded so the new
                    // record shows.
                    getApprovalData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            case 3:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    // Revoke success reports RESULT_OK to whoever started this page, then closes
                    // it.
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            case 4:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    // Unlike codes 1 to 3, a failed delete with any code other than 103 leaves the
                    // page open after isNotTwohundred.
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (baseResponse.getCode() == 200) {
                    String data = baseResponse.getData();
                    // Replaces fileList, hands it to the file view, then update() shows it if
                    // response 6 already found no approval records.
                    fileList = (List<FileMsg>) parseList(data);
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(baseResponse.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (baseResponse.getCode() == 200) {
                    String data = baseResponse.getData();
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(data);
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty ApplyState is treated as 6; otherwise it must parse as an integer,
                    // for example "3" selects approve_3. Values outside 2 to 6 leave the badge
                    // visible with its previous image.
                    int applyState = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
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
                    // With no approval records there is nothing to collapse to, so the info
                    // section is forced open, the arrows are hidden and isShow is set for
                    // update().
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
                    // Failures other than 103 keep the page open, so a missing history does not
                    // hide the form.
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Reloads the approval history when an UpdateInfo event with isUpdate arrives and a workflow
     * id is known; onDestroy unregisters this subscriber.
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
     * Requests 5 and 6 can return in either order. When response 6 has already set isShow, this
     * applies the same expanded layout again so attachments that arrive later become visible.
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
        // Refreshes the approval history each time the page returns to the front, but only when
        // both a stored token and a workflow id exist.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static flag so the next opening is read-only unless the flag is set again.
        EventBus.getDefault().unregister(this);
        BaseApplication.isApproveFormTravelCostDetialPage = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears the flag the same way as the left bar, then normal back handling
        // follows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isApproveFormTravelCostDetialPage = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only defers to BaseActivity; no request code gets special handling here.
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        // Shows the cached menu if one exists, otherwise builds it, and initPopupWindow also shows
        // it. The x offset right-aligns the menu with right_bar_ll: a 300 px bar and a 200 px menu
        // give an offset of 100.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the menu and sets labels by mode. Type "6" keeps only delete. ApplyState "2" keeps
     * only revoke, "4" keeps edit, revoke and delete, "5" keeps delete, and "6" keeps edit and
     * delete.
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_task_detial, null, false);


        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popipWindow_view,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 点击其他地方消失
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the menu's own area dismisses it and nulls popupWindow, so
                // getPopupWindow builds it again on the next tap.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 点击“返回Back”也能使其消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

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

        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared isEditData flag and passes the form and its trip list to
                // ApproveFormTravelCostAdd; the list is cast to Serializable for the extra, and
                // request 210 closes this page on success.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(ApproveFormTravelCostDetial.this, ApproveFormTravelCostAdd.class);
                intent.putExtra("travelCostEditData", wF_Form_TravelCost);
                intent.putExtra("mTravelCost", (Serializable) wF_Form_TravelCost.getTripChildList());
                startActivityForResult(intent, 210);
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type "6" this button is labelled delete and sends code 4; for other modes it
                // is revoke and sends code 3. Both go through a confirm dialog.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApproveFormTravelCostDetial.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveFormTravelCostDetial.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }
            }
        });

        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always a delete confirmation; on confirm it sends the form-ID delete request,
                // code 4.
                dialog2 = UsualDialogger.Builder(ApproveFormTravelCostDetial.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {
                        }).build().shown();
            }
        });


        // 设置好参数之后再show
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * One card per WF_Form_TravelCostDetail; money fields get a 元 suffix and the day count a 天
     * suffix.
     */
    public class TargetListAdapter extends BaseQuickAdapter<WF_Form_TravelCostDetail, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_approve_travelcost_detial);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_Form_TravelCostDetail item) {
            TextView common_detail_remark_tv = helper.getView(R.id.common_detail_remark_tv);
            helper.setTextColor(R.id.common_detail_muit_icon_title_tv, getResources().getColor(R.color.blue_main_color));
            // The title number is index plus the layout position, so the row at position 2 reads
            // 明细3.
            helper.setText(R.id.common_detail_muit_icon_title_tv, "差旅费用报销明细" + (index + Integer.valueOf(helper.getLayoutPosition())) + ":")
                    .setText(R.id.common_detail_one_left_tv, item.getStartAddr())
                    .setText(R.id.common_detail_two_left_tv, item.getEndAddr())
                    .setText(R.id.common_detail_three_left_tv, item.getStartTime())
                    .setText(R.id.common_detail_four_left_tv, item.getEndTime())
                    .setText(R.id.common_detail_five_left_tv, item.getTravelDays() + " 天")
                    .setText(R.id.common_detail_room_left_tv, item.getStayPrice() + " 元")
                    .setText(R.id.common_detail_tool_left_tv, item.getVehicleName())
                    .setText(R.id.common_detail_toolMoney_left_tv, item.getTrafficPrice() + " 元")
                    .setText(R.id.common_detail_six_left_tv, item.getTotalPrice() + " 元")
                    .setText(R.id.common_detail_deduction_capital_tv, item.getDedAmountOfCapital())
                    .setText(R.id.common_detail_subsidy_tv, item.getSubsidyPrice() + " 元")
                    .setText(R.id.common_detail_other_tv, item.getOtherPrice() + " 元")
                    .setText(R.id.common_detail_seven_left_tv, item.getDedPrice() + " 元")
                    .setText(R.id.common_detail_subtotal_capital_tv, item.getAmountOfCapital())
                    .setText(R.id.common_detail_annex_tv, item.getAttachNum())
            ;
            // The remark goes through setTextIndent like the activity's reason and remark text,
            // not through the chained setText calls.
            UIUtils.setTextIndent(ApproveFormTravelCostDetial.this, common_detail_remark_tv, item.getRemark());

        }
    }
}
