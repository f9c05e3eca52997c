/*
 * Shows one expense reimbursement application and lets the user act on it, driving everything
 * through numbered requests whose replies come back to onResponse. initView binds the views and
 * sets up the title bar and buttons from the Intent extras, then getData sends request 1. Its
 * reply fills wF_Form_Cost and calls initData, which sends request 5 for attachments and request 6
 * for the approval flow. The top-right menu and the action buttons send request 2, 3 or 4 or open
 * other screens, and a RESULT_OK from those screens closes this one. The static
 * BaseApplication.isApproveFormCostDetailPage flag decides in initView between the actionable and
 * the read-only layout, and it is reset whenever the screen is left.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Cost;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Travel;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * scrollView, deduction_ll and the four deduction TextViews are package-visible because the
 * generated ViewBinder assigns them directly; every other view field is private and filled through
 * viewHelper.
 */
public class ApproveFormCostDetail extends BaseActivity implements
        View.OnClickListener {

    ScrollView scrollView;

    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;

    private TextView right_tv, perfor_sirnumber_tv_data, perfor_ApproveTime_tv_data, name_tv, perfor_checkName_tv,
            perfor_typeName_tv, perfor_startTime_tv, perfor_endTime_tv, perfor_isSelf_tv, AB_text_tv,
            AB_text_tv_date, perfor_text_tv, perfor_text_data_tv, eval_tv, eval_data_tv, isself_eval_tv,
            isself_eval_data_tv,
            perfor_perNum_tv, perfor_perNum_tv_data, perfor_tempName_tv,
            perfor_tempName_tv_data, perfor_aim_tv, perfor_aim_tv_data,
            perfor_sendName_tv, perfor_sendName_tv_data, perfor_isSelf_tv_data, perfor_checkName_tv_data,
            perfor_typeName_tv_data, perforinfo_title_tv, name_tv_data,
            common_detail_muit_icon_title_tv, common_detail_one_left_tv, common_detail_two_left_tv,
            common_detail_three_left_tv, common_detail_four_left_tv,
            common_detail_five_left_tv, common_detail_six_left_tv, common_detail_one_tv, common_detail_two_tv,
            common_detail_three_tv, common_detail_four_tv,
            common_detail_five_tv, common_detail_six_tv;
    private TextView attach_tv;
    TextView borrow_serial_num_tv, is_deduct_tv, deduct_price_tv, not_deduct_price_tv;

    private LinearLayout button_ll, attach_ll, three_list_ll, isself_eval_ll, eval_ll,
            head_two_ll, head_five_double_ll, head_four_double_ll;
    LinearLayout deduction_ll;

    private LinearLayout common_detail_one_ll,
            common_detail_two_ll,
            common_detail_three_ll,
            common_detail_four_ll,
            common_detail_five_ll,
            common_detail_six_ll;
    private LinearLayout left_bar_ll, right_bar_ll;

    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    private ImageView head_iv, rate_iv, isself_iv, eval_iv, button_menu, common_detail_one_iv,
            common_detail_two_iv, common_detail_three_iv, common_detail_four_iv, common_detail_five_iv,
            common_detail_six_iv, image;
    private ImageView upInImage;
    private ImageView downInImage;
    private boolean isOpen;
    /**
     * Key for the detail and delete URLs; read from the "id" extra in both branches of initView.
     */
    private String ID = "";
    /**
     * Mode string from the "type" extra; it stays "" on the read-only path, where none of the type
     * branches match.
     */
    private String type = "";
    /**
     * Read from the extras only when type is "4"; otherwise it stays "", so the menu checks on it
     * fail unless type is "6".
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Stays empty on the read-only path, which keeps getApprovalData from ever being sent there.
     */
    private String workflowid = "";

    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private WF_Form_Travel wF_Form_Travel = null;
    private Schedule schedule = null;
    private WF_Form_Cost wF_Form_Cost = null;
    /**
     * Read once when the activity object is built; getUrl, getUrl1 and getUrl2 use this copy,
     * while getApprovalUrl, getAttachUrl and getUrl3 read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    /**
     * Built on the first menu tap and reset to null when a touch dismisses it, so the next tap
     * rebuilds it from the current type and ApplyState.
     */
    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick, update and the id 6 reply work before
     * attachments arrive; the id 5 reply replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    /**
     * Set by the id 6 reply when the approval flow has no nodes; update reads it so the attachment
     * reply still gets the expanded layout if it arrives second.
     */
    private boolean isShow = false;

    @Override
    protected void initView() {
        // Must run before initData, which writes the deduction views that only this binding
        // assigns.
        ButterKnife.bind(this);
        //通过ViewHelper获得View

        TextView view = viewHelper.getView(R.id.title_tv);

        right_tv = viewHelper.getView(R.id.bar_right_tv);
        view.setText("费用报销申请详情");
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


        perfor_sirnumber_tv_data = viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = viewHelper.getView(R.id.detail_two_left_tv);
        common_detail_muit_icon_title_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("费用报销信息");
        common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.GONE);
        common_detail_three_ll = viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.GONE);
        common_detail_four_ll = viewHelper.getView(R.id.common_detail_four_ll);
        common_detail_four_ll.setVisibility(View.VISIBLE);
        common_detail_five_ll = viewHelper.getView(R.id.common_detail_five_ll);
        common_detail_five_ll.setVisibility(View.VISIBLE);
        common_detail_one_iv = viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage33);
        common_detail_two_iv = viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.plan_type_icon);
        common_detail_three_iv = viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.feed_state_icon);
        common_detail_four_iv = viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.midimage49);
        common_detail_five_iv = viewHelper.getView(R.id.common_detail_five_iv);
        common_detail_five_iv.setImageResource(R.mipmap.midimage27);
        common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("文件数：");
        common_detail_two_tv = viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("费用类型：");
        common_detail_three_tv = viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("报销类型：");
        common_detail_four_tv = viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("报销金额(元)：");
        common_detail_five_tv = viewHelper.getView(R.id.common_detail_five_tv);
        common_detail_five_tv.setText("金额大写：");
        common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = viewHelper.getView(R.id.common_detail_four_left_tv);
        common_detail_five_left_tv = viewHelper.getView(R.id.common_detail_five_left_tv);
        AB_text_tv = viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请事由:");
        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);

        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        // On the actionable path the details start collapsed: the expand arrow shows, and
        // approval_layout gets its top margin at the end of the branch.
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // The flag is static application state; true selects the layout driven by the type extras,
        // false the read-only one with the details expanded and no toggle arrows or buttons.
        if (BaseApplication.isApproveFormCostDetailPage) {
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            work_plan_feedback_btn.setOnClickListener(this);
            work_look_evaluate_btn.setOnClickListener(this);

            // getString returns null for an absent extra, and type is then used with equals, so
            // callers on this path must supply "type".
            ID = intent.getExtras().getString("id");
            type = intent.getExtras().getString("type");
            appuserid = intent.getExtras().getString("appuserid");
            insnodeid = intent.getExtras().getString("insnodeid");
            workflowid = intent.getExtras().getString("workflowid");
            // Only type "1" carries isSignature, which the feedback button forwards to ApproveAdd.
            if (type.equals("1")) {
                isSignature = intent.getExtras().getString("isSignature");
            }
            // Type "2" and "3" hide the button row, "4" chooses buttons by ApplyState, and "6"
            // hides the row but shows the menu icon. For example, type "4" with ApplyState "2"
            // relabels the feedback button, and a tap on it then sends request 2.
            if (type.equals("2")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (type.equals("3")) {
                button_ll.setVisibility(View.GONE);
            } else if (type.equals("4")) {
                ApplyState = intent.getExtras().getString("ApplyState");
                // States "4", "5" and "6" hide the buttons but show the menu icon, "3" hides the
                // buttons only, and any other state keeps the layout defaults.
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
            approval_layout.setMarginTop(true);
        } else {
            button_ll.setVisibility(View.GONE);
            // The read-only path takes only the id; workflowid and type stay empty, so no approval
            // flow is requested and the type checks in onClick never match.
            ID = intent.getExtras().getString("id");
            button_ll.setVisibility(View.GONE);
            layout_info.setVisibility(View.VISIBLE);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
        // Sends request 1; the rest of the screen is filled after its reply.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_formleave_detail;
    }


    /**
     * 绑定数据
     */
    public void initData() {
        // Does nothing until the id 1 reply has set wF_Form_Cost.
        if (wF_Form_Cost != null) {
            // attachId must be stored before getAttachData, since getAttachUrl reads the field and
            // not the form.
            if (!wF_Form_Cost.getAttachId().equals("")) {
                attachId = wF_Form_Cost.getAttachId();
                getAttachData();
            }

            // Also sent from onResume, so the approval flow is requested again once the detail has
            // arrived.
            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            perfor_sirnumber_tv_data.setText(wF_Form_Cost.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_Cost.getCreateTime());
            name_tv_data.setText(wF_Form_Cost.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_Cost.getDeptName());
            // Rows two and three are hidden in initView, so of these five values only the file
            // count, the amount and the amount in words are visible.
            common_detail_one_left_tv.setText(wF_Form_Cost.getFileCount());
            common_detail_two_left_tv.setText(wF_Form_Cost.getPaidTypeName());
            common_detail_three_left_tv.setText(wF_Form_Cost.getCostTypeName());
            common_detail_four_left_tv.setText(wF_Form_Cost.getPaidPrice());
            common_detail_five_left_tv.setText(wF_Form_Cost.getAmountOfCapital());
            UIUtils.setTextIndent(this, AB_text_tv_date, wF_Form_Cost.getReason());
            // A null or empty picture path keeps the layout's default head image.
            if (wF_Form_Cost.getPictruePath() != null && !wF_Form_Cost.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, wF_Form_Cost.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            // The deduction block stays hidden unless IsDeduct is "1"; inside this branch the
            // first label therefore always reads 是.
            if (wF_Form_Cost.getIsDeduct().equals("1")){
                deduction_ll.setVisibility(View.VISIBLE);
                is_deduct_tv.setText(wF_Form_Cost.getIsDeduct().equals("1") ? "是" : "否");
                borrow_serial_num_tv.setText(wF_Form_Cost.getBorrowSerialNum());
                deduct_price_tv.setText(wF_Form_Cost.getDeductPrice());
                not_deduct_price_tv.setText(wF_Form_Cost.getExpenseAccount());
            }
        }
    }

    /**
     * 获取附件
     */
    public void getAttachData() {
        // A false result from checkUrl skips the request, so no id 5 reply reaches onResponse.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Request id 5; its reply is handled in onResponse case 5.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Combines the token stored at call time with the workflowid extra.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * 获取审批流程数据
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Request id 6; it is also sent from onResume, from the event bus handler and after a
        // successful request 2.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    protected List<?> parseList(String r) {
        // Returns only the file list of the parsed bean; case 5 casts it to List<FileMsg>.
        return GsonTools.changeGsonToBean(r, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String r) {
        return GsonTools.changeGsonToBean(r, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        // upInImage collapses the details and downInImage expands them; each swaps which arrow is
        // visible and flips approval_layout's top margin to match.
        switch (v.getId()) {
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // The file section appears only once attachments have arrived.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);

                approval_layout.setMarginTop(false);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.left_bar_ll://返回
                // Cleared before finishing, so a later opening takes the read-only path unless the
                // flag is set again.
                BaseApplication.isApproveFormCostDetailPage = false;
                finish();
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" sends the supervise request (id 2) directly; any other type opens
                // ApproveAdd with the workflow ids, and its RESULT_OK closes this screen through
                // onActivityResult.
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
            case R.id.right_bar_ll:
                // Type "6" always gets the menu; otherwise only ApplyState 2, 4, 5 or 6 does, the
                // same states that show button_menu in initView.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5")|| ApplyState.equals("6") ) {
                    getPopupWindow();
                }
                break;
            case R.id.work_look_evaluate_btn://查看流程
                Bundle bundle2 = new Bundle();
                bundle2.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 is used for both ApproveAdd and the edit screen; a confirmed result is
        // passed on to this screen's caller and the screen closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Uses wF_Form_Cost, so a tap before the detail reply (id 1) has arrived is ignored.
     */
    private void lookAttach() {
        if (wF_Form_Cost == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_Cost.getAttachId());
        bundle.putString("title", "费用报销申请事由");
        bundle.putString("content", wF_Form_Cost.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // When checkUrl rejects the URL, request 1 is never sent and the form stays empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    protected String getUrl() {
        // Uses the token field read at construction and the ID taken from the extras.
        return HttpManager.FormCost_Detial + "?token=" + token + "&id=" + ID;
    }

    protected String getParameter() {
        // Every request in this class passes this null as its parameter.
        return null;
    }

    protected String getUrl1() {
        // Supervise endpoint for request 2, keyed by workflowid.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        // Revocation endpoint for request 3, keyed by workflowid.
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        // Delete endpoint for request 4, keyed by the form ID rather than the workflow.
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the reply first; id then selects which of the six requests this
        // is.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The returned value is discarded; getDataBean does the parsing.
                    response.getData();
                    wF_Form_Cost = response.getDataBean(WF_Form_Cost.class);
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
                    // Success keeps the screen open and reloads the approval flow so the new
                    // record shows.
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
                    // Revocation success returns RESULT_OK to the caller before closing.
                    setResult(RESULT_OK, new Intent());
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
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    // On failure isNotTwohundred runs first; only 103 adds a fixed expired-login
                    // message and the return to login, while other codes leave the screen open.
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
                    // Replaces the empty starting list, then update applies the expanded layout if
                    // the approval reply has already asked for it.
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
                        UIUtils.showToast(response
                                .getDes());
                        // Unlike case 6, a failed attachment fetch closes the screen.
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state is treated as 6; for example "3" parses to 3 and shows
                    // approve_3. A non-numeric string makes parseInt throw, and numbers outside 2
                    // to 6 leave the image unchanged but visible.
                    int applyState = approvalDetailsBean.getApplyState().equals("")?6:Integer.parseInt(approvalDetailsBean.getApplyState());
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
                    // With no node records the details are forced open and both arrows are hidden;
                    // isShow lets update repeat this if attachments arrive later.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0){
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

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Only an event with its update flag set triggers a reload, and only when a workflow id is
        // known.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }

    public void update() {
        // Does nothing until the id 6 reply has found an empty node list.
        if (isShow) {

            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0){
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
        // Runs on every return to the screen, including the first display after initView; a
        // missing token or workflowid skips the request.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))&&!TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this subscriber from the default bus and resets the static page flag,
        // however the screen was closed.
        EventBus.getDefault().unregister(this);
        BaseApplication.isApproveFormCostDetailPage = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back clears the flag the same way the left bar does, then normal back handling
            // continues.
            BaseApplication.isApproveFormCostDetailPage = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Failed requests get no handling beyond the base class.
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset is the bar width minus the popup width, so the right edges line up: a
            // 120 px bar and a 300 px popup give -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            // initPopupWindow shows the new window itself.
            initPopupWindow();
        }

    }

    /**
     * 创建POPUPWINDOW
     */
    protected void initPopupWindow() {
        // The button set is fixed from type and ApplyState at build time; it only changes after
        // the window is dropped and rebuilt.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the content view itself dismisses the window and clears the field,
        // so the next menu tap builds a fresh one.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        final Button feedbackButton = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        final Button editButton = (Button) popipWindow_view.findViewById(R.id.button_edit);
        final Button changeButton = (Button) popipWindow_view.findViewById(R.id.button_change);
        final Button publishButton = (Button) popipWindow_view.findViewById(R.id.button_publish);
        final Button updateStateButton = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        final Button detialButton = (Button) popipWindow_view.findViewById(R.id.button_detial);
        final Button feedbackDetailButton = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Each case keeps only the buttons it uses: type "6" shows one delete button, state "2"
        // one revoke button, "4" edit, revoke and delete, "5" delete only, and "6" edit and
        // delete.
        if (type.equals("6")) {
            feedbackButton.setVisibility(View.GONE);
            editButton.setText("删除");
            changeButton.setVisibility(View.GONE);
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            feedbackButton.setVisibility(View.GONE);
            editButton.setText("撤销");
            changeButton.setVisibility(View.GONE);
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            feedbackButton.setText("编辑");
            editButton.setText("撤销");
            changeButton.setText("删除");
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            feedbackButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            changeButton.setText("删除");
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        }else if (ApplyState.equals("6")){
            feedbackButton.setText("编辑");
            editButton.setVisibility(View.GONE);
            changeButton.setText("删除");
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        }
        //编辑
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole form to ApproveFormCostAdd with the static edit flag set; a
                // RESULT_OK from that screen closes this one.
                if (wF_Form_Cost == null) return;
                BaseApplication.isEditData = true;
                Bundle bundle = new Bundle();
                Intent intent = new Intent(ApproveFormCostDetail.this, ApproveFormCostAdd.class);
                intent.putExtra("costEditData", wF_Form_Cost);
                startActivityForResult(intent, 210);
            }
        });
        //撤销
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 删除
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApproveFormCostDetail.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", (view) -> {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                                // Closes at once after sending request 4, without waiting for its
                                // reply.
                                finish();
                            })
                            .setOnCancelClickListener("取消", (view) -> {
                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveFormCostDetail.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", (view) -> {
                                // The reply to request 3 decides whether the screen closes.
                                netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", (view) -> {
                            }).build().shown();
                }
            }
        });
        //请求删除事件
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog2 = UsualDialogger.Builder(ApproveFormCostDetail.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", (view) -> {
                            // This delete keeps the screen open until request 4 succeeds; that
                            // reply then returns RESULT_OK and closes it.
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", (view) -> {
                        }).build().shown();
            }
        });
        // First display of the new window, with the same right-edge offset as getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
